/*
 * Maps fetched categories to UI items and publishes them through mCategories; the block class lets
 * Java callers run that mapping as a coroutine.
 */
package app.hats.categories

import com.cybetro.presentation.items.CategoryUiItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CategoriesViewModel.fetchPaidCategories() {
    val categories = categoryInteractor.fetchCategories().map {
        // Only paid categories not yet payed are locked; an item is selected if its id is in
        // selectedIds, or, when selectedIds is empty, if it is payed.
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

/**
 * The coroutine block Java code launches (`new FetchPaidCategories(viewModel, null)`): it runs
 * fetchPaidCategories(). The continuation argument is unused.
 */
class FetchPaidCategories(
    private val viewModel: CategoriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchPaidCategories()
}
