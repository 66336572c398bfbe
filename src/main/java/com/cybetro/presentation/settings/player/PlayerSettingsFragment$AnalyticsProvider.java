package com.cybetro.presentation.settings.player;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

/**
 * Lazily resolves the Analytics instance for the given component.
 */
public final class PlayerSettingsFragment$AnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    /**
     * The qualifier and function arguments are ignored. The lookup passes null for both.
     */
    public PlayerSettingsFragment$AnalyticsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        return c.F(this.$this_inject).a.c().a(Reflection.a(Analytics.class), null, null);
    }
}
