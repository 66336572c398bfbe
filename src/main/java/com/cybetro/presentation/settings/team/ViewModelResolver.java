/*
 * Zero-argument factory for a lazy delegate. On first use it asks Koin for the
 * MatchSettingsViewModel shared with the fragment's host activity, so fragments in that activity
 * get one instance.
 */
package com.cybetro.presentation.settings.team;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Resolving through the host activity requires the fragment to be attached when the lazy
        // value is first read.
        return FragmentExtKt.getSharedViewModel(this.fragment, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }

    public ViewModelResolver(Fragment fragmentProps, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragmentProps;
    }
}
