package com.cybetro.presentation.history;

import app.history.HistoryViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import l.p.y;

import o.a.c.l.Qualifier;

public final class HistoryViewModelInjector extends Lambda implements Function0 {
    public final y $this_injectLazy;

    public HistoryViewModelInjector(y owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = owner;
    }

    /**
     * Resolves HistoryViewModel through c.J for the given owner. The constructor's qualifier and
     * parameters are not kept.
     */
    @Override
    public Object invoke() {
        return c.J(this.$this_injectLazy, Reflection.a(HistoryViewModel.class), null, null);
    }
}
