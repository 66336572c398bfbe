package com.cybetro.presentation.settings.match;

import app.hats.categories.CategoriesViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import l.p.y;

import o.a.c.l.Qualifier;

/**
 * Lazily resolves the CategoriesViewModel for the given owner.
 */
public final class CategoriesFragment$CategoriesViewModelProvider extends Lambda implements Function0 {
    public final y $this_viewModel;

    /**
     * The qualifier and function arguments are ignored. The lookup always passes null for both.
     */
    public CategoriesFragment$CategoriesViewModelProvider(y owner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = owner;
    }

    @Override
    public Object e() {
        return c.J(this.$this_viewModel, Reflection.a(CategoriesViewModel.class), null, null);
    }
}
