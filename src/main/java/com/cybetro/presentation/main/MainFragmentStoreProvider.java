/*
 * Resolves RestoreGameViewModel through Koin against the ViewModelStoreOwner it was given.
 * MainFragment passes itself, so the view model lives in that fragment's own store rather than the
 * activity's.
 */
package com.cybetro.presentation.main;

import app.main.RestoreGameViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;

public final class MainFragmentStoreProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner $this_viewModel;

   @Override
   public Object invoke() {
      return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(RestoreGameViewModel.class), null, null);
   }

   /**
    * The qualifier and parameters are dropped, and null is passed for both.
    */
   public MainFragmentStoreProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = owner;
   }
}
