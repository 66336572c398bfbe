/*
 * Pause dialog built on an AlertDialog with two debounced buttons, each handled by a
 * PauseButtonAction that holds this fragment. Its lazy fields resolve the navigation arguments,
 * the analytics service, a dialog-scoped PauseViewModel and the shared settings and game view
 * models only on first use. PauseButtonAction reads them through these fields and the two static
 * getters. Continuing and cancelling both end in returnWithResult, which writes a result entry for
 * the screen below and then closes the dialog.
 */
package com.cybetro.presentation.game.pause;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.Analytics;
import app.game.GameViewModel;
import app.pausedialog.PauseDialogFragmentArgs;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * Диалог паузы
 */
public final class PauseDialogFragment extends DialogFragment {

    public final Lazy serviceLazy = Analytics.DefaultImpls.lazy(
            LazyThreadSafetyMode.NONE,
            new ServiceResolver(this, null, null));

    /**
     * Parses PauseDialogFragmentArgs from the Bundle given by ArgumentsProvider, which throws on
     * first access if the dialog has no arguments.
     */
    public final NavArgsLazy resultViewModel = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(PauseDialogFragmentArgs.class),
            new ArgumentsProvider(this));

    /**
     * Scoped to this dialog as ViewModelStoreOwner, not to the activity, unlike the settings and
     * game view models below.
     */
    public final Lazy restoreViewModel = Analytics.DefaultImpls.lazy(
            LazyThreadSafetyMode.NONE,
            new ResultViewModelProvider(this, null, null));

    public final Lazy settingsViewModel = Analytics.DefaultImpls.lazy(
            LazyThreadSafetyMode.NONE,
            new SettingsProvider(this, null, null));

    public final Lazy gameViewModel = Analytics.DefaultImpls.lazy(
            LazyThreadSafetyMode.NONE,
            new GameDataProvider(this, null, null));

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** {@inheritDoc} */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Falls back to the fragment's own inflater if the static lookup yields null.
        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        // A null parent is passed because the AlertDialog, not a container, hosts this view.
        View view = inflater.inflate(com.cybetro.R.layout.fragment_dialog_pause, null);
        MaterialTextView returnToMainButton = (MaterialTextView) view.findViewById(com.cybetro.R.id.pauseReturnToMainButton);
        Analytics.DefaultImpls.onDebouncedClick$default(returnToMainButton, 0L, new PauseButtonAction(0, this), 1);
        MaterialTextView continueButton = (MaterialTextView) view.findViewById(com.cybetro.R.id.pauseContinueButton);
        Analytics.DefaultImpls.onDebouncedClick$default(continueButton, 0L, new PauseButtonAction(1, this), 1);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), com.cybetro.R.style.AlertDialog)
                .setCancelable(false)
                .setView(view)
                .create();
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel goes back with a result the same way as continuing, but leaves remainingTime
        // untouched.
        returnWithResult();
    }

    /**
     * Static accessor used by PauseButtonAction; the first call creates the shared GameViewModel.
     */
    public static final GameViewModel getGameDataViewModel(PauseDialogFragment fragment) {
        return (GameViewModel) fragment.gameViewModel.getValue();
    }

    /**
     * The first call parses the navigation arguments and can throw if they are absent.
     */
    public static final PauseDialogFragmentArgs getResultViewModel(PauseDialogFragment fragment) {
        return (PauseDialogFragmentArgs) fragment.resultViewModel.getValue();
    }

    /**
     * Puts an empty value under the "result" key into the saved state of a back stack
     * entry and then leaves the dialog.
     */
    public final void returnWithResult() {
        NavController controller = NavHostFragment.findNavController(this);
        // The previous entry is the screen below the dialog; when there is none, the dialog is
        // only popped.
        NavBackStackEntry entry = controller.getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                // The empty string is a signal: the screen below only needs to see that the key
                // was set.
                handle.set("result", "");
            }
        }
        NavController controller1 = NavHostFragment.findNavController(this);
        controller1.popBackStack();
    }

    public PauseDialogFragment() {
        super();
    }
}
