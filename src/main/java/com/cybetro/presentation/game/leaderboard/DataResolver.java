package com.cybetro.presentation.game.leaderboard;

import androidx.fragment.app.Fragment;

import app.game.GameViewModel;

import h.a.a.a.u0.m.o1.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the GameViewModel for the fragment it was built with. PauseDialogFragment's
 * GameDataProvider asks for the same type.
 */
public final class DataResolver extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return c.I(this.fragment, Reflection.a(GameViewModel.class), null, null);
    }

    public DataResolver(Fragment fragment, o.a.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
