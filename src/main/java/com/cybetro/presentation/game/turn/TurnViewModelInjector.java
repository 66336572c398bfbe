/*
 * Resolves the GameViewModel through Koin's getSharedViewModel and ties it to the fragment's
 * activity. The turn state it holds is therefore the same object that other fragments see when
 * they obtain it this way. NextTurnFragment reads the current turn from it.
 */
package com.cybetro.presentation.game.turn;

import androidx.fragment.app.Fragment;

import app.game.GameViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class TurnViewModelInjector extends Lambda implements Function0 {
    public final Fragment $this_injectLazy;

    public TurnViewModelInjector(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentExtKt.getSharedViewModel(this.$this_injectLazy, Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null);
    }
}
