/*
 * Keeps the user's category selection and publishes it as UI items. selectedIds uses an empty list
 * to mean every category is selected; toggleCategory first expands that empty state into explicit
 * ids before removing one, then starts FetchPaidCategories in the view model's scope and calls
 * publishItems. publishItems rebuilds categoryItems from the repository on each call and marks
 * each item by the current selection.
 */
package app.hats.categories;

import app.game.domain.CategoryRepository;
import app.billing.Analytics;
import app.billing.ProductSource;

import com.cybetro.domain.entity.category.Category;
import com.cybetro.presentation.items.CategoryUiItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class CategoriesViewModel extends ViewModel {
    public final CategoryRepository categoryInteractor;
    public final ProductSource billingService;
    /**
     * Empty means all categories are selected.
     */
    public final List<String> selectedIds = new ArrayList<>();

    public final MutableLiveData<List<CategoryUiItem>> categories = new MutableLiveData<>();
    /** The name fetchPaidCategories() publishes the paid list under; the same LiveData as categories. */
    public final MutableLiveData<List<CategoryUiItem>> mCategories = categories;
    /**
     * Rebuilt by publishItems from the repository's categories; it is separate from categories and
     * mCategories, which toggleCategory only reads for already selected entries.
     */
    public final MutableLiveData<List<CategoryUiItem>> categoryItems = new MutableLiveData<>();

    /**
     * Example with repository ids A, B and C and an empty selection: toggleCategory("B", false)
     * expands the list to [A, B, C] and then removes B, leaving [A, C]. Removing the last
     * remaining id leaves the list empty, which publishItems then shows as every category
     * selected.
     */
    public final void toggleCategory(String categoryId, boolean enabled) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // Turning one off while all count as selected keeps all the others selected.
        if (!enabled && selectedIds.isEmpty()) {
            for (Category category : categoryInteractor.getCategories()) {
                selectedIds.add(category.getCategoryId());
            }
            // Bought paid categories are shown selected too.
            if (categories.getValue() != null) {
                for (CategoryUiItem item : categories.getValue()) {
                    if (item.getSelected()) {
                        selectedIds.add(item.getCategoryId());
                    }
                }
            }
        }
        // If the list is still empty after expansion, because the repository returned no
        // categories and nothing was selected, this branch adds the id even when enabled is false.
        if (enabled || selectedIds.isEmpty()) {
            // Removed first, so an id turned on twice is listed once.
            selectedIds.remove(categoryId);
            selectedIds.add(categoryId);
        } else {
            selectedIds.remove(categoryId);
        }
        // The fetch runs as a coroutine in viewModelScope, so it is cancelled when the view model
        // is cleared; publishItems below runs at once and does not wait for it.
        LaunchDefaults.launch(ViewModelKt.getViewModelScope(this), null, 0,
                new FetchPaidCategories(this, null), 3, null);

        publishItems();
    }

    public CategoriesViewModel(
            CategoryRepository categoryInteractor,
            ProductSource billingService) {
        Intrinsics.checkNotNullParameter(categoryInteractor, "categoryInteractor");
        Intrinsics.checkNotNullParameter(billingService, "billingService");
        this.categoryInteractor = categoryInteractor;
        this.billingService = billingService;
    }

    public final void publishItems() {
        MutableLiveData<List<CategoryUiItem>> items = categoryItems;
        Iterable<Category> categories = categoryInteractor.getCategories();
        ArrayList arrayList = new ArrayList(Analytics.ViewUtils.collectionSizeOrDefault(categories, 10));
        for (Category item : categories) {
            // An empty selection counts as every category being selected
            arrayList.add(new CategoryUiItem(item.getCategoryId(), item.getName(), item.getDescription(), item.getIconUrl(), false,
                    selectedIds.isEmpty() || selectedIds.contains(item.getCategoryId())));
        }

        items.setValue(arrayList);
    }
}
