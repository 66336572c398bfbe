/*
 * Shows the player settings screen, where the user sets the number of players and then goes on to
 * customise them. The fragment's layout comes from the constructor. onViewCreated wires the
 * toolbar, the back press and four buttons to ClickListener kinds, and the players count label is
 * redrawn from the shared MatchSettingsViewModel. Analytics and the view model are resolved lazily
 * through Koin and exposed by static accessors that the click listener calls.
 */
package com.cybetro.presentation.settings.player;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import app.billing.Analytics;
import app.hats.settings.MatchSettingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cybetro.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;

public final class PlayerSettingsFragment extends Fragment {
    /**
     * Holds nothing; the click listener only reads it.
     */
    public static final Companion Companion = new Companion(null);
    public HashMap viewCache;
    /**
     * Both lazies skip synchronisation, so they must be read on the main thread, where click and
     * lifecycle callbacks already run.
     */
    public final Lazy analytics$delegate = Analytics.ViewUtils.lazyWith(LazyThreadSafetyMode.NONE, new PlayerSettingsFragment$AnalyticsProvider(this, null, null));
    public final Lazy playerSettings$delegate = Analytics.ViewUtils.lazyWith(LazyThreadSafetyMode.NONE, new PlayerSettingsFragment$PlayerSettingsProvider(this, null, null));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public PlayerSettingsFragment() {
        // Passing the layout id lets the base Fragment inflate the view, so no onCreateView
        // override is needed.
        super(R.layout.fragment_player_settings);
    }

    /**
     * Static so the click listener can reach the lazily resolved analytics; the first call
     * triggers the Koin lookup.
     */
    public static final Analytics getAnalytics(PlayerSettingsFragment fragment) {
        return (Analytics) fragment.analytics$delegate.getValue();
    }

    public static final MatchSettingsViewModel getPlayerSettings(PlayerSettingsFragment fragment) {
        return (MatchSettingsViewModel) fragment.playerSettings$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Clearing stops lookups after view recreation from returning views of the destroyed
            // hierarchy.
            hashMap.clear();
        }
    }

    /** Finds a view in this fragment's view and caches it by id until the view is destroyed. */
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view yet, or none any more, returns null without caching anything.
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((MaterialToolbar) findCachedView(R.id.playerSettingsToolbar)).setNavigationOnClickListener(new PlayerSettingsFragment$ClickListener(0, this));
        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Back press navigates up like the toolbar button
        final class BackPressedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$receiver");
                NavHostFragment.findNavController(PlayerSettingsFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackPressedHandler() {
                super(1);
            }
        }
        // Tied to the view lifecycle owner and enabled from the start, so the callback is removed
        // with the view and is not registered twice when the view is recreated.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new BackPressedHandler());
        // Must run before the minus and plus listeners can fire, because they parse this label to
        // check the bounds.
        updatePlayersCountText();
        ((Button) findCachedView(R.id.playersCountMinusButton)).setOnClickListener(new PlayerSettingsFragment$ClickListener(1, this));
        ((Button) findCachedView(R.id.playersCountPlusButton)).setOnClickListener(new PlayerSettingsFragment$ClickListener(2, this));
        ((MaterialButton) findCachedView(R.id.customisePlayersButton)).setOnClickListener(new PlayerSettingsFragment$ClickListener(3, this));
        ((MaterialButton) findCachedView(R.id.randomPlayersButton)).setOnClickListener(new PlayerSettingsFragment$ClickListener(4, this));
    }

    public final void updatePlayersCountText() {
        TextView textView = (TextView) findCachedView(R.id.playersCountText);
        Intrinsics.checkNotNullExpressionValue(textView, "playersCountText");
        // Writes the count in decimal, the form the minus and plus handlers parse.
        textView.setText(String.valueOf(((MatchSettingsViewModel) this.playerSettings$delegate.getValue()).playersCount));
    }
}
