/*
 * Three-argument click callback for a category row that can either start a purchase or toggle the
 * selection. When the third argument is true it launches BuyCategory with the hosting activity in
 * the categories view model's scope; otherwise it toggles the category through toggleCategory with
 * the selected flag negated.
 */
package app.hats.categories;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.cybetro.presentation.settings.match.CategoriesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CategoryToggleWithBillingAction extends Lambda implements Function3 {
    public final CategoriesBillingHolder owner;

    public CategoryToggleWithBillingAction(CategoriesBillingHolder $receiver) {
        super(3);
        this.owner = $receiver;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        String categoryId = (String) o1;
        boolean isSelected = (boolean) o2;
        boolean isPurchased = (boolean) o3;
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // On the purchase path the selected flag is not used.
        if (isPurchased) {
            CategoriesFragment fragment = this.owner.this$0;
            int DEFAULT_INDEX = CategoriesFragment.defaultIndex;
            final CategoriesViewModel categoriesViewModel = fragment.getCategoriesViewModel();
            // getActivity returns null when the fragment is not attached to an activity; then
            // nothing is launched and the tap has no effect.
            final FragmentActivity activity = this.owner.this$0.getActivity();
            Objects.requireNonNull(categoriesViewModel);
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            // Purchasing needs the hosting activity
            if (activity != null) {
                // The purchase coroutine belongs to the view model's scope and is cancelled when
                // that view model is cleared.
                LaunchDefaults.launch(ViewModelKt.getViewModelScope(categoriesViewModel), null,
                        0,
                        new BuyCategory(activity, null, categoriesViewModel, categoryId), 3, null);
            }
        } else {
            CategoriesFragment fragment = this.owner.this$0;
            int DEFAULT_INDEX = CategoriesFragment.defaultIndex;
            // Same negation as the plain toggle callback: a row shown as selected is switched off.
            fragment.getCategoriesViewModel().toggleCategory(categoryId, !isSelected);
        }
        return Unit.INSTANCE;
    }

}
