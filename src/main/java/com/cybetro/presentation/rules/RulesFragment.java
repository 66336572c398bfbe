/*
 * Shows game rules as three swipeable ViewPager2 pages built as SummaryRulesFragment instances
 * from layout ids. The pager starts on the PvP adapter, and two chips swap to the TvT adapter and
 * back through RulesCheckedChangeListener. RulesPageChangeCallback keeps three dot images in step
 * with the current page. The toolbar icon and the system back button both navigate up.
 */
package com.cybetro.presentation.rules;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.cybetro.R;

import app.rules.SummaryRulesFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;

public final class RulesFragment extends Fragment {
   /**
    * Maps a boxed view id to its view, valid only for the current view hierarchy.
    */
   public HashMap viewCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         // Clearing here stops a view recreated from the back stack from receiving views of the
         // destroyed hierarchy.
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      ((MaterialToolbar)this.findViewCached(R.id.rulesToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            NavHostFragment.findNavController(RulesFragment.this).navigateUp();
         }
      });
      ComponentActivity activity = this.requireActivity();
      OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
      // Navigates up when the back button is pressed
      final class BackPressedHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object callback) {
            NavHostFragment.findNavController(RulesFragment.this).navigateUp();
            return Unit.INSTANCE;
         }

         public BackPressedHandler() {
            // Arity 1: invoke receives the OnBackPressedCallback, which it ignores.
            super(1);
         }
      }
      // Tied to the view lifecycle owner, the callback is active only while the view is at least
      // started. It is removed when the view is destroyed, so callbacks do not pile up across
      // recreations.
      OnBackPressedDispatcherKt.addCallback(dispatcher, this.getViewLifecycleOwner(), true, new BackPressedHandler());
      // New adapters are made for each view. Built with this fragment, their pages live in its
      // child FragmentManager and follow its lifecycle.
      RulesFragment.PvpPagerAdapter pvpAdapter = new RulesFragment.PvpPagerAdapter(this);
      RulesFragment.TvtPagerAdapter tvtAdapter = new RulesFragment.TvtPagerAdapter(this);
      ViewPager2 viewPager = (ViewPager2)this.findViewCached(R.id.rulesViewPager);
      viewPager.setAdapter(pvpAdapter);
      ((Chip)this.findViewCached(R.id.chipRulesPvP)).setOnCheckedChangeListener(new RulesCheckedChangeListener(0, this, pvpAdapter));
      ((Chip)this.findViewCached(R.id.chipRulesTvT)).setOnCheckedChangeListener(new RulesCheckedChangeListener(1, this, tvtAdapter));
      // Three dots match the getItemCount of 3 in both adapters; changing the page count without
      // this array leaves pages with no dot.
      ImageView[] circles = new ImageView[]{(ImageView)this.findViewCached(R.id.pagerCircle1), (ImageView)this.findViewCached(R.id.pagerCircle2), (ImageView)this.findViewCached(R.id.pagerCircle3)};
      List imageViews = CollectionsKt.listOf(circles);
      ViewPager2 pager = (ViewPager2)this.findViewCached(R.id.rulesViewPager);
      // Registers the callback that highlights the dot of the current page
      pager.registerOnPageChangeCallback(new RulesPageChangeCallback(imageViews));
   }

   // Looks views up in the fragment's root view once and caches them by id
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public RulesFragment() {
      super(R.layout.fragment_rules);
   }

   public final class PvpPagerAdapter extends FragmentStateAdapter {
      @Override
      public Fragment createFragment(int position) {
         // Position 0 maps to the PvP general layout and 1 to the PvP before layout. Any other
         // position, here only 2, maps to the explanation layout shared with the TvT adapter.
         return SummaryRulesFragment.newInstance(position != 0 ? (position != 1 ? R.layout.fragment_rules_child_explanation : R.layout.fragment_rules_child_pvp_before) : R.layout.fragment_rules_child_pvp_general);
      }

      @Override
      public int getItemCount() {
         return 3;
      }

      public PvpPagerAdapter(Fragment fragment) {
         super(fragment);
      }
   }

   public final class TvtPagerAdapter extends FragmentStateAdapter {
      @Override
      public Fragment createFragment(int position) {
         // Same mapping as PvpPagerAdapter, with TvT layouts at positions 0 and 1.
         return SummaryRulesFragment.newInstance(position != 0 ? (position != 1 ? R.layout.fragment_rules_child_explanation : R.layout.fragment_rules_child_tvt_before) : R.layout.fragment_rules_child_tvt_general);
      }

      @Override
      public int getItemCount() {
         return 3;
      }

      public TvtPagerAdapter(Fragment fragment) {
         super(fragment);
      }
   }
}
