/*
 * Shows the end-of-game screen: it saves the finished match to history, names the winner, lists
 * the leaderboard, and wires two buttons through ButtonClickListener. Four lazy holders filled
 * through Koin supply the analytics object and three view models, so each lookup waits until first
 * access; the game and settings view models are shared with the activity. onCreate saves history
 * once per fragment instance, while onViewCreated wires the screen each time a view is built,
 * reading views through a per-view cache that onDestroyView empties. Every change to the result
 * view model's events starts a Play in-app review request.
 */
package com.cybetro.presentation.game.result;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.cybetro.R;
import com.cybetro.domain.entity.History;
import com.cybetro.domain.entity.SettingsData;
import com.cybetro.presentation.items.LeaderBoardItem;

import app.billing.Analytics;
import app.game.GameViewModel;
import app.leaderboard.LeaderBoardAdapter;
import app.game.result.GameResultFragmentRef;
import app.game.result.GameResultViewModel;
import app.game.result.ReviewRequestListener;
import app.game.result.SaveHistoryCoroutine;
import app.game.result.ShowRatingBarCoroutine;
import app.ui.layout.DividerDecoration;
import app.hats.settings.MatchSettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class GameResultFragment extends Fragment {
    /**
     * Maps view ids to views of the current layout; it is cleared when the view is destroyed, so
     * views from an old layout are not returned.
     */
    public HashMap viewCache;
    public final Lazy analytics;
    public final Lazy settingsViewModel;
    public final Lazy gameViewModel;
    public final Lazy resultViewModel;

    /**
     * Static accessor used by ButtonClickListener, which holds the fragment only as an Object and
     * casts it.
     */
    public static final Analytics getAnalytics(GameResultFragment fragment) {
        return (Analytics) fragment.analytics.getValue();
    }

    /** The same as getAnalytics, under the name ReviewRequestListener uses. */
    public static final Analytics getAnalyticsOf(GameResultFragment fragment) {
        return getAnalytics(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The leaderboard is read here, so the history record holds the standings as they are when
        // this fragment is created.
        List<LeaderBoardItem> leaderBoard = getGameViewModel().getLeaderBoard();
        MatchSettingsViewModel settings = (MatchSettingsViewModel) settingsViewModel.getValue();
        // Builds the settings part of the record from the shared settings view model's current
        // fields.
        SettingsData data = new SettingsData(settings.settings, settings.playersCount, settings.teamsPlayers,
                settings.customisedPlayers, settings.customisedTeams);
        GameResultViewModel viewModel = getResultViewModel();
        // The record is stamped with the current time in milliseconds since the epoch.
        History history = new History(new Date().getTime(), data, leaderBoard);
        // The save runs in the result view model's scope, so it keeps going if the view goes away
        // and stops only when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveHistoryCoroutine(viewModel, history, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        // Null only if findCachedViewById was never called on this fragment.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner removes this observer at onDestroyView, so a
        // rebuilt view does not add a second live observer.
        getResultViewModel().events.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                // Ask Google Play for the in-app review flow
                ReviewManager manager = ReviewManagerFactory.create(GameResultFragment.this.requireContext());
                // The event value is not read; each change starts a new review-flow request, and
                // the listener gets the finished task along with a reference to this fragment and
                // the manager.
                Task<ReviewInfo> request = manager.requestReviewFlow();
                ReviewRequestListener listener = new ReviewRequestListener<>(new GameResultFragmentRef(GameResultFragment.this), manager);
                request.addOnCompleteListener(listener);
            }
        });
        GameResultViewModel viewModel = getResultViewModel();
        // This runs in the view model's scope and is launched again each time a view is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRatingBarCoroutine(viewModel, null));
        LottieAnimationView animationView = (LottieAnimationView) findCachedViewById(R.id.gameResultAnimation);
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is fetched through the cache when the animation ends, not captured when
                // the listener is made.
                LottieAnimationView view = (LottieAnimationView) GameResultFragment.this.findCachedViewById(R.id.gameResultAnimation);
                Analytics.Extensions.hideView(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        };
        animationView.addAnimatorListener(listener);
        // Pick one of the two sounds at random
        if (RangesKt.random(new IntRange(0, 1), Random.Default) != 0) {
            // random over the closed range 0..1 gives 0 or 1 with equal chance; 1 plays the first
            // sound and 0 plays the second.
            getResultViewModel().soundPlayer.playFirstSound();
        } else {
            getResultViewModel().soundPlayer.playSecondSound();
        }
        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        // The callback is enabled and does nothing, so system back presses are consumed while the
        // view lifecycle is started, and the user stays on this screen.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, NoOpBackCallback.INSTANCE);
        ((MaterialButton) findCachedViewById(R.id.gameResultMainButton))
                .setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialButton) findCachedViewById(R.id.gameResultRestartButton))
                .setOnClickListener(new ButtonClickListener(1, this));
        // The adapter starts empty and is filled by submitList at the end of this method.
        ListAdapter<LeaderBoardItem, LeaderBoardAdapter.LeaderBoardViewHolder> adapter = new LeaderBoardAdapter();
        RecyclerView leaderBoardView = (RecyclerView) findCachedViewById(R.id.gameResultLeaderBoardRecyclerView);
        leaderBoardView.setAdapter(adapter);
        Context context = requireContext();
        Drawable drawable = context.getDrawable(R.drawable.divider);
        // getDrawable can return null, and in that case the list is shown without dividers.
        if (drawable != null) {
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.gameResultLeaderBoardRecyclerView);
            recyclerView.addItemDecoration(new DividerDecoration(drawable));
        }
        List<LeaderBoardItem> leaderBoard = getGameViewModel().getLeaderBoard();
        TextView winnerText = (MaterialTextView) findCachedViewById(R.id.gameResultWinnerText);
        // The first leaderboard entry is named as the winner; first throws NoSuchElementException
        // on an empty leaderboard, so this screen needs at least one entry.
        winnerText.setText(getString(R.string.game_results_winner_is, CollectionsKt.first(leaderBoard).getName()));
        TextView quoteText = (MaterialTextView) findCachedViewById(R.id.gameResultQuoteText);
        quoteText.setText(getGameViewModel().quotes.getQuote());
        // The leaderboard is read again rather than reusing the local list; submitList compares it
        // with the adapter's empty list off the main thread before showing it.
        adapter.submitList(getGameViewModel().getLeaderBoard());
    }

    // Looks up a view of the fragment's layout, caching it by id
    public View findCachedViewById(int id) {
        // The map is created on first lookup, so a fragment that never looks up a view holds no
        // map.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A cached null also lands here, so a missing id is searched again on every call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // There is no root before the view is created or after it is destroyed, so nothing
                // is cached then.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public GameResultFragment() {
        super(R.layout.fragment_game_result);
        // NONE means the holders take no lock, so they must be read from one thread; here that is
        // the main thread, through lifecycle callbacks and click handlers.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        analytics = Analytics.Extensions.lazy(mode, new AnalyticsInjector(this, null, null));
        settingsViewModel = Analytics.Extensions.lazy(mode, new SettingsStateInjector(this, null, null));
        // gameViewModel is filled by LeaderBoardViewModelInjector, which returns the
        // activity-shared GameViewModel; resultViewModel is filled by GameViewModelInjector, which
        // returns a GameResultViewModel from this fragment's own store.
        gameViewModel = Analytics.Extensions.lazy(mode, new LeaderBoardViewModelInjector(this, null, null));
        resultViewModel = Analytics.Extensions.lazy(mode, new GameViewModelInjector(this, null, null));
    }

    public final GameViewModel getGameViewModel() {
        return (GameViewModel) gameViewModel.getValue();
    }

    public final GameResultViewModel getResultViewModel() {
        return (GameResultViewModel) resultViewModel.getValue();
    }
}
