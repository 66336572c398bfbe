package com.cybetro.presentation.game.result;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import h.a.a.a.u0.m.o1.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazy initializer for GameResultFragment.analytics that supplies Analytics. The qualifier and
 * parameters arguments are not kept; null is passed instead.
 */
public final class AnalyticsInjector extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        return c.F(owner).a.c().a(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }

    public AnalyticsInjector(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
