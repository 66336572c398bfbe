package app.game.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.domain.HistoryRepository;
import app.game.domain.SoundEffects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class GameResultViewModel extends ViewModel {
    public final HistoryRepository historyInteractor;
    public final SoundEffects soundInteractor;
    /**
     * Starts with no value, so observers receive nothing until a Unit is set or posted.
     */
    public final MutableLiveData<Unit> events;
    /** The same SoundEffects as soundInteractor, under the name the result screen uses. */
    public final SoundEffects soundPlayer;
    /** Completes once the finished game is saved, so the history count taken after it includes it. */
    public final CompletableJob historySaved = JobKt.Job(null);

    public GameResultViewModel(HistoryRepository historyInteractor, SoundEffects soundInteractor) {
        super();
        Intrinsics.checkNotNullParameter(historyInteractor, "historyInteractor");
        Intrinsics.checkNotNullParameter(soundInteractor, "soundInteractor");
        this.historyInteractor = historyInteractor;
        this.soundInteractor = soundInteractor;
        this.soundPlayer = soundInteractor;
        this.events = new MutableLiveData<>();
    }
}
