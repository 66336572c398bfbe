/*
 * Bottom sheet that renames one player of the last team in the shared MatchSettingsViewModel. The
 * player's index comes lazily from the navigation args, and the view model comes lazily through
 * ViewModelResolver. onViewCreated fills the field with the current name and opens the keyboard
 * after a short delay. The confirm button, a qualifying editor action and cancelling the sheet all
 * call savePlayerName. That method writes back a changed, non-blank name and signals teamsUpdated.
 * Views are found through a cache that onDestroyView clears.
 */
package com.cybetro.presentation.settings.team;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.cybetro.R;
import com.cybetro.domain.entity.Player;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

import app.billing.AnalyticsEvent;
import app.billing.ViewUtils;
import app.ui.layout.ConsumableValue;
import app.hats.settings.MatchSettingsViewModel;
import app.calrenix.TeamPlayerNameFragmentArgs;

public final class TeamPlayerNameFragment extends BottomSheetDialogFragment {

    /**
     * Maps view ids to found views; getCachedView fills it and onDestroyView empties it.
     */
    public HashMap _$_findViewCache;

    /**
     * NONE mode means the lazy value is not synchronized, so it must be read only from the main
     * thread.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, null));
    /**
     * The args are parsed from the arguments Bundle on first access, and that access throws if the
     * Bundle is null.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TeamPlayerNameFragmentArgs.class), new ArgumentsProvider(this));

    public final MatchSettingsViewModel getViewModel() {
        return (MatchSettingsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dialog_team_player_name, container, false);
        return inflate;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Tapping outside the sheet or pressing back also saves the typed name, so cancelling
        // keeps the edit.
        savePlayerName();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The sheet always edits the last team in customisedTeams, so playerIndex 2 shows that
        // team's third player. An empty team list or an out-of-range index throws here.
        final String currentPlayerName = ((Player) CollectionsKt.last(getViewModel().customisedTeams).getPlayers().get(((TeamPlayerNameFragmentArgs) argsDelegate.getValue()).playerIndex)).getName();
        ((TextInputEditText) getCachedView(R.id.teamPlayerNameEditText)).setText(currentPlayerName);
        ((TextInputEditText) getCachedView(R.id.teamPlayerNameEditText)).setSelection(currentPlayerName.length());
        ((TextInputEditText) getCachedView(R.id.teamPlayerNameEditText)).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        // Search and Done save at once. Any other action counts only for an Enter
                        // key-down, so the key-up of the same press is not handled twice.
                        // Actions such as next or go come with no key event.
                        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
                            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                                return false;
                            }
                        }

                        // The save runs before dismiss, while the view and its cached edit text
                        // still exist.
                        savePlayerName();

                        dismiss();

                        // Returning true consumes the action, so the keyboard's default handling
                        // does not also run.
                        return true;
                    }
                }
        );
        ((MaterialButton) getCachedView(R.id.confirmTeamPlayerNameButton)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                savePlayerName();

                                dismiss();
                            }
                        }

        );
        ((TextInputEditText) getCachedView(R.id.teamPlayerNameEditText)).postDelayed(new Runnable() {
            // Runs on the main thread 250 ms after onViewCreated posts it, so focus and the
            // keyboard come after the sheet is shown.
            @Override
            public final void run() {
                // A sheet already closed by then is left alone.
                if (getView() == null) {
                    return;
                }
                ((TextInputEditText) TeamPlayerNameFragment.this.getCachedView(R.id.teamPlayerNameEditText)).requestFocus();
                // The view check above means the fragment still has its view, so requireContext
                // finds a context here.
                Context it = TeamPlayerNameFragment.this.requireContext();
                TextInputEditText text = (TextInputEditText) getCachedView(R.id.teamPlayerNameEditText);
                ViewUtils.showKeyboard(it, text);
            }
        }, 250L);
    }

    public final void savePlayerName() {
        // The keyboard is hidden on every path, even when nothing is saved.
        final Context it = requireContext();
        ViewUtils.hideKeyboard(it, ((TextInputEditText) TeamPlayerNameFragment.this.getCachedView(R.id.teamPlayerNameEditText)));

        Editable text = ((TextInputEditText) this.getCachedView(R.id.teamPlayerNameEditText)).getText();
        // A null or whitespace-only entry such as "  " is ignored, and the old name stays.
        if (!(text == null || StringsKt.isBlank(text))) {
            MatchSettingsViewModel viewModel = getViewModel();
            int teamIndex = CollectionsKt.getLastIndex(getViewModel().customisedTeams);
            int playerIndex = ((TeamPlayerNameFragmentArgs) argsDelegate.getValue()).playerIndex;
            TextInputEditText editText = (TextInputEditText) getCachedView(R.id.teamPlayerNameEditText);
            String playerName = String.valueOf(editText.getText());
            // Only a changed name is stored and reported
            if (!Objects.equals(((Player) viewModel.customisedTeams.get(teamIndex).getPlayers().get(playerIndex)).getName(), playerName)) {
                Bundle bundle = new Bundle();
                bundle.putString("name", playerName);
                viewModel.analytics.logEvent(AnalyticsEvent.pressInputNameManually, bundle);
                ((Player) viewModel.customisedTeams.get(teamIndex).getPlayers().get(playerIndex)).setName(playerName);
                // The player is changed in place inside customisedTeams, so observers learn of the
                // rename from this new ConsumableValue rather than from a new list.
                viewModel.teamsUpdated.setValue(new ConsumableValue<>(Unit.INSTANCE));
            }
        }
    }

    /**
     * Looks up a view in the current root view and stores the result under its id. Before
     * onCreateView or after onDestroyView there is no root view, so it returns null and stores
     * nothing.
     */
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null counts as not found, so an id that is absent is searched for again on
        // every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the destroyed views, and a
        // recreated view fills the cache again.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
