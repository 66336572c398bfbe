/*
 * Forwards each history call to the data-layer history repository, passing the caller's
 * Continuation straight through so any suspension happens in the delegate.
 */
package app.game.domain;

import com.cybetro.domain.entity.History;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HistoryRepositoryImpl implements HistoryRepository {
    /**
     * Fully qualified to tell it apart from this package's HistoryRepository interface.
     */
    public final app.data.repo.HistoryRepository localSource;

    public HistoryRepositoryImpl(app.data.repo.HistoryRepository localSource) {
        Intrinsics.checkNotNullParameter(localSource, "repo");
        this.localSource = localSource;
    }

    @Override // app.game.domain.HistoryRepository
    public Object getHistory(Continuation<? super List<History>> continuation) {
        return this.localSource.getAllHistory(continuation);
    }

    @Override // app.game.domain.HistoryRepository
    public Object saveHistory(History history, Continuation<? super Unit> continuation) {
        Object saveHistory = this.localSource.saveHistory(history, continuation);
        // When the delegate finishes at once, its own return value is dropped and replaced by
        // Unit. The suspension marker is passed back as is, so the caller suspends until the
        // delegate resumes it.
        return saveHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? saveHistory : Unit.INSTANCE;
    }

    @Override // app.game.domain.HistoryRepository
    public Object deleteHistory(History history, Continuation<? super Unit> continuation) {
        Object deleteHistory = this.localSource.deleteHistory(history, continuation);
        // Same mapping as saveHistory: immediate completion returns Unit, suspension passes
        // through.
        return deleteHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteHistory : Unit.INSTANCE;
    }

    @Override // app.game.domain.HistoryRepository
    public Object countHistory(Continuation<? super Integer> continuation) {
        return this.localSource.getHistoryCount(continuation);
    }
}
