/*
 * Looks up the Analytics instance from the Koin container reached through the given component. It
 * is the lazy source behind PlayerSettingsFragment's analytics, so the lookup runs when the
 * fragment first asks for analytics.
 */
package com.cybetro.presentation.settings.player;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PlayerSettingsFragment$AnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public PlayerSettingsFragment$AnalyticsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }
}
