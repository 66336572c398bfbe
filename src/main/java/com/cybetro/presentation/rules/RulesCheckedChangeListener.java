/*
 * Swaps the rules pager's adapter when a chip becomes checked. Unchecking does nothing, so the
 * chip checked last decides which page set is shown.
 */
package com.cybetro.presentation.rules;

import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cybetro.R;

// Switches the rules pager to the PvP (0) or TvT (1) pages when a chip gets checked
public final class RulesCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int gameMode;
   public final Object fragment;
   /**
    * Stored as Object and cast by gameMode: mode 0 expects a PvpPagerAdapter and mode 1 a
    * TvtPagerAdapter. A mismatched pair throws ClassCastException on check.
    */
   public final Object adapter;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch(this.gameMode) {
      case 0:
         if (isChecked) {
            ViewPager2 pager = (ViewPager2)((RulesFragment)this.fragment).findViewCached(R.id.rulesViewPager);
            pager.setAdapter((RulesFragment.PvpPagerAdapter)this.adapter);
            return;
         }
         break;
      case 1:
         if (isChecked) {
            ViewPager2 pager = (ViewPager2)((RulesFragment)this.fragment).findViewCached(R.id.rulesViewPager);
            pager.setAdapter((RulesFragment.TvtPagerAdapter)this.adapter);
         }
         break;
      default:
         // Any other mode throws NullPointerException.
         throw null;
      }

   }

   public RulesCheckedChangeListener(int gameMode, Object fragment, Object adapter) {
      this.gameMode = gameMode;
      this.fragment = fragment;
      this.adapter = adapter;
   }
}
