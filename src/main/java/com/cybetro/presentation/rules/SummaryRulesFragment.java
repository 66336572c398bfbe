/*
 * Shows a one-page rules summary for the current game mode. When the user presses Next, it either
 * starts a game in the activity-shared GameViewModel or resumes a saved one. The navigation
 * argument isForRestore picks the path. When it is set, onViewCreated copies the saved
 * RestoreGameData into the match settings and the game model before any views are wired; if no
 * saved data exists, it clears the restore data and navigates up. Otherwise the Next button builds
 * teams from the match settings, resets the game model, creates a TurnManager, picks words and
 * calls nextTurn, then goes to the next-turn screen.
 */
package com.cybetro.presentation.rules;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.domain.entity.GameData;
import com.cybetro.domain.entity.GameSettings;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.RestoreGameData;
import com.cybetro.domain.entity.Team;

import app.billing.Analytics;
import app.game.domain.CategoryRepository;
import app.game.domain.TurnManager;
import app.game.GameViewModel;
import app.core.presentation.rules.RulesChildFragment;
import app.rules.SummaryRulesFragmentArgs;
import app.rules.SummaryRulesViewModel;
import app.hats.settings.MatchSettingsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class SummaryRulesFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved from Koin on first getValue. NONE mode skips locking, so the first access must not
     * race with another thread.
     */
    public final Lazy analyticsTracker = Analytics.ViewUtils.lazy(LazyThreadSafetyMode.NONE,
            () -> ComponentCallbackExtKt.getKoin(this).get(
                    Reflection.getOrCreateKotlinClass(Analytics.class), null, null));

    /**
     * Despite its name, this holds the SummaryRulesFragmentArgs parsed lazily from the arguments
     * bundle. Reading it on a fragment created without arguments throws IllegalStateException
     * instead of giving default values.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SummaryRulesFragmentArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });

    /**
     * Scoped to this fragment itself, unlike the two shared models below. Only its
     * restoreGameInteractor is used here.
     */
    public final Lazy sessionViewModel = Analytics.ViewUtils.lazy(LazyThreadSafetyMode.NONE,
            () -> ViewModelStoreOwnerExtKt.getViewModel(this,
                    Reflection.getOrCreateKotlinClass(SummaryRulesViewModel.class), null, null));

    /**
     * Maps a view id to the View found for it. It stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    // Shared with the activity, so the settings chosen on earlier screens are visible here.
    public final Lazy gameSession = Analytics.ViewUtils.lazy(LazyThreadSafetyMode.NONE,
            () -> FragmentExtKt.getSharedViewModel(this,
                    Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null));

    /**
     * Shared with the activity. This screen writes the started or restored game straight into its
     * fields, so later screens read that state.
     */
    public final Lazy rulesState = Analytics.ViewUtils.lazy(LazyThreadSafetyMode.NONE,
            () -> FragmentExtKt.getSharedViewModel(this,
                    Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null));

    public SummaryRulesFragment() {
        super(R.layout.fragment_rules_summary);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped; otherwise a
        // recreated view would get stale references from the cache.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restoring happens before any view setup, because the mode switch below reads the
        // settings loaded here.
        if (((SummaryRulesFragmentArgs) viewModel.getValue()).isForRestore) {
            RestoreGameData data = getSessionViewModel().restoreGameInteractor.getRestoreData();
            if (data != null) {
                // Must run first, since getGameSession().settings decides both the pager adapter
                // and how Next builds teams.
                getGameSession().loadSettings(data.getSettings());
                GameViewModel game = (GameViewModel) rulesState.getValue();
                GameData gameData = data.getGameData();
                game.settings = gameData.getGameSettings();
                game.teams = gameData.getTeams();
                // Words and current words go into new mutable lists. Turns and bonus hat ids are
                // cleared and refilled in place instead of being replaced.
                game.words = CollectionsKt.toMutableList(gameData.getWords());
                game.currentWords = new LinkedList<>(gameData.getCurrentWords());
                game.currentTurn = gameData.getCurrentTurn();
                game.turns.clear();
                game.turns.addAll(gameData.getPlayedTurns());
                game.noBonusHatIds.clear();
                game.noBonusHatIds.addAll(gameData.getUsedBonusTimeHatIds());
                game.remainingTime = gameData.getPausedTimer();

                // Pairs every team with the saved position of its current player.
                List<Team> teams = gameData.getTeams();
                // Teams are matched to saved positions by index: teams [A, B] with
                // playerInTeamPosition [2, 0] give {A=2, B=0}. The saved list needs at least as
                // many entries as there are teams, or get throws.
                ArrayList<Pair<Team, Integer>> teamPositions =
                        new ArrayList<>(Analytics.ViewUtils.collectionSizeOrDefault(teams, 10));
                int index = 0;
                for (Team team : teams) {
                    teamPositions.add(new Pair<>(team, gameData.getPlayerInTeamPosition().get(index)));
                    index++;
                }
                // If two entries share a team key, toMap keeps the later one. The copy into a
                // LinkedHashMap keeps the teams in their saved order.
                Map<Team, Integer> positions = MapsKt.toMap(teamPositions);
                // Gets the saved step and current position, where a fresh game in the Next handler
                // passes 1 and 0.
                game.playerPickerInteractor = new TurnManager(game.settings, game.teams,
                        gameData.getStep(), gameData.getCurrentPosition(), new LinkedHashMap<>(positions));
            } else {
                // With nothing to restore, the restore data is cleared and the screen is left. The
                // return skips all view setup because this fragment is going away.
                getSessionViewModel().restoreGameInteractor.clearRestoreData();
                NavController navController = NavHostFragment.findNavController(this);
                navController.navigateUp();
                return;
            }
        }

        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        // Back presses are consumed without any action while this screen is shown.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, BackPressedNoOpHandler.INSTANCE);

        FragmentStateAdapter rulesPagerAdapter;

        // Ordinal 0 uses TvtRulesAdapter and 1 uses PvpRulesAdapter. Any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (getGameSession().settings.getGameMode().ordinal()) {
        case 0:
            rulesPagerAdapter = new TvtRulesAdapter(this);
            break;
        case 1:
            rulesPagerAdapter = new PvpRulesAdapter(this);
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        // The view exists by now, so the cached lookup returns the pager and not null.
        ViewPager2 rulesViewPager = (ViewPager2) this._$_findCachedViewById(R.id.rulesViewPager);
        rulesViewPager.setAdapter(rulesPagerAdapter);

        ((MaterialTextView) this._$_findCachedViewById(R.id.summaryRulesTitle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View invoke) {
                // Logs pressFullRules before navigating to the full rules screen.
                Analytics.ViewUtils.logEvent((Analytics) analyticsTracker.getValue(), Analytics.AnalyticsEvent.pressFullRules, null, 2, null);

                ActionOnlyNavDirections toRules = new ActionOnlyNavDirections(R.id.action_summaryRulesFragment_to_rulesFragment);
                Analytics.ViewUtils.navigate(FragmentKt.findNavController(SummaryRulesFragment.this), toRules);
            }
        });

        ((MaterialButton) this._$_findCachedViewById(R.id.summaryRulesNextButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both modes end up with a list of Team, which the fresh-game path below uses.
                List<Team> players;
                switch (getGameSession().settings.getGameMode().ordinal()) {
                case 0:
                    players = getGameSession().customisedTeams;
                    break;
                case 1:
                    // Every player forms a team of their own.
                    Iterable<Player> customisedPlayers = getGameSession().customisedPlayers;
                    ArrayList<Team> singleTeams =
                            new ArrayList<>(Analytics.ViewUtils.collectionSizeOrDefault(customisedPlayers, 10));
                    int index = 0;
                    for (Player player : customisedPlayers) {
                        // Team ids follow iteration order from 0. For players P0, P1 and P2 this
                        // gives Team(0, P0's hat, [P0]), Team(1, P1's hat, [P1]) and Team(2, P2's
                        // hat, [P2]).
                        singleTeams.add(new Team(index, player.getHat(), Analytics.ViewUtils.listOf(player)));
                        index++;
                    }
                    players = singleTeams;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
                }

                // On a fresh game the shared model is reset and filled here. On restore its state
                // was already loaded in onViewCreated.
                if (!((SummaryRulesFragmentArgs) viewModel.getValue()).isForRestore) {
                    GameViewModel game = (GameViewModel) rulesState.getValue();
                    GameSettings settings = getGameSession().settings;
                    // Clearing the timer, turns and bonus hat ids removes anything left in the
                    // shared model by an earlier game.
                    game.remainingTime = null;
                    game.turns.clear();
                    game.noBonusHatIds.clear();
                    game.settings = settings;
                    game.teams = players;

                    // Every team starts at position 0. The manager gets step 1 and current
                    // position 0, and the map keeps the teams in list order.
                    LinkedHashMap<Team, Integer> positions = new LinkedHashMap<>();
                    ArrayList<Pair<Team, Integer>> teamPositions =
                            new ArrayList<>(Analytics.ViewUtils.collectionSizeOrDefault(players, 10));
                    for (Team team : players) {
                        teamPositions.add(new Pair<>(team, 0));
                    }
                    MapsKt.putAll(positions, teamPositions);
                    game.playerPickerInteractor = new TurnManager(settings, players, 1, 0, positions);

                    CategoryRepository categoryInteractor = game.categoryInteractor;
                    // Flattens all teams into one list only to count players.
                    ArrayList<Player> allPlayers = new ArrayList<>();
                    for (Team team : players) {
                        CollectionsKt.addAll(allPlayers, team.getPlayers());
                    }
                    int totalAmountOfPlayers = allPlayers.size();
                    // The word count asked for is wordsPerPlayer times the player count: 3 teams
                    // of 2 players with 5 words each request 30 words. After that, nextTurn is
                    // called on the shared model.
                    game.words = CollectionsKt.toMutableList(categoryInteractor.pickWords(settings.getCategoriesIds(),
                            settings.getGameDifficulty(), settings.getWordsPerPlayer() * totalAmountOfPlayers));

                    ((GameViewModel) rulesState.getValue()).nextTurn();
                } else {
                    // The restored state is already in the game model, so clearing marks the saved
                    // data as used.
                    getSessionViewModel().restoreGameInteractor.clearRestoreData();
                }
                // Both the fresh-game and restore paths end on the next-turn screen.
                ActionOnlyNavDirections toNextTurn = new ActionOnlyNavDirections(R.id.action_summaryRulesFragment_to_nextTurnFragment);
                Analytics.ViewUtils.navigate(FragmentKt.findNavController(SummaryRulesFragment.this), toNextTurn);
            }
        });
    }

    /**
     * Returns the cached view, or looks it up under the root and caches the result. Returns null
     * without caching when the fragment has no view yet. An id not found is stored as null, so it
     * is looked up again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * One page with the general rules layout for mode ordinal 0; the position argument is ignored.
     */
    public final class TvtRulesAdapter extends FragmentStateAdapter {

        @Override
        public int getItemCount() {
            return 1;
        }

        public TvtRulesAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int pos) {
            return RulesChildFragment.newInstance(R.layout.fragment_rules_child_tvt_general);
        }
    }

    /**
     * One page with the general rules layout for mode ordinal 1; the index argument is ignored.
     */
    public final class PvpRulesAdapter extends FragmentStateAdapter {

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public Fragment createFragment(int index) {
            return RulesChildFragment.newInstance(R.layout.fragment_rules_child_pvp_general);
        }

        public PvpRulesAdapter(Fragment fragment) {
            super(fragment);
        }
    }

    /**
     * One shared instance whose body does nothing and returns Unit. Because the callback stays
     * enabled, the dispatcher treats back as handled, so it never reaches the activity's default
     * handling.
     */
    public static final class BackPressedNoOpHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {

        public static final BackPressedNoOpHandler INSTANCE = new BackPressedNoOpHandler();

        public BackPressedNoOpHandler() {
            super(1);
        }

        @Override
        public Unit invoke(OnBackPressedCallback callback) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Each getter triggers creation of its lazy view model on the first call and returns the same
     * instance afterwards.
     */
    public final MatchSettingsViewModel getGameSession() {
        return (MatchSettingsViewModel) this.gameSession.getValue();
    }

    public final SummaryRulesViewModel getSessionViewModel() {
        return (SummaryRulesViewModel) this.sessionViewModel.getValue();
    }
}
