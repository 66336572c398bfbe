package app.game.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.domain.HistoryRepository;
import app.game.domain.SoundEffects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GameResultViewModel extends ViewModel {
    public final HistoryRepository historyInteractor;
    public final SoundEffects soundInteractor;
    /**
     * Starts with no value, so observers receive nothing until a Unit is set or posted.
     */
    public final MutableLiveData<Unit> events;

    public GameResultViewModel(HistoryRepository historyInteractor, SoundEffects soundInteractor) {
        super();
        Intrinsics.checkNotNullParameter(historyInteractor, "historyInteractor");
        Intrinsics.checkNotNullParameter(soundInteractor, "soundInteractor");
        this.historyInteractor = historyInteractor;
        this.soundInteractor = soundInteractor;
        this.events = new MutableLiveData<>();
    }
}
