/*
 * Resolves the Analytics instance from the Koin container reached through a ComponentCallbacks,
 * here NextTurnFragment, each time invoke() runs, with no qualifier and no parameters.
 * NextTurnFragment wraps it in a Lazy, so the lookup happens on first use.
 */
package com.cybetro.presentation.game.turn;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AnalyticsInjector extends Lambda implements Function0 {
    public final ComponentCallbacks $this_injectLazy;

    public AnalyticsInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_injectLazy).get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }
}
