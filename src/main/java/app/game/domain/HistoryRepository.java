/*
 * Declares history storage as suspending calls for counting, listing, saving and deleting; each
 * takes a Continuation and returns either its result or the coroutine suspension marker.
 */
package app.game.domain;

import com.cybetro.domain.entity.History;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface HistoryRepository extends SuspendHistoryRepository {
    Object countHistory(Continuation<? super Integer> continuation);

    Object deleteHistory(History history, Continuation<? super Unit> continuation);

    Object getHistory(Continuation<? super List<History>> continuation);

    Object saveHistory(History history, Continuation<? super Unit> continuation);
}
