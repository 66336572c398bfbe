/*
 * Resolves, when invoked, the MatchSettingsViewModel shared with the fragment's activity through
 * Koin. The pause dialog reads and resets the same settings instance the match setup uses, and the
 * constructor's qualifier and parameters are ignored.
 */
package com.cybetro.presentation.game.pause;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return FragmentExtKt.getSharedViewModel(this.fragment, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }

    public SettingsProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
