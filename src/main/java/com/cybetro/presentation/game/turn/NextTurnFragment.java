/*
 * Shows who speaks and who guesses in the current turn, then waits for the Go button before the
 * round starts. On view creation it blocks the back press and reads the current Turn from the
 * activity-shared GameViewModel. It loads the hat images and names, and the
 * MatchSettingsViewModel's game mode decides whether the guesser gets an icon or a formatted
 * label. Views come from a per-fragment cache that onDestroyView empties. Pressing Go logs an
 * analytics event and navigates to the round screen.
 */
package com.cybetro.presentation.game.turn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.domain.entity.GameMode;
import com.cybetro.domain.entity.turn.Turn;

import app.billing.Analytics;
import app.game.GameViewModel;
import app.hats.settings.MatchSettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Simple fragment showing next turn speaker and guesser pair
 *
 * For the 'Player vs Player' mode, displays two player icons near their names
 */
public final class NextTurnFragment extends Fragment {

    /**
     * Holds the activity-shared MatchSettingsViewModel. Like the other two delegates, it is
     * resolved only on its first getValue(), which here happens inside onViewCreated.
     */
    public final Lazy gameViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new GameViewModelInjector(this, null, null));
    /**
     * Holds the activity-shared GameViewModel, the source of the current turn.
     */
    public final Lazy turnViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new TurnViewModelInjector(this, null, null));
    public final Lazy analytics$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new AnalyticsInjector(this, null, null));

    public NextTurnFragment() {
        // Passing the layout id lets the base Fragment inflate fragment_next_turn, so
        // onViewCreated can look views up at once.
        super(R.layout.fragment_next_turn);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // The callback is enabled and tied to the view lifecycle: while this view is alive the
        // back press is swallowed, and the registration goes away when the view is destroyed.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, IgnoreBackPress.INSTANCE);
        // The turn is read once for each view creation, so the texts and images are not refreshed
        // if the turn changes while the screen is shown.
        Turn currentTurn = ((GameViewModel) turnViewModel$delegate.getValue()).getCurrentTurn();
        Analytics.ViewUtils.requestFor((ImageView) findCachedViewById(R.id.nextTurnHatImage))
            .load(currentTurn.getSpeaker().getHat().getDrawable())
            .into((ImageView) findCachedViewById(R.id.nextTurnHatImage));
        // In PLAYER_VS_PLAYER the guesser gets a visible hat and a bare name, like the speaker
        // row. In any other mode the guesser hat is hidden and the name is wrapped in the
        // guesser_name string format.
        if (((MatchSettingsViewModel) gameViewModel$delegate.getValue()).settings.getGameMode() == GameMode.PLAYER_VS_PLAYER) {
            ImageView nextTurnGuesserHatImage = (ImageView) findCachedViewById(R.id.nextTurnGuesserHatImage);
            Intrinsics.checkNotNullExpressionValue(nextTurnGuesserHatImage, "nextTurnGuesserHatImage");
            Analytics.ViewUtils.show(nextTurnGuesserHatImage);
            Analytics.ViewUtils.requestFor((ImageView) findCachedViewById(R.id.nextTurnGuesserHatImage))
                .load(currentTurn.getGuesser().getHat().getDrawable())
                .into((ImageView) findCachedViewById(R.id.nextTurnGuesserHatImage));
            MaterialTextView nextTurnGuesserNameText = (MaterialTextView) findCachedViewById(R.id.nextTurnGuesserNameText);
            Intrinsics.checkNotNullExpressionValue(nextTurnGuesserNameText, "nextTurnGuesserNameText");
            nextTurnGuesserNameText.setText(currentTurn.getGuesser().getName());
        } else {
            MaterialTextView nextTurnGuesserNameText2 = (MaterialTextView) findCachedViewById(R.id.nextTurnGuesserNameText);
            Intrinsics.checkNotNullExpressionValue(nextTurnGuesserNameText2, "nextTurnGuesserNameText");
            nextTurnGuesserNameText2.setText(getString(R.string.guesser_name, currentTurn.getGuesser().getName()));
            ImageView nextTurnGuesserHatImage2 = (ImageView) findCachedViewById(R.id.nextTurnGuesserHatImage);
            Intrinsics.checkNotNullExpressionValue(nextTurnGuesserHatImage2, "nextTurnGuesserHatImage");
            Analytics.ViewUtils.hide(nextTurnGuesserHatImage2);
        }
        MaterialTextView nextTurnSpeakerNameText = (MaterialTextView) findCachedViewById(R.id.nextTurnSpeakerNameText);
        Intrinsics.checkNotNullExpressionValue(nextTurnSpeakerNameText, "nextTurnSpeakerNameText");
        nextTurnSpeakerNameText.setText(currentTurn.getSpeaker().getName());
        ((MaterialButton) findCachedViewById(R.id.nextTurnNextButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each press logs nextRoundPressGo and then follows the action to the round
                // fragment.
                Analytics.ViewUtils.logEvent(((Analytics) analytics$delegate.getValue()), Analytics.AnalyticsEvent.nextRoundPressGo, null, 2, null);
                Analytics.ViewUtils.navigate(NavHostFragment.findNavController(NextTurnFragment.this),
                new androidx.navigation.ActionOnlyNavDirections(R.id.action_nextTurnFragment_to_roundFragment));
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the destroyed view hierarchy. Without it, a recreated view,
        // for example after returning from the back stack, would get the old detached views from
        // findCachedViewById.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Maps a view id to the View found under getView(); the map is created on the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * On a hit it returns the cached view for id i; on a miss it finds the view and caches it.
     * Example: the first call for nextTurnSpeakerNameText misses, searches getView() and stores
     * the result, and later calls return the stored view. When there is no fragment view, yet or
     * any more, it returns null and caches nothing.
     */
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View)this._$_findViewCache.get(i);
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this._$_findViewCache.put(i, findViewById);
        }
        return findViewById;
    }
}
