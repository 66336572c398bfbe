/*
 * Opens the categories dialog from the player-vs-player match settings and checks how taps change
 * the selection in the free and paid lists. Selection is read from the list items rather than
 * their views, sorted by name, and compared as a list's string form. Confirming and cancelling
 * both return to match settings, whose summary text then shows the chosen names.
 */
package com.cybetro.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cybetro.R;
import com.cybetro.presentation.items.CategoryUiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.mockito.Mockito;

/** The categories dialog (CategoriesFragment), opened from match settings. */
public class CategoriesTest extends SetupScreens {
    private static final int FREE = R.id.freeCategoriesRecyclerView;
    private static final int PAID = R.id.paidCategoriesRecyclerView;

    @Test
    public void tapsSelectAndDeselectALockedCategoryStartsAPurchaseAndConfirmHandsTheSelectionBack() {
        openCategories();
        assertEquals(1, rows(PAID));
        eventually(() -> assertEquals("[Animals, Food, General]", selected(FREE))); // nothing chosen counts as all
        tapFree("Animals");
        eventually(() -> assertEquals("[Food, General]", selected(FREE))); // turning one off keeps the others
        tapFree("General");
        eventually(() -> assertEquals("[Food]", selected(FREE)));
        // Tapping Animals again adds it back and a further tap removes it, so taps toggle.
        tapFree("Animals");
        eventually(() -> assertEquals("[Animals, Food]", selected(FREE)));
        tapFree("Animals");
        eventually(() -> assertEquals("[Food]", selected(FREE)));

        Mockito.clearInvocations(firebaseAnalytics);
        // A locked category starts a purchase: the event is sent and its paidIcon appears, but it
        // is never selected.
        tapRow(PAID, 0);
        assertTrue(events().toString().contains("purchaseCategory"));
        eventually(() -> assertEquals(View.VISIBLE, row(PAID, 0).findViewById(R.id.paidIcon).getVisibility()));
        eventually(() -> assertEquals("[]", selected(PAID)));

        // Only Food remains selected, so the summary shows that one name.
        click(R.id.selectCategoriesButton);
        assertEquals("matchSettingsFragment", destinationName());
        assertEquals("Food", text(R.id.categoriesSummaryText));
    }

    @Test
    public void cancellingHandsTheSelectionBackTooAndReopeningShowsIt() {
        openCategories();
        tapFree("General");
        eventually(() -> assertEquals("[Animals, Food]", selected(FREE)));
        // Back hands the selection over just as confirming does.
        back();
        assertEquals("matchSettingsFragment", destinationName());
        // Either order is accepted for two names.
        assertTrue(text(R.id.categoriesSummaryText).matches("Animals, Food|Food, Animals"));
        click(R.id.chooseCategoriesButton);
        eventually(() -> assertEquals("[Animals, Food]", selected(FREE)));
        tapFree("General");
        click(R.id.selectCategoriesButton);
        // With all three selected again the summary shows two names followed by "+1" for the
        // third.
        assertTrue(text(R.id.categoriesSummaryText).matches("\\w+, \\w+ \\+1"));
    }

    private void openCategories() {
        launchToMainMenu();
        click(R.id.playerButton);
        click(R.id.chooseCategoriesButton);
        assertEquals("categoriesFragment", destinationName());
        settle();
    }

    private void tapFree(String name) {
        tapRow(FREE, rowNamed(FREE, R.id.categoryName, name));
    }

    /** The names a list shows as selected, sorted. */
    private String selected(int listId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(listId); i++) {
            CategoryUiItem category = (CategoryUiItem) item(listId, i);
            if (category.getSelected()) {
                names.add(category.getName());
            }
        }
        // Sorting makes the result independent of list order; the string form looks like
        // "[Animals, Food]".
        Collections.sort(names);
        return names.toString();
    }
}
