/*
 * Creates, when invoked, the PauseViewModel held by the given ViewModelStoreOwner through Koin.
 * The view model therefore lives only as long as that owner, here the pause dialog, and the
 * qualifier and parameters are ignored.
 */
package com.cybetro.presentation.game.pause;

import app.pausedialog.PauseViewModel;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResultViewModelProvider extends Lambda implements Function0 {
    public final androidx.lifecycle.ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        // Repeated calls with the same owner return the instance already in its store.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(PauseViewModel.class), null, null);
    }

    public ResultViewModelProvider(androidx.lifecycle.ViewModelStoreOwner lifecycleOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }
}
