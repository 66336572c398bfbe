package com.cybetro.presentation.game.turn;

import androidx.fragment.app.Fragment;

import app.game.GameViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

public final class TurnViewModelInjector extends Lambda implements Function0 {
    public final Fragment $this_injectLazy;

    public TurnViewModelInjector(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = fragment;
    }

    /**
     * Resolves GameViewModel for the fragment on first lazy access. The constructor's qualifier
     * and parameters are not kept.
     */
    @Override
    public Object invoke() {
        return c.I(this.$this_injectLazy, Reflection.a(GameViewModel.class), null, null);
    }
}
