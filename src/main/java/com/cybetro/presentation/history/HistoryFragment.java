/*
 * Lists saved games and lets the user replay or delete them. onViewCreated wires the toolbar and
 * the back press to navigate up. It builds a HistoryAdapter whose item click loads that game's
 * settings into the activity-shared MatchSettingsViewModel and opens the summary rules screen. It
 * then adds spacing and divider decorations and attaches a swipe helper that removes the swiped
 * item through HistoryViewModel. Finally it observes historyItems to switch between the list and
 * an empty-state container, and starts a fetch in the view model's scope. Views come from an id
 * cache that onDestroyView clears.
 */
package com.cybetro.presentation.history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.cybetro.R;

import app.billing.Analytics;
import app.ui.layout.ConsumableValue;
import app.ui.layout.DividerDecoration;
import app.ui.layout.SwipeDeleteCallback;
import app.ui.layout.TopBottomOffsetDecoration;
import app.history.ActionHistoryFragmentToSummaryRulesFragment;
import app.history.FetchHistory;
import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.history.HistoryViewModel;
import app.history.RemoveHistory;
import app.hats.settings.MatchSettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * This fragment shows game history.
 *
 * User can tap on the item to load the game config, so that they can access the game
 * settings and replay this game
 */
public final class HistoryFragment extends Fragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * getViewModel scopes the HistoryViewModel to this fragment, while the settings view model
     * below is shared with the activity.
     */
    public final Lazy historyViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new HistoryViewModelInjector(this, null, null));
    public final Lazy gameViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new GameViewModelInjector(this, null, null));
    public final Lazy analytics$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new AnalyticsInjector(this, null, null));

    public HistoryFragment() {
        super(R.layout.fragment_history);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((MaterialToolbar) findCachedViewById(R.id.historyToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Toolbar navigation and system back both call navigateUp, so they leave the
                    // screen the same way.
                    NavHostFragment.findNavController(HistoryFragment.this).navigateUp();
                }
            });
        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        final class NavigateUpOnBackPress extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((androidx.activity.OnBackPressedCallback) o, "$receiver");
                NavHostFragment.findNavController(HistoryFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnBackPress() {
                super(1);
            }
        }
        // The callback is enabled and bound to the view lifecycle: the back press is consumed and
        // replaced by navigateUp, and the registration ends with the view.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new NavigateUpOnBackPress());
        // This is the item-click handler. It logs pressReplayGameFromHistory, copies the item's
        // saved settings into the shared MatchSettingsViewModel, and then navigates to the summary
        // rules screen with false. This order puts the settings in the view model before
        // navigation starts.
        final class ReplayHistoryItem extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                HistoryItem historyItem = (HistoryItem) o;
                Intrinsics.checkNotNullParameter(historyItem, "historyItem");
                Analytics.ViewUtils.logEvent(((Analytics) HistoryFragment.this.analytics$delegate.getValue()), Analytics.AnalyticsEvent.pressReplayGameFromHistory, null, 2, null);
                ((MatchSettingsViewModel) HistoryFragment.this.gameViewModel$delegate.getValue()).loadSettings(historyItem.history.getSettingsData());
                Analytics.ViewUtils.navigate(NavHostFragment.findNavController(HistoryFragment.this), new ActionHistoryFragmentToSummaryRulesFragment(false));
                return Unit.INSTANCE;
            }

            public ReplayHistoryItem() {
                super(1);
            }
        }
        ReplayHistoryItem onItemClick = new ReplayHistoryItem();
        // The adapter is final so that the anonymous swipe callback and the observer below can
        // capture it.
        final HistoryAdapter adapter = new HistoryAdapter(onItemClick);
        RecyclerView historyRecyclerView = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        Intrinsics.checkNotNullExpressionValue(historyRecyclerView, "historyRecyclerView");
        historyRecyclerView.setAdapter(adapter);
        RecyclerView historyRecyclerView2 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The offset is 16 dp passed through dpToPx. The int cast truncates any fraction, so 42.0
        // stays 42 and 40.5 becomes 40.
        historyRecyclerView2.addItemDecoration(new TopBottomOffsetDecoration((int) Analytics.ViewUtils.dpToPx(requireContext, 16)));
        Context dividerContext = requireContext();
        // Context.getDrawable can return null. In that case no divider decoration is added and the
        // list works without it.
        Drawable divider = dividerContext.getDrawable(R.drawable.divider);
        if (divider != null) {
            RecyclerView historyRecyclerView3 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
            Intrinsics.checkNotNullExpressionValue(divider, "it");
            historyRecyclerView3.addItemDecoration(new DividerDecoration(divider));
        }
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // Anonymous subclass of SwipeDeleteCallback; only onSwiped is supplied here.
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(requireContext2) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                    // getOrNull guards the position. A holder that is no longer bound reports
                    // NO_POSITION (-1), and a position past the end, such as 5 in a 5-item list,
                    // also gives null, so nothing is removed.
                    HistoryItem historyItem = (HistoryItem) CollectionsKt.getOrNull(currentList, viewHolder.getAdapterPosition());
                    if (historyItem != null) {
                        HistoryFragment fragment = HistoryFragment.this;
                        int defaultValue = HistoryFragment.DEFAULT_VALUE;
                        HistoryViewModel historyViewModel = fragment.getHistoryViewModel();
                        Objects.requireNonNull(historyViewModel);
                        Intrinsics.checkNotNullParameter(historyItem, "historyItem");
                        // Removal runs in viewModelScope, so it continues after this view is gone.
                        // The adapter's list changes only when the observer below submits a new
                        // value.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveHistory(historyViewModel, historyItem, null));
                    }
                }
            };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        RecyclerView historyRecyclerView4 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        // Attaches the swipe helper to the history list, detaching it from a previous list first
        itemTouchHelper.attachToRecyclerView(historyRecyclerView4);
            // From here on the helper is bound to the history list. With a null list it stays
            // detached.
                // Escape velocities and touch slop come from the list's own resources and context,
                // so they follow its density.
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. A
        // null from take() is skipped.
        getHistoryViewModel().historyItems.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    List list = (List) ((ConsumableValue) o).take();
                    if (list != null) {
                        // For an empty list, the list container is concealed and the empty-state
                        // container shown. The method returns before submitList, so the adapter
                        // keeps whatever list it had.
                        if (list.isEmpty()) {
                            ConstraintLayout historyContainer = (ConstraintLayout) HistoryFragment.this.findCachedViewById(R.id.historyContainer);
                            Intrinsics.checkNotNullExpressionValue(historyContainer, "historyContainer");
                            Analytics.ViewUtils.conceal(historyContainer);
                            ScrollView historyEmptyContainer = (ScrollView) HistoryFragment.this.findCachedViewById(R.id.historyEmptyContainer);
                            Intrinsics.checkNotNullExpressionValue(historyEmptyContainer, "historyEmptyContainer");
                            Analytics.ViewUtils.show(historyEmptyContainer);
                            return;
                        }
                        // For a non-empty list, the list is shown, the empty state is hidden, and
                        // the list is submitted to the adapter.
                        ConstraintLayout historyContainer2 = (ConstraintLayout) HistoryFragment.this.findCachedViewById(R.id.historyContainer);
                        Intrinsics.checkNotNullExpressionValue(historyContainer2, "historyContainer");
                        Analytics.ViewUtils.show(historyContainer2);
                        ScrollView historyEmptyContainer2 = (ScrollView) HistoryFragment.this.findCachedViewById(R.id.historyEmptyContainer);
                        Intrinsics.checkNotNullExpressionValue(historyEmptyContainer2, "historyEmptyContainer");
                        Analytics.ViewUtils.conceal(historyEmptyContainer2);
                        adapter.submitList(list);
                    }
                }
            });
        HistoryViewModel historyViewModel = getHistoryViewModel();
        // The fetch is started after the observer is in place. Every view creation starts a new
        // FetchHistory, so coming back to this screen reloads the list.
        BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchHistory(historyViewModel, null));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed hierarchy, so that findCachedViewById does not hand
        // stale references to a recreated view, for example when the fragment returns from the
        // back stack.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Resolves the fragment-scoped HistoryViewModel on the first call; later calls return the same
     * instance from the delegate.
     */
    public final HistoryViewModel getHistoryViewModel() {
        return (HistoryViewModel) this.historyViewModel$delegate.getValue();
    }

    public HashMap _$_findViewCache;

    /**
     * On a hit it returns the stored view; on a miss it searches getView() and stores the result;
     * with no view it returns null without caching. The LiveData observer runs only while the view
     * lifecycle is active, so the view is present when the observer calls this.
     */
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View)this._$_findViewCache.get(i);
        if (findViewById == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this._$_findViewCache.put(i, findViewById);
        }
        return findViewById;
    }

}
