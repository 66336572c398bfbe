/*
 * Resolves the CategoriesViewModel for the given ViewModelStoreOwner through Koin when the
 * fragment's lazy viewModel is first read. Because the model is held in the owner's
 * ViewModelStore, the same instance comes back when the view is recreated. That is why selectedIds
 * and the fetched categories survive view recreation.
 */
package com.cybetro.presentation.settings.match;

import app.hats.categories.CategoriesViewModel;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

public final class CategoriesFragment$CategoriesViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModel;

    public CategoriesFragment$CategoriesViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(CategoriesViewModel.class), null, null);
    }
}
