/*
 * Two actions for the restore-game card, each logging an analytics event before acting. The stored
 * fragment is cast to MainFragment on every invoke.
 */
package com.cybetro.presentation.main;

import androidx.cardview.widget.CardView;

import com.cybetro.R;

import app.billing.Analytics;
import app.main.ActionMainFragmentToSummaryRulesFragment;
import app.main.RestoreGameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

// Index 0 discards the unfinished game, index 1 resumes it
public final class MainFragmentRestoreListener extends Lambda implements Function0 {
   public final int index;
   public final Object fragment;

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressCancelUnfinishedGame, null, 2, null);
         ((RestoreGameViewModel)((MainFragment)this.fragment).gameStore$delegate.getValue()).repository.clearGame();
         // Hiding the card right after clearing keeps it in step with isGameRestorable, which
         // onViewCreated checks on the next view creation.
         Analytics.ExtensionsKt.hide((CardView)((MainFragment)this.fragment).findViewCached(R.id.restoreGameCard));
         // Function0 must return an object, so each branch returns Unit.INSTANCE.
         return Unit.INSTANCE;
      case 1:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressContinueUnfinishedGame, null, 2, null);
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionMainFragmentToSummaryRulesFragment(true));
         return Unit.INSTANCE;
      default:
         // Any index other than 0 or 1 throws NullPointerException, and only when invoked.
         throw null;
      }
   }

   public MainFragmentRestoreListener(int index, Object fragment) {
      super(0);
      this.index = index;
      this.fragment = fragment;
   }
}
