/*
 * Supplies a GameResultViewModel for the given ViewModelStoreOwner through Koin, as a
 * zero-argument function that a lazy holder calls on first use.
 */
package com.cybetro.presentation.game.result;

import app.game.result.GameResultViewModel;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

public final class GameViewModelInjector extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        // The instance comes from the owner's own store, so a fragment owner gets one that its
        // activity's other fragments do not share.
        return ViewModelStoreOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(GameResultViewModel.class), null, null);
    }

    public GameViewModelInjector(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
