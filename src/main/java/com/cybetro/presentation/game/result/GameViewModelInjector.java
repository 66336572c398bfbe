package com.cybetro.presentation.game.result;

import app.game.result.GameResultViewModel;

import h.a.a.a.u0.m.o1.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.p.y;

import org.koin.core.qualifier.Qualifier;

/**
 * Supplies GameResultViewModel for resultViewModel. It goes through c.J, unlike the other
 * view-model injectors, and ignores qualifier and parameters.
 */
public final class GameViewModelInjector extends Lambda implements Function0 {
    public final y owner;

    @Override
    public Object invoke() {
        return c.J(owner, Reflection.getOrCreateKotlinClass(GameResultViewModel.class), null, null);
    }

    public GameViewModelInjector(y owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
