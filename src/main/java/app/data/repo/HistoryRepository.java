package app.data.repo;

import com.cybetro.domain.entity.History;

import h.Unit;
import h.w.Continuation;

import java.util.List;

/**
 * Every call is suspend-style, and the result or the suspended marker comes back as Object.
 */
public interface HistoryRepository {
    Object getHistoryCount(Continuation<? super Integer> continuation);

    Object saveHistory(History history, Continuation<? super Unit> continuation);

    Object getAllHistory(Continuation<? super List<History>> continuation);

    Object deleteHistory(History history, Continuation<? super Unit> continuation);
}
