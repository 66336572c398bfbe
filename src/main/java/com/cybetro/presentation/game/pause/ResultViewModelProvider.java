package com.cybetro.presentation.game.pause;

import app.pausedialog.PauseViewModel;

import h.a.a.a.u0.m.o1.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies PauseViewModel for the given owner. PauseDialogFragment passes itself, so the model is
 * tied to the dialog.
 */
public final class ResultViewModelProvider extends Lambda implements Function0 {
    public final l.p.y owner;

    @Override
    public final Object invoke() {
        return c.J(this.owner, Reflection.a(PauseViewModel.class), null, null);
    }

    public ResultViewModelProvider(l.p.y lifecycleOwner, o.a.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }
}
