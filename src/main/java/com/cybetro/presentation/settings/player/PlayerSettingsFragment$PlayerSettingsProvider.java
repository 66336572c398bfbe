package com.cybetro.presentation.settings.player;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

/**
 * Lazily resolves the MatchSettingsViewModel that holds playersCount for the fragment.
 */
public final class PlayerSettingsFragment$PlayerSettingsProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    /**
     * The qualifier and function arguments are ignored. The lookup passes null for both.
     */
    public PlayerSettingsFragment$PlayerSettingsProvider(Fragment fragment, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public Object e() {
        return c.I(this.$this_viewModel, Reflection.a(MatchSettingsViewModel.class), null, null);
    }
}
