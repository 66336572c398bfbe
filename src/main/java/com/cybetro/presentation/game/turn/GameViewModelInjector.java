package com.cybetro.presentation.game.turn;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

public final class GameViewModelInjector extends Lambda implements Function0 {
    public final Fragment $this_injectLazy;

    public GameViewModelInjector(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = fragment;
    }

    /**
     * Resolves MatchSettingsViewModel, not GameViewModel, for the fragment. The qualifier and
     * parameters given to the constructor are not kept.
     */
    @Override
    public Object invoke() {
        return c.I(this.$this_injectLazy, Reflection.a(MatchSettingsViewModel.class), null, null);
    }
}
