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
import app.history.ActionHistoryToSummaryRules;
import app.history.FetchHistory;
import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.history.HistoryViewModel;
import app.history.RemoveHistory;
import app.hats.settings.MatchSettingsViewModel;

import h.Lazy;
import h.LazyThreadSafetyMode;
import h.Unit;
import h.v.CollectionsKt;
import h.y.b.Function1;
import h.y.c.Intrinsics;
import h.y.c.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import l.h.b.f;
import l.h.c.ContextCompat;
import l.h.j.GestureDetectorCompat;
import l.p.Observer;
import l.u.b.ItemTouchHelper;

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
     * Resolved on first getValue(). NONE mode does no locking, so reads stay on the main thread.
     */
    public final Lazy historyViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new HistoryViewModelInjector(this, null, null));
    /**
     * Holds the MatchSettingsViewModel, which is used to load a replayed game's settings.
     */
    public final Lazy gameViewModel$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new GameViewModelInjector(this, null, null));
    public final Lazy analytics$delegate = Analytics.ViewUtils.injectLazy(LazyThreadSafetyMode.NONE, new AnalyticsInjector(this, null, null));

    public HistoryFragment() {
        super(R.layout.fragment_history);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        ((MaterialToolbar) findCachedViewById(R.id.historyToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Toolbar navigation and the back press below both navigate up the same way.
                    f.t(HistoryFragment.this).i();
                }
            });
        ComponentActivity activity = requireActivity();
        Intrinsics.d(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.k;
        Intrinsics.d(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        final class NavigateUpOnBackPress extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.e((l.a.b) o, "$receiver");
                f.t(HistoryFragment.this).i();
                return Unit.a;
            }

            public NavigateUpOnBackPress() {
                super(1);
            }
        }
        // Tied to the view lifecycle owner, so the handler is dropped when the view is destroyed.
        k.a.a.a.a.a(onBackPressedDispatcher, getViewLifecycleOwner(), false, new NavigateUpOnBackPress(), 2);
        // Tapping a history item replays it. The event is logged, the item's settings are loaded,
        // and only then does the summary rules screen open.
        final class ReplayHistoryItem extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                HistoryItem historyItem = (HistoryItem) o;
                Intrinsics.e(historyItem, "historyItem");
                Analytics.ViewUtils.logEvent(((Analytics) HistoryFragment.this.analytics$delegate.getValue()), Analytics.AnalyticsEvent.pressReplayGameFromHistory, null, 2, null);
                ((MatchSettingsViewModel) HistoryFragment.this.gameViewModel$delegate.getValue()).loadSettings(historyItem.history.getSettingsData());
                Analytics.ViewUtils.navigate(f.t(HistoryFragment.this), new ActionHistoryToSummaryRules(false));
                return Unit.a;
            }

            public ReplayHistoryItem() {
                super(1);
            }
        }
        ReplayHistoryItem onItemClick = new ReplayHistoryItem();
        final HistoryAdapter adapter = new HistoryAdapter(onItemClick);
        RecyclerView historyRecyclerView = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        Intrinsics.d(historyRecyclerView, "historyRecyclerView");
        historyRecyclerView.setAdapter(adapter);
        RecyclerView historyRecyclerView2 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        Context requireContext = requireContext();
        Intrinsics.d(requireContext, "requireContext()");
        // 16 dp of top and bottom offset, converted to pixels and truncated. At density 2.75 that
        // is 44 px.
        historyRecyclerView2.addItemDecoration(new TopBottomOffsetDecoration((int) Analytics.ViewUtils.dpToPx(requireContext, 16)));
        Context dividerContext = requireContext();
        // Reading the field initialises ContextCompat before the drawable is loaded
        Object contextCompatLock = ContextCompat.a;
        Drawable divider = dividerContext.getDrawable(R.drawable.divider);
        // The divider decoration is added only if the drawable resolves.
        if (divider != null) {
            RecyclerView historyRecyclerView3 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
            Intrinsics.d(divider, "it");
            historyRecyclerView3.addItemDecoration(new DividerDecoration(divider));
        }
        Context requireContext2 = requireContext();
        Intrinsics.d(requireContext2, "requireContext()");
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(requireContext2) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    Intrinsics.e(viewHolder, "viewHolder");
                    List currentList = adapter.c_3.g;
                    Intrinsics.d(currentList, "adapter.currentList");
                    HistoryItem historyItem = (HistoryItem) CollectionsKt.q(currentList, viewHolder.e());
                    if (historyItem != null) {
                        HistoryFragment fragment = HistoryFragment.this;
                        int defaultValue = HistoryFragment.DEFAULT_VALUE;
                        HistoryViewModel historyViewModel = fragment.getHistoryViewModel();
                        Objects.requireNonNull(historyViewModel);
                        Intrinsics.e(historyItem, "historyItem");
                        h.a.a.a.u0.m.o1.c.V(f.z(historyViewModel), null, 0, new RemoveHistory(historyViewModel, historyItem, null), 3, null);
                    }
                }
            };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        RecyclerView historyRecyclerView4 = (RecyclerView) findCachedViewById(R.id.historyRecyclerView);
        RecyclerView attachedRecyclerView = itemTouchHelper.r;
        // Attaches the swipe helper to the history list, detaching it from a previous list first
        if (attachedRecyclerView != historyRecyclerView4) {
            if (attachedRecyclerView != null) {
                attachedRecyclerView.removeItemDecoration(itemTouchHelper);
                RecyclerView previousRecyclerView = itemTouchHelper.r;
                RecyclerView.OnItemTouchListener previousTouchListener = itemTouchHelper.A;
                previousRecyclerView.y.remove(previousTouchListener);
                if (previousRecyclerView.z == previousTouchListener) {
                    previousRecyclerView.z = null;
                }
                List<RecyclerView.OnChildAttachStateChangeListener> attachStateListeners = itemTouchHelper.r.L;
                if (attachStateListeners != null) {
                    attachStateListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    ItemTouchHelper.f recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                itemTouchHelper.x = -1;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                ItemTouchHelper.e_2 previousGestureCallback = itemTouchHelper.z;
                if (previousGestureCallback != null) {
                    previousGestureCallback.a = false;
                    itemTouchHelper.z = null;
                }
                if (itemTouchHelper.y != null) {
                    itemTouchHelper.y = null;
                }
            }
            // From here on the helper is bound to the history list. With a null list it stays
            // detached.
            itemTouchHelper.r = historyRecyclerView4;
            if (historyRecyclerView4 != null) {
                Resources resources = historyRecyclerView4.getResources();
                // Escape velocities and touch slop come from the list's own resources and context,
                // so they follow its density.
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q_2 = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.addItemDecoration(itemTouchHelper);
                RecyclerView touchRecyclerView = itemTouchHelper.r;
                RecyclerView.OnItemTouchListener touchListener = itemTouchHelper.A;
                touchRecyclerView.y.add(touchListener);
                RecyclerView listenerRecyclerView = itemTouchHelper.r;
                // The attach-state listener list is created on first use, before the helper joins
                // it.
                if (listenerRecyclerView.L == null) {
                    listenerRecyclerView.L = new ArrayList<>();
                }
                listenerRecyclerView.L.add(itemTouchHelper);
                // The gesture callback is created first because the detector is built around it.
                itemTouchHelper.z = itemTouchHelper.new e_2();
                Context gestureContext = itemTouchHelper.r.getContext();
                ItemTouchHelper.e_2 gestureCallback = itemTouchHelper.z;
                itemTouchHelper.y = new GestureDetectorCompat(gestureContext, gestureCallback);
            }
        }
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. A
        // null from take() is skipped.
        getHistoryViewModel().historyItems.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    List list = (List) ((ConsumableValue) o).take();
                    if (list != null) {
                        // An empty list swaps in the empty container and returns without calling
                        // submitList, so the adapter keeps its previous items while hidden.
                        if (list.isEmpty()) {
                            ConstraintLayout historyContainer = (ConstraintLayout) HistoryFragment.this.findCachedViewById(R.id.historyContainer);
                            Intrinsics.d(historyContainer, "historyContainer");
                            Analytics.ViewUtils.conceal(historyContainer);
                            ScrollView historyEmptyContainer = (ScrollView) HistoryFragment.this.findCachedViewById(R.id.historyEmptyContainer);
                            Intrinsics.d(historyEmptyContainer, "historyEmptyContainer");
                            Analytics.ViewUtils.show(historyEmptyContainer);
                            return;
                        }
                        // A non-empty list shows the list container and hides the empty one, then
                        // hands the items to the adapter.
                        ConstraintLayout historyContainer2 = (ConstraintLayout) HistoryFragment.this.findCachedViewById(R.id.historyContainer);
                        Intrinsics.d(historyContainer2, "historyContainer");
                        Analytics.ViewUtils.show(historyContainer2);
                        ScrollView historyEmptyContainer2 = (ScrollView) HistoryFragment.this.findCachedViewById(R.id.historyEmptyContainer);
                        Intrinsics.d(historyEmptyContainer2, "historyEmptyContainer");
                        Analytics.ViewUtils.conceal(historyEmptyContainer2);
                        adapter.submitList(list);
                    }
                }
            });
        // Fetching starts each time the view is created, after the observer is attached.
        HistoryViewModel historyViewModel = getHistoryViewModel();
        h.a.a.a.u0.m.o1.c.V(f.z(historyViewModel), null, 0, new FetchHistory(historyViewModel, null), 3, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy, so they are dropped.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The first call resolves the HistoryViewModel, and later calls return the same instance.
     */
    public final HistoryViewModel getHistoryViewModel() {
        return (HistoryViewModel) this.historyViewModel$delegate.getValue();
    }

    public HashMap _$_findViewCache;

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null reads back like a miss, so ids not in the layout are looked up again on
        // each call.
        View findViewById = (View)this._$_findViewCache.get(i);
        if (findViewById == null) {
            // Without a root view K, null is returned and nothing is cached.
            View view = this.K;
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this._$_findViewCache.put(i, findViewById);
        }
        return findViewById;
    }

}
