/*
 * Counts, saves, lists and deletes History records as Kotlin suspend functions seen from Java:
 * each takes a trailing Continuation and returns its result, or COROUTINE_SUSPENDED, as Object.
 */
package app.data.repo;

import com.cybetro.domain.entity.History;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface HistoryRepository extends app.game.domain.SuspendHistoryStore {
    Object getHistoryCount(Continuation<? super Integer> continuation);

    Object saveHistory(History history, Continuation<? super Unit> continuation);

    Object getAllHistory(Continuation<? super List<History>> continuation);

    Object deleteHistory(History history, Continuation<? super Unit> continuation);
}
