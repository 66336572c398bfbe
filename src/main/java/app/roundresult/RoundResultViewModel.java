/*
 * Holds the SoundEffects used on the round result screen. AnswerStateChangeHandler reads its
 * soundInteractor to play the accepted or declined sound.
 */
package app.roundresult;

import androidx.lifecycle.ViewModel;

import app.game.domain.SoundEffects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RoundResultViewModel extends ViewModel {

    @NotNull
    public final SoundEffects soundInteractor;

    public RoundResultViewModel(@NotNull SoundEffects soundInteractor) {
        super();
        Intrinsics.checkNotNullParameter(soundInteractor, "soundInteractor");
        this.soundInteractor = soundInteractor;
    }
}
