/*
 * Shows the leaderboard on a full screen. The GameViewModel is resolved lazily through
 * DataResolver, and onViewCreated hands its leaderboard list to a LeaderBoardAdapter. The
 * toolbar's navigation icon and the system back button both pop the navigation back stack. Views
 * are looked up through findCachedView, whose id-to-view map is dropped in onDestroyView so a
 * recreated view is never served stale children.
 */
package com.cybetro.presentation.game.leaderboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.Analytics;
import app.game.GameViewModel;
import app.leaderboard.LeaderBoardAdapter;
import app.ui.layout.DividerDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.cybetro.presentation.items.LeaderBoardItem;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Полноразмерное окно с лидербордом
 */
public final class LeaderBoardFragment extends Fragment {

    /**
     * NONE mode skips synchronisation, so the first getValue is expected on the main thread, which
     * is where onViewCreated reads it.
     */
    public final Lazy viewModel = Analytics.DefaultImpls.lazy(
            LazyThreadSafetyMode.NONE,
            new DataResolver(this, null, null));

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view being destroyed; clearing the map forces fresh
        // lookups after the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The root view exists here, so the lookup finds the toolbar and caches it for later
        // calls.
        MaterialToolbar toolbar = (MaterialToolbar) findCachedView(com.cybetro.R.id.leaderBoardToolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavHostFragment.findNavController(LeaderBoardFragment.this).popBackStack();
            }
        });

        ComponentActivity activity = requireActivity();
        // Bound to the view lifecycle owner, the callback is removed with the view and cannot fire
        // for a destroyed one.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(activity.getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new BackPressHandler());

        ListAdapter<LeaderBoardItem, LeaderBoardAdapter.LeaderBoardViewHolder> adapter = new LeaderBoardAdapter();

        RecyclerView recyclerView = (RecyclerView) findCachedView(com.cybetro.R.id.leaderBoardRecyclerView);
        recyclerView.setAdapter(adapter);

        Context context = requireContext();
        // getDrawable may return null, and the divider decoration is only added when the drawable
        // is present.
        Drawable divider = context.getDrawable(com.cybetro.R.drawable.divider);
        if (divider != null) {
            // A second lookup by the same id returns the instance cached a few lines above.
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(com.cybetro.R.id.leaderBoardRecyclerView);
            recyclerView2.addItemDecoration(new DividerDecoration(divider));
        }

        // This first getValue call creates the shared GameViewModel through DataResolver.
        adapter.submitList(((GameViewModel) viewModel.getValue()).getLeaderBoard());
    }

    /**
     * Finds a view in the fragment's root view and caches it by id.
     */
    public View findCachedView(int id) {
        // The map is created on first use, and again after onDestroyView if it was never filled.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // With no root view, null is returned and nothing is cached, so a later call can
                // still succeed.
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public LeaderBoardFragment() {
        // Passing the layout id lets Fragment inflate it itself, so the fragment needs no
        // onCreateView override.
        super(com.cybetro.R.layout.fragment_leader_board);
    }

    /**
     * Maps view ids to views found in the current root view; null until the first findCachedView
     * call.
     */
    public HashMap viewCache;

    /**
     * Closes the screen on a system back press.
     */
    private final class BackPressHandler extends Lambda implements Function1 {

        BackPressHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            // Same effect as the toolbar's navigation icon: one entry is popped from the back
            // stack.
            NavHostFragment.findNavController(LeaderBoardFragment.this).popBackStack();
            return Unit.INSTANCE;
        }
    }
}
