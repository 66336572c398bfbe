/*
 * Declares suspending history queries over HistoryDbDto rows: insert, delete matched by
 * historyData text rather than id, list all, and count.
 */
package app.history.db;

import com.cybetro.data.dto.HistoryDbDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface HistoryDao extends app.game.domain.SuspendHistoryDao {

    Object insertHistory(HistoryDbDto history, Continuation<? super Unit> continuation);

    Object deleteHistory(String historyData, Continuation<? super Unit> continuation);

    Object getAllHistory(Continuation<? super List<HistoryDbDto>> $completion);

    Object countHistory(Continuation<? super Integer> continuation);
}
