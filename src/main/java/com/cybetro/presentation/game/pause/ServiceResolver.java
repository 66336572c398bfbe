/*
 * Fetches the Analytics service from the Koin container reachable from a component, when invoked.
 * The pause dialog wraps it in a lazy field, so the service is fetched only on first use.
 */
package com.cybetro.presentation.game.pause;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceResolver extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // A plain container get, with no qualifier and no parameters, whatever the constructor
        // received.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }

    public ServiceResolver(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
