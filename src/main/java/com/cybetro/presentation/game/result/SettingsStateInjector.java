/*
 * Supplies the MatchSettingsViewModel through Koin as a zero-argument function that a lazy holder
 * calls on first use.
 */
package com.cybetro.presentation.game.result;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class SettingsStateInjector extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        // It comes from the hosting activity's store, so a settings reset made through it is seen
        // by the activity's other fragments; the fragment must be attached first.
        return FragmentExtKt.getSharedViewModel(owner, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }

    public SettingsStateInjector(Fragment owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
