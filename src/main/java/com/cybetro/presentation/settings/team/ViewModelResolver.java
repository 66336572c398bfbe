package com.cybetro.presentation.settings.team;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;
import h.a.a.a.u0.m.o1.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o.a.c.l.a;

/**
 * Returns what c.I gives for the fragment and the MatchSettingsViewModel class. getViewModel casts
 * the result, and its lazy delegate invokes this once.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return c.I(this.fragment, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }

    public ViewModelResolver(Fragment fragmentProps, a qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragmentProps;
    }
}
