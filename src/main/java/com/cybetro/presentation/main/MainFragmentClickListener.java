/*
 * Turns a main menu tap into an analytics event followed by navigation through the fragment's
 * NavController, with the index picking both. Indexes 0 to 2 use argument-free action ids for
 * settings, rules and history. Indexes 3 to 5 open match settings carrying a GameType.
 */
package com.cybetro.presentation.main;

import android.view.View;

import com.cybetro.R;
import com.cybetro.presentation.items.GameType;

import app.billing.Analytics;
import app.main.ActionMainFragmentToMatchSettingsFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

// Handles the main menu buttons; the index tells which button was pressed
public final class MainFragmentClickListener implements View.OnClickListener {
   public final int index;
   /**
    * Held as Object and cast to MainFragment on every tap, so passing another type fails with
    * ClassCastException only at click time.
    */
   public final Object fragment;

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressSettings, null, 2, null);
         // ActionOnlyNavDirections carries just the action id, with an empty arguments Bundle.
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment));
         break;
      case 1:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressRules, null, 2, null);
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionOnlyNavDirections(R.id.action_mainFragment_to_rulesFragment));
         break;
      case 2:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressHistory, null, 2, null);
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionOnlyNavDirections(R.id.action_mainFragment_to_historyFragment));
         break;
      case 3:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressTvT, null, 2, null);
         // The team and player buttons pass their own mode; the thematic button below passes
         // NON_SELECTED instead.
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionMainFragmentToMatchSettingsFragment(GameType.TEAM_VS_TEAM));
         break;
      case 4:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressPvP, null, 2, null);
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionMainFragmentToMatchSettingsFragment(GameType.PLAYER_VS_PLAYER));
         break;
      case 5:
         Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p((MainFragment)this.fragment), Analytics.AnalyticsEvent.pressThemeGame, null, 2, null);
         Analytics.ExtensionsKt.navigate(NavHostFragment.findNavController((MainFragment)this.fragment), new ActionMainFragmentToMatchSettingsFragment(GameType.NON_SELECTED));
         break;
      default:
         // Any index outside 0 to 5 throws NullPointerException here. The constructor does no
         // range check, so a bad index shows up only on a tap.
         throw null;
      }

   }

   public MainFragmentClickListener(int index, Object fragment) {
      this.index = index;
      this.fragment = fragment;
   }
}
