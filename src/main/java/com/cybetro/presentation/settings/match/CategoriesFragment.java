/*
 * Lets the user pick match categories in a bottom sheet and hands the chosen ids back to the
 * previous screen. The ids passed in as navigation arguments seed the view model's selectedIds.
 * Paid and free categories are shown in two lists fed by observers, and the adapters' toggle
 * actions reach back into this fragment through holder objects. Each resume republishes the items
 * and starts a fetch of paid categories. Cancelling the sheet or pressing the select button
 * returns selectedIds as the navigation result.
 */
package com.cybetro.presentation.settings.match;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cybetro.R;

import app.billing.Analytics;
import app.ui.layout.LeftOffsetDecoration;
import app.hats.categories.CategoriesBillingHolder;
import app.hats.categories.CategoriesFragmentArgs;
import app.hats.categories.CategoriesFragmentHolder;
import app.hats.categories.CategoriesViewModel;
import app.hats.categories.CategoryToggleAction;
import app.hats.categories.CategoryToggleWithBillingAction;
import app.hats.categories.FetchPaidCategories;
import app.presentation.category.FreeCategoryAdapter;
import app.presentation.category.PaidCategoryAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import androidx.navigation.NavArgsLazy;

public final class CategoriesFragment extends BottomSheetDialogFragment {
    /**
     * Set once to 0; it is read by defaultIndex and by the select button handler.
     */
    public static final int COMPANION_ID;
    public HashMap viewCache;
    /**
     * Created on first use without synchronisation, so it must only be read from the main thread;
     * because the model lives in a ViewModelStore, it outlasts view recreation.
     */
    public final Lazy viewModel$delegate = Analytics.ViewUtils.lazyWith(LazyThreadSafetyMode.NONE, new CategoriesFragment$CategoriesViewModelProvider(this, null, null));
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CategoriesFragmentArgs.class), new CategoriesFragment$ArgumentsProvider(this));
    /**
     * The adapters are built lazily so their toggle actions can capture this fragment after
     * construction; each fragment builds one of each and sets it on every new RecyclerView.
     */
    public final Lazy paidAdapter$delegate;
    public final Lazy freeAdapter$delegate;

    static {
        COMPANION_ID = 0;
    }

    public final CategoriesViewModel getViewModel() {
        return (CategoriesViewModel) this.viewModel$delegate.getValue();
    }

    /** The names the toggle actions use for COMPANION_ID and getViewModel(). */
    public static final int defaultIndex = COMPANION_ID;

    /**
     * Returns the same lazily created instance as getViewModel.
     */
    public final CategoriesViewModel getCategoriesViewModel() {
        return getViewModel();
    }

    public CategoriesFragment() {
        final class PaidCategoriesAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The paid adapter's toggle action is wrapped around a CategoriesBillingHolder,
                // and the free one's around a CategoriesFragmentHolder; both holders keep this
                // fragment.
                return new PaidCategoryAdapter(new CategoryToggleWithBillingAction(new CategoriesBillingHolder(CategoriesFragment.this)));
            }

            public PaidCategoriesAdapterFactory() {
                super(0);
            }
        }
        this.paidAdapter$delegate = Analytics.ViewUtils.lazyDefault(new PaidCategoriesAdapterFactory());
        final class FreeCategoriesAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new FreeCategoryAdapter(new CategoryToggleAction(new CategoriesFragmentHolder(CategoriesFragment.this)));
            }

            public FreeCategoriesAdapterFactory() {
                super(0);
            }
        }
        this.freeAdapter$delegate = Analytics.ViewUtils.lazyDefault(new FreeCategoriesAdapterFactory());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Cancelling, for example by back press or a tap outside the sheet, still returns the
        // current selection, so toggles made before cancelling are kept.
        Analytics.ViewUtils.popBackWithResult(this, getViewModel().selectedIds, null, 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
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
        return layoutInflater.inflate(R.layout.fragment_dialog_categories, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CategoriesViewModel viewModel = getViewModel();
        String[] ids = ((CategoriesFragmentArgs) this.args.getValue()).ids;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Clearing before adding resets the selection to the passed ids each time the view is
        // created. For example, ids ["a","b"] over a model still holding ["c"] leave a and b,
        // without c.
        viewModel.selectedIds.clear();
        Collection selectedIds = viewModel.selectedIds;
        Intrinsics.checkNotNullParameter(selectedIds, "$this$addAll");
        Intrinsics.checkNotNullParameter(ids, "elements");
        selectedIds.addAll(Arrays.asList(ids));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.paidCategoriesRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "paidCategoriesRecyclerView");
        recyclerView.setAdapter((PaidCategoryAdapter) this.paidAdapter$delegate.getValue());
        // A new view brings a new RecyclerView, so the decoration is added once per view instead
        // of stacking.
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.paidCategoriesRecyclerView);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // 24 dp is converted to pixels and truncated to an int; at a density of 2.75 that gives a
        // 66 pixel left offset for the paid list.
        int offset = (int) Analytics.ViewUtils.dp(context, 24);
        recyclerView2.addItemDecoration(new LeftOffsetDecoration(offset));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.freeCategoriesRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "freeCategoriesRecyclerView");
        recyclerView3.setAdapter((FreeCategoryAdapter) this.freeAdapter$delegate.getValue());
        ((MaterialButton) findCachedView(R.id.selectCategoriesButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoriesFragment fragment = CategoriesFragment.this;
                int companionId = CategoriesFragment.COMPANION_ID;
                // Hands back the selection exactly as onCancel does, then dismisses the sheet
                // itself.
                Analytics.ViewUtils.popBackWithResult(fragment, fragment.getViewModel().selectedIds, null, 2);
                CategoriesFragment.this.dismiss();
            }
        });
        // The observers are bound to the view lifecycle, so they are removed with the view, and
        // registering again in the next onViewCreated does not duplicate updates.
        getViewModel().categories.observe(getViewLifecycleOwner(), new CategoriesFragment$ListObserver<>(0, this));
        getViewModel().categoryItems.observe(getViewLifecycleOwner(), new CategoriesFragment$ListObserver<>(1, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the fetch below is relaunched each time the sheet returns to
        // the foreground; the coroutine runs in the view model's scope, not the fragment's.
        getViewModel().publishItems();
        CategoriesViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPaidCategories(viewModel, null));
    }
}
