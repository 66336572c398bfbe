/*
 * On each page selection, sets every dot to the disabled drawable except the one whose index
 * equals the position. For example, position 1 with three dots gives disabled, enabled, disabled.
 */
package com.cybetro.presentation.rules;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.cybetro.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RulesPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final List circles;

   @Override
   public void onPageSelected(int position) {
      Iterable items = this.circles;
      int index = 0;

      for (Object item : items) {
         int nextIndex = index + 1;
         // Reached only after Integer.MAX_VALUE items, so a three-dot list never trips this
         // overflow check.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         ((ImageView)item).setImageResource(index == position ? R.drawable.ic_circle_enabled : R.drawable.ic_circle_disabled);
         index = nextIndex;
      }

   }

   public RulesPageChangeCallback(List circles) {
      super();
      this.circles = circles;
   }
}
