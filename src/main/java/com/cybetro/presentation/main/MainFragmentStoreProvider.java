package com.cybetro.presentation.main;

import app.main.RestoreGameViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import l.p.y;
import o.a.c.l.Qualifier;

/**
 * Supplies the RestoreGameViewModel for the given owner on first read. The qualifier and
 * parameters arguments are ignored.
 */
public final class MainFragmentStoreProvider extends Lambda implements Function0 {
   public final y $this_viewModel;

   @Override
   public Object e() {
      return c.J(this.$this_viewModel, Reflection.a(RestoreGameViewModel.class), null, null);
   }

   public MainFragmentStoreProvider(y owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = owner;
   }
}
