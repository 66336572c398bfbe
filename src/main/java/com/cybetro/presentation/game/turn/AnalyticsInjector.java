package com.cybetro.presentation.game.turn;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

public final class AnalyticsInjector extends Lambda implements Function0 {
    public final ComponentCallbacks $this_injectLazy;

    public AnalyticsInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = componentCallbacks;
    }

    /**
     * Runs once, on first access of the lazy delegate. Resolves Analytics by class. The
     * constructor's qualifier and parameters are not kept.
     */
    @Override
    public final Object invoke() {
        return c.F(this.$this_injectLazy).a.c().a(Reflection.a(Analytics.class), null, null);
    }
}
