/*
 * Uses Koin's getSharedViewModel, which scopes MatchSettingsViewModel to the host activity.
 * Fragments of that activity making the same call get one instance, so MainFragment's
 * resetSettings reaches them too.
 */
package com.cybetro.presentation.main;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import org.koin.core.qualifier.Qualifier;

public final class MainFragmentViewModelProvider extends Lambda implements Function0 {
   public final Fragment $this_viewModel;

   @Override
   public Object invoke() {
      return FragmentExtKt.getSharedViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
   }

   /**
    * The qualifier and parameters are ignored.
    */
   public MainFragmentViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = fragment;
   }
}
