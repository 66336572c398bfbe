/*
 * Creates or returns the HistoryViewModel kept in the given ViewModelStoreOwner's store, through
 * Koin's getViewModel with no qualifier or parameters. HistoryFragment passes itself, so the view
 * model lives in that fragment's store rather than the activity's.
 */
package com.cybetro.presentation.history;

import app.history.HistoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

public final class HistoryViewModelInjector extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_injectLazy;

    public HistoryViewModelInjector(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_injectLazy, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, null);
    }
}
