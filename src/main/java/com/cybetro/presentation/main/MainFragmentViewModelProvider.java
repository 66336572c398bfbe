package com.cybetro.presentation.main;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import h.a.a.a.u0.m.o1.c;
import h.y.b.Function0;
import h.y.c.Lambda;
import h.y.c.Reflection;

import o.a.c.l.Qualifier;

/**
 * Supplies the MatchSettingsViewModel for the fragment when the delegate is first read. The
 * qualifier and parameters arguments are ignored.
 */
public final class MainFragmentViewModelProvider extends Lambda implements Function0 {
   public final Fragment $this_viewModel;

   @Override
   public Object e() {
      return c.I(this.$this_viewModel, Reflection.a(MatchSettingsViewModel.class), null, null);
   }

   public MainFragmentViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = fragment;
   }
}
