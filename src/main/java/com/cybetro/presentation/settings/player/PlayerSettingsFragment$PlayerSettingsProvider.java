/*
 * Supplies PlayerSettingsFragment's MatchSettingsViewModel through Koin's getSharedViewModel,
 * which takes the model from the host activity rather than from the fragment. The players count
 * edited here is therefore the same object that other fragments of that activity read.
 */
package com.cybetro.presentation.settings.player;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PlayerSettingsFragment$PlayerSettingsProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public PlayerSettingsFragment$PlayerSettingsProvider(Fragment fragment, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentExtKt.getSharedViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }
}
