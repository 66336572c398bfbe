/*
 * Supplies the Analytics object from the Koin container tied to the given component, as a
 * zero-argument function that a lazy holder calls once, on first use.
 */
package com.cybetro.presentation.game.result;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AnalyticsInjector extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        // Looks the object up by its Kotlin class, with no qualifier and no parameters.
        return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }

    public AnalyticsInjector(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
