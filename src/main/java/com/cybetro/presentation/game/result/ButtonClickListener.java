/*
 * Handles clicks on the two result-screen buttons, choosing the action by an index fixed at
 * construction. Index 0 logs the replay event, resets the match settings and pops back to the main
 * screen. Index 1 logs the same event and navigates to the summary rules screen with a false
 * argument.
 */
package com.cybetro.presentation.game.result;

import android.view.View;

import com.cybetro.R;

import app.billing.Analytics;
import app.game.result.GameResultToSummaryRulesAction;
import app.hats.settings.MatchSettingsViewModel;

import androidx.navigation.fragment.NavHostFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    /**
     * Must be a GameResultFragment, since each branch casts it to one.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        Analytics.AnalyticsEvent pressReplayOnGameResult = Analytics.AnalyticsEvent.pressReplayOnGameResult;
        int index = buttonIndex;
        if (index != 0) {
            if (index != 1) {
                // Only indexes 0 and 1 are handled; any other index throws.
                throw null;
            }
            Analytics.Extensions.logEvent(GameResultFragment.getAnalytics((GameResultFragment) owner), pressReplayOnGameResult, null, 2, null);
            GameResultToSummaryRulesAction action = new GameResultToSummaryRulesAction(false);
            Analytics.Extensions.navigateCheckNull(NavHostFragment.findNavController((GameResultFragment) owner), action);
            return;
        }
        Analytics.Extensions.logEvent(GameResultFragment.getAnalytics((GameResultFragment) owner), pressReplayOnGameResult, null, 2, null);
        ((MatchSettingsViewModel) ((GameResultFragment) owner).settingsViewModel.getValue()).resetSettings();
        // Passing false keeps mainFragment on the back stack and removes only the screens above
        // it.
        NavHostFragment.findNavController((GameResultFragment) owner).popBackStack(R.id.mainFragment, false);
    }

    public ButtonClickListener(int buttonIndex, Object owner) {
        this.buttonIndex = buttonIndex;
        this.owner = owner;
    }
}
