/*
 * Drives the main menu screen. The constructor sets up three Koin-backed Lazy values: an Analytics
 * instance, a shared MatchSettingsViewModel and a RestoreGameViewModel. It also builds the privacy
 * link listener. onViewCreated resets match settings and shows the restore card only if a game can
 * be restored. It then hands taps to MainFragmentRestoreListener and MainFragmentClickListener by
 * index. Those listeners reach back in through access$getNavigator$p, gameStore$delegate and
 * findViewCached.
 */
package com.cybetro.presentation.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;

import app.billing.Analytics;
import app.main.RestoreGameViewModel;
import app.hats.settings.MatchSettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.HashMap;



public final class MainFragment extends Fragment {
   /**
    * Maps a boxed view id to its view. It is created on the first lookup and emptied in
    * onDestroyView, so a recreated hierarchy never gets views from the old one.
    */
   public HashMap viewCache;
   public final Lazy navigator$delegate;
   public final Lazy homeViewModel$delegate;
   public final Lazy gameStore$delegate;
   public final View.OnClickListener privacyClickListener;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      ((MatchSettingsViewModel)this.homeViewModel$delegate.getValue()).resetSettings();
      // Checked on every view creation, so coming back to this screen shows or hides the card
      // afresh.
      Analytics.ExtensionsKt.setVisible((CardView)this.findViewCached(R.id.restoreGameCard), ((RestoreGameViewModel)this.gameStore$delegate.getValue()).repository.isGameRestorable());
      // The title gets index 0, which discards the saved game, and the button gets index 1, which
      // resumes it.
      Analytics.ExtensionsKt.setDebouncedClick((MaterialTextView)this.findViewCached(R.id.restoreTitle), 0L, new MainFragmentRestoreListener(0, this), 1);
      Analytics.ExtensionsKt.setDebouncedClick((MaterialButton)this.findViewCached(R.id.restoreGameButton), 0L, new MainFragmentRestoreListener(1, this), 1);
      TextView termsLinkText = (TextView)this.findViewCached(R.id.termsLinkText);
      String privacyAction = this.getString(R.string.menu_privacy_action);
      Spanned privacyText;
      // Html.fromHtml(String, int) exists only from API 24, where flag 0 is FROM_HTML_MODE_LEGACY;
      // older devices use the one-argument form.
      if (Build.VERSION.SDK_INT >= 24) {
         privacyText = Html.fromHtml(privacyAction, 0);
      } else {
         privacyText = Html.fromHtml(privacyAction);
      }

      // The description and link texts share privacyClickListener. The six buttons below get
      // MainFragmentClickListener indexes 0 to 5 (settings, help, history, team, player,
      // thematic), which must match that class's switch.
      termsLinkText.setText(privacyText);
      ((TextView)this.findViewCached(R.id.termsDescriptionText)).setOnClickListener(this.privacyClickListener);
      ((TextView)this.findViewCached(R.id.termsLinkText)).setOnClickListener(this.privacyClickListener);
      ((MaterialButton)this.findViewCached(R.id.settingsButton)).setOnClickListener(new MainFragmentClickListener(0, this));
      ((MaterialButton)this.findViewCached(R.id.helpButton)).setOnClickListener(new MainFragmentClickListener(1, this));
      ((MaterialButton)this.findViewCached(R.id.historyButton)).setOnClickListener(new MainFragmentClickListener(2, this));
      ((MaterialButton)this.findViewCached(R.id.teamButton)).setOnClickListener(new MainFragmentClickListener(3, this));
      ((MaterialButton)this.findViewCached(R.id.playerButton)).setOnClickListener(new MainFragmentClickListener(4, this));
      ((MaterialButton)this.findViewCached(R.id.thematicButton)).setOnClickListener(new MainFragmentClickListener(5, this));
   }

   // Looks views up in the fragment's root view once and caches them by id
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A stored null counts as a miss, so an id absent from the layout is searched again on each
      // call.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            // Before the view exists or after it is destroyed there is no root view, so null is
            // returned and nothing is cached.
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final Analytics access$getNavigator$p(MainFragment fragment) {
      return (Analytics)fragment.navigator$delegate.getValue();
   }

   public MainFragment() {
      super(R.layout.fragment_main);
      // NONE skips locking, so these delegates must be read only from the main thread, where the
      // lifecycle callbacks and click handlers here run.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.navigator$delegate = Analytics.ExtensionsKt.lazy(mode, new MainFragmentNavigatorProvider(this, null, null));
      this.homeViewModel$delegate = Analytics.ExtensionsKt.lazy(mode, new MainFragmentViewModelProvider(this, null, null));
      this.gameStore$delegate = Analytics.ExtensionsKt.lazy(mode, new MainFragmentStoreProvider(this, null, null));
      this.privacyClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Analytics.ExtensionsKt.trackEvent(MainFragment.access$getNavigator$p(MainFragment.this), Analytics.AnalyticsEvent.pressTerms, null, 2, null);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MainFragment.this.getString(R.string.privacy_text_url)));
            Object host = MainFragment.this.getHost();
            // Checked before startActivity, so a tap that arrives after detachment fails with a
            // message naming this fragment.
            if (host == null) {
               throw new IllegalStateException("Fragment " + MainFragment.this + " not attached to Activity");
            } else {
               MainFragment.this.startActivity(intent);
            }
         }
      };
   }
}
