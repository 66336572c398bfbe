/*
 * Shows one hat's picture, name and description in a bottom sheet. The hat arrives as a navigation
 * argument, which hatArgs parses lazily through the arguments provider. onViewCreated then fills
 * the inflated layout from it. Views are looked up through findCachedView, whose map is emptied in
 * onDestroyView so that lookups never reach a destroyed view hierarchy.
 */
package com.cybetro.presentation.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.Analytics;
import app.hats.settings.HatInfoFragmentArgs;

import com.cybetro.R;
import com.cybetro.domain.entity.hat.Hat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import androidx.navigation.NavArgsLazy;

public final class HatInfoFragment extends BottomSheetDialogFragment {
    /**
     * Maps view ids to the views found for them; it is created on the first lookup and shared by
     * all lookups until the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Reads HatInfoFragmentArgs from the fragment's arguments only when getValue is called, and
     * getValue throws if the fragment has no arguments.
     */
    public final NavArgsLazy hatArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(HatInfoFragmentArgs.class), new HatInfoFragment$ArgumentsProvider(this));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Clearing drops the views of the old hierarchy; without it, a recreated view would be
            // served stale cached views.
            hashMap.clear();
        }
    }

    /** Finds a view in this fragment's view and caches it by id until the view is destroyed. */
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before onCreateView, or after the view is gone, there is nothing to search, and
                // nothing is cached.
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_hat_info, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…t_info, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Throws IllegalStateException through the arguments provider if the fragment was opened
        // without arguments.
        Hat hat = ((HatInfoFragmentArgs) this.hatArgs.getValue()).hat;
        // The image view is looked up twice, but the second lookup is served from the cache.
        Analytics.ViewUtils.imageRequest((ImageView) findCachedView(R.id.hatImageView)).load(hat.getDrawable()).into((ImageView) findCachedView(R.id.hatImageView));
        TextView textView = (TextView) findCachedView(R.id.hatInfoTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "hatInfoTitle");
        textView.setText(hat.getHatName());
        TextView textView2 = (TextView) findCachedView(R.id.hatDescriptionText);
        Intrinsics.checkNotNullExpressionValue(textView2, "hatDescriptionText");
        textView2.setText(hat.getDescription());
    }
}
