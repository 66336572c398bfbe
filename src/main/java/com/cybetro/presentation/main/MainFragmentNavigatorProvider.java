package com.cybetro.presentation.main;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

/**
 * Creates the Analytics instance for the given component the first time the lazy delegate is read.
 * The qualifier and parameters arguments are not kept.
 */
public final class MainFragmentNavigatorProvider extends Lambda implements Function0 {
   public final ComponentCallbacks $this_inject;

   @Override
   public final Object e() {
      return c.F(this.$this_inject).a.c().a(Reflection.a(Analytics.class), null, null);
   }

   public MainFragmentNavigatorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
   }
}
