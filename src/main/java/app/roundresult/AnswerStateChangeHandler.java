/*
 * Runs when a word's answer state changes on the round result screen. It logs an analytics event,
 * plays the accepted or declined sound for the new state, and asks the fragment to update its
 * result. As a one-argument Kotlin function, invoke takes the state and returns Unit.
 */
package app.roundresult;

import app.billing.AnalyticsEvent;
import app.billing.ViewUtils;

import com.cybetro.domain.entity.turn.Turn;
import com.cybetro.presentation.game.round.result.RoundResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class AnswerStateChangeHandler
  extends Lambda implements Function1 {
  public final RoundResultFragmentRef fragment;

  public AnswerStateChangeHandler(RoundResultFragmentRef fragment) {
      super(1);
      this.fragment = fragment;
  }

  public Object invoke(Object arg) {
      Turn.Word.State state = (Turn.Word.State) arg;
      Intrinsics.checkNotNullParameter(state, "it");
      ViewUtils.logEvent(RoundResultFragment.getAnalyticsOf(fragment.roundResultFragment),
        AnalyticsEvent.changeAnswerState, null, 2, null);
      RoundResultViewModel roundResultViewModel = (RoundResultViewModel) fragment.roundResultFragment.roundResultViewModel.getValue();
      Objects.requireNonNull(roundResultViewModel);
      Intrinsics.checkNotNullParameter(state, "state");
      // Ordinal 0 plays the accepted sound and ordinal 1 the declined one, matching
      // WordAdapter.bindWordState. Any other ordinal plays nothing but still updates the result.
      switch (state.ordinal()) {
          case 0:
              roundResultViewModel.soundInteractor.playAccepted();
              break;
          case 1:
              roundResultViewModel.soundInteractor.playDeclined();
              break;
      }
      fragment.roundResultFragment.updateResult();

      return Unit.INSTANCE;
  }
}
