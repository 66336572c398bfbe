/*
 * Supplies the GameViewModel through Koin as a zero-argument function that a lazy holder calls on
 * first use.
 */
package com.cybetro.presentation.game.result;

import androidx.fragment.app.Fragment;

import app.game.GameViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LeaderBoardViewModelInjector extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        // A shared lookup uses the hosting activity's store, so every fragment of that activity
        // sees the same instance; the fragment must be attached first.
        return FragmentExtKt.getSharedViewModel(owner, Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null);
    }

    public LeaderBoardViewModelInjector(Fragment owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
