/*
 * Each invoke asks the Koin container behind the given ComponentCallbacks for an Analytics
 * instance. MainFragment wraps this in a Lazy, so the lookup runs once, on first use.
 */
package com.cybetro.presentation.main;

import android.content.ComponentCallbacks;

import app.billing.Analytics;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class MainFragmentNavigatorProvider extends Lambda implements Function0 {
   public final ComponentCallbacks $this_inject;

   @Override
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
   }

   /**
    * The qualifier and parameters are ignored, and the lookup always passes null for both.
    */
   public MainFragmentNavigatorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
   }
}
