/*
 * Runs one of the pause dialog's two button clicks, picked by the action code given at
 * construction. Dropping the session logs an analytics event, then saves a RestoreGameData
 * snapshot built from the match settings and the game view model, resets the settings and returns
 * to the main screen. Continuing clears the stored remaining time and leaves through the dialog's
 * returnWithResult.
 */
package com.cybetro.presentation.game.pause;

import app.billing.Analytics;
import app.pausedialog.PauseViewModel;
import app.hats.settings.MatchSettingsViewModel;

import com.cybetro.domain.entity.GameData;
import com.cybetro.domain.entity.RestoreGameData;
import com.cybetro.domain.entity.SettingsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Click action of the pause dialog: 0 drops the game session and returns to the main
 * screen, 1 continues the game.
 */
public final class PauseButtonAction extends Lambda implements Function0 {
    /**
     * Only 0 and 1 are handled by invoke.
     */
    public final int action;
    /**
     * Held as Object and cast to PauseDialogFragment at each use, so any other type fails with a
     * ClassCastException.
     */
    public final Object fragment;

    @Override
    public final Object invoke() {
        if (this.action != 0) {
            if (this.action != 1) {
                // Any other action code ends in a NullPointerException from throwing null.
                throw null;
            }
            // Clears remainingTime on the shared game view model before the dialog closes.
            PauseDialogFragment.getGameDataViewModel((PauseDialogFragment) this.fragment).remainingTime = null;
            ((PauseDialogFragment) this.fragment).returnWithResult();
            return Unit.INSTANCE;
        } else if (PauseDialogFragment.getResultViewModel((PauseDialogFragment) this.fragment).isFromGameResult) {
            Analytics.DefaultImpls.logEvent$default((Analytics) ((PauseDialogFragment) this.fragment).serviceLazy.getValue(), Analytics.AnalyticsEvent.pressDropGameSessionOnRoundResult, null, 2, null);
            // The timer from the navigation arguments is stored first, so buildGameData can read
            // it as remainingTime.
            PauseDialogFragment.getGameDataViewModel((PauseDialogFragment) this.fragment).remainingTime = PauseDialogFragment.getResultViewModel((PauseDialogFragment) this.fragment).timer;
            MatchSettingsViewModel settings = (MatchSettingsViewModel) ((PauseDialogFragment) this.fragment).settingsViewModel.getValue();
            // The settings snapshot must be taken before resetSettings runs below, or the saved
            // data would hold the reset values.
            SettingsData settingsData = new SettingsData(settings.settings, settings.playersCount, settings.teamsPlayers, settings.customisedPlayers, settings.customisedTeams);
            // The flag is true for any nonzero timer, for example 30 gives true and 0 gives false.
            GameData gameData = PauseDialogFragment.getGameDataViewModel((PauseDialogFragment) this.fragment).buildGameData(PauseDialogFragment.getResultViewModel((PauseDialogFragment) this.fragment).timer != 0);
            PauseViewModel restoreViewModel = (PauseViewModel) ((PauseDialogFragment) this.fragment).restoreViewModel.getValue();
            RestoreGameData data = new RestoreGameData(settingsData, gameData);
            restoreViewModel.interactor.saveRestoreData(data);
            ((MatchSettingsViewModel) ((PauseDialogFragment) this.fragment).settingsViewModel.getValue()).resetSettings();
            // With inclusive false, every entry above mainFragment is popped, including this
            // dialog, and the main screen stays on top.
            NavHostFragment.findNavController((PauseDialogFragment) this.fragment).popBackStack(com.cybetro.R.id.mainFragment, false);
            return Unit.INSTANCE;
        } else {
            Analytics.DefaultImpls.logEvent$default((Analytics) ((PauseDialogFragment) this.fragment).serviceLazy.getValue(), Analytics.AnalyticsEvent.pressDropGameSessionOnGame, null, 2, null);
            PauseDialogFragment.getGameDataViewModel((PauseDialogFragment) this.fragment).remainingTime = PauseDialogFragment.getResultViewModel((PauseDialogFragment) this.fragment).timer;
            MatchSettingsViewModel settings2 = (MatchSettingsViewModel) ((PauseDialogFragment) this.fragment).settingsViewModel.getValue();
            SettingsData settingsData2 = new SettingsData(settings2.settings, settings2.playersCount, settings2.teamsPlayers, settings2.customisedPlayers, settings2.customisedTeams);
            GameData gameData2 = PauseDialogFragment.getGameDataViewModel((PauseDialogFragment) this.fragment).buildGameData(PauseDialogFragment.getResultViewModel((PauseDialogFragment) this.fragment).timer != 0);
            PauseViewModel restoreViewModel2 = (PauseViewModel) ((PauseDialogFragment) this.fragment).restoreViewModel.getValue();
            RestoreGameData data2 = new RestoreGameData(settingsData2, gameData2);
            restoreViewModel2.interactor.saveRestoreData(data2);
            ((MatchSettingsViewModel) ((PauseDialogFragment) this.fragment).settingsViewModel.getValue()).resetSettings();
            NavHostFragment.findNavController((PauseDialogFragment) this.fragment).popBackStack(com.cybetro.R.id.mainFragment, false);
            return Unit.INSTANCE;
        }
    }

    public PauseButtonAction(int i, Object obj) {
        super(0);
        this.action = i;
        this.fragment = obj;
    }
}
