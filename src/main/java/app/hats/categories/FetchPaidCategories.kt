package app.hats.categories

import com.cybetro.presentation.items.CategoryUiItem

suspend fun CategoriesViewModel.fetchPaidCategories() {
    val categories = categoryInteractor.getCategories().map {
        // Fifth flag: paid but not yet bought. With no selection, bought categories count as
        // selected.
        CategoryUiItem(
            it.categoryId,
            it.name,
            it.description,
            it.iconUrl,
            it.isPaid && !it.payed,
            it.categoryId in selectedIds || (selectedIds.isEmpty() && it.payed)
        )
    }
    mCategories.value = categories
}
