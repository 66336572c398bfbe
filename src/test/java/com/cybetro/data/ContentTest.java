/*
 * Launches the app and then reads its loaded content straight from Koin: categories and their
 * words, paid categories and their bought flag, hats, the category names text, and the read stamps
 * kept in the default shared preferences. Each test checks one rule of that content: names per
 * language, word picking and its top-up, cache stamps, and how a purchase reaches the bought flag.
 */
package com.cybetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.game.domain.GameDataSource;
import app.settings.control.SettingsController;

import com.android.billingclient.api.StubStore;
import com.cybetro.data.dto.HatDto;
import com.cybetro.domain.entity.GameDifficulty;
import com.cybetro.domain.entity.category.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The content the welcome screen loaded, by language, with purchases marked. */
public class ContentTest extends DataTestBase {
    private static List<String> ids(List<Category> categories) {
        return categories.stream().map(Category::getCategoryId).collect(Collectors.toList());
    }

    private static Set<String> names(List<Category> categories) {
        return categories.stream().map(Category::getName).collect(Collectors.toSet());
    }

    /**
     * Filters by one id and takes the first match; an unknown id throws IndexOutOfBoundsException.
     */
    private static Category byId(CategoryRepository categories, String id) {
        return categories.filterCategories(Collections.singletonList(id)).get(0);
    }

    @Test
    public void categoriesWordsHatsAndQuotes() {
        launchToMainMenu();
        CategoryRepository categories = koin(CategoryRepository.class);
        GameDataSource content = koin(GameDataSource.class);

        // Compared as sets, so category order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("General", "Animals", "Food")), names(categories.getCategories()));
        // The paid list is fetched apart from getCategories and holds only travel, not yet bought.
        List<Category> paid = await((s, c) -> categories.fetchCategories(c));
        assertEquals(Collections.singletonList("travel"), ids(paid));
        assertFalse(paid.get(0).getPayed());

        Category animals = byId(categories, "animals");
        List<String> words = categories.pickWords(Collections.singletonList("animals"), GameDifficulty.EASY, 10);
        // Ten distinct words, all from the animals easy list, so EASY reads the easy words.
        assertEquals(10, new HashSet<>(words).size());
        assertTrue(animals.getWords().getEasy().containsAll(words));

        List<HatDto> hats = content.getHats();
        // Twelve hats; the cowboy hat's English name is read from its name entry.
        assertEquals(12, hats.size());
        assertEquals("Cowboy hat", hats.stream().filter(h -> h.getId().equals("hat_cowboy")).findFirst().get().getHatName().getEn());
        // The text starts with a capital, then holds only printable ASCII (the range from space to
        // tilde) and ends in a full stop or exclamation mark.
        assertTrue(content.getCategoryNames().matches("[A-Z][ -~]+[.!]"));
    }

    /** Within the refresh window each collection is read from the cache, which keeps the time of the last server read. */
    @Test
    public void cachedReadsKeepTheTimeOfTheLastServerRead() {
        Context context = ApplicationProvider.getApplicationContext();
        // The package name plus _preferences is the file Android's default shared preferences use.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        long dayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        // commit writes synchronously, so the stamps are there before the app starts reading.
        preferences.edit().putLong("quotes", dayAgo).putLong("hats", dayAgo).putLong("categories_en", dayAgo).commit();
        launchToMainMenu();
        // Stamps from one day ago survive only if the refresh window is longer than a day and each
        // read came from the cache.
        assertEquals(dayAgo, preferences.getLong("quotes", -1));
        assertEquals(dayAgo, preferences.getLong("hats", -1));
        assertEquals(dayAgo, preferences.getLong("categories_en", -1));
        // -1 comes back only when no stamp exists; categories_ru had none, so it was read from the
        // server.
        assertNotEquals("never read: read from the server and stamped", -1, preferences.getLong("categories_ru", -1));
    }

    /** Too few words: the top-up from "general" adds none that the hat holds already. */
    @Test
    public void theHatNeverHoldsAWordTwice() {
        launchToMainMenu();
        List<String> words = koin(CategoryRepository.class).pickWords(Collections.singletonList("general"), GameDifficulty.HARD, 45);
        // Asking for 45 yields exactly general's hard words, so with too few available the result
        // is short rather than repeated.
        assertEquals(byId(koin(CategoryRepository.class), "general").getWords().getHard().size(), words.size());
        // A set of the same size shows no word appears twice.
        assertEquals(words.size(), new HashSet<>(words).size());
    }

    /** The chosen language picks the category set and the quotes' language without a reload. */
    @Test
    public void languageChoosesRussianContent() {
        launchToMainMenu();
        SettingsController settings = koin(SettingsController.class);
        // The locale change is awaited before any content is read.
        await((s, c) -> settings.setRussianLocale(c));
        CategoryRepository categories = koin(CategoryRepository.class);

        // The same three categories now carry their Russian names.
        assertEquals(new HashSet<>(Arrays.asList("Общая", "Животные", "Еда")), names(categories.getCategories()));
        List<String> words = categories.pickWords(Collections.singletonList("food"), GameDifficulty.NORMAL, 5);
        // Every word is lowercase Cyrillic, spaces or hyphens, so the food words come from the
        // Russian set.
        assertTrue(words.stream().allMatch(w -> w.matches("[а-яё -]+")));
        // Starts with a capital Cyrillic letter and contains lowercase Cyrillic.
        assertTrue(koin(GameDataSource.class).getCategoryNames().matches("[А-Я].*[а-я].*"));
    }

    /** Bought ids are loaded once and kept; after restore purchases refreshes them the category is marked bought. */
    @Test
    public void paidCategoryMarkedBoughtAfterRestore() {
        launchToMainMenu();
        CategoryRepository categories = koin(CategoryRepository.class);
        // The first fetch loads the bought ids, and travel is not among them.
        assertFalse(this.<List<Category>>await((s, c) -> categories.fetchCategories(c)).get(0).getPayed());

        StubStore.recordPurchaseForTest("travel");
        // A purchase recorded in the stub store is not seen yet: the bought ids loaded earlier are
        // kept.
        assertFalse(this.<List<Category>>await((s, c) -> categories.fetchCategories(c)).get(0).getPayed());
        ProductSource billing = koin(ProductSource.class);
        // Fetching the purchased products with true returns travel.
        assertEquals(Collections.singletonList("travel"),
                await((s, c) -> FlowKt.first(billing.getPurchasedProducts(true), c)));
        List<Category> paid = await((s, c) -> koin(CategoryRepository.class).fetchCategories(c));
        // A new fetch after the refresh marks travel as bought.
        assertTrue(paid.get(0).getPayed());
    }

    /**
     * pickWords: exactly the count asked, of the chosen difficulty, from the chosen categories;
     * short of words it tops up from `general` at the same difficulty.
     */
    @Test
    public void pickWordsCountsDifficultyAndTopUp() {
        launchToMainMenu();
        CategoryRepository categories = koin(CategoryRepository.class);
        Category general = byId(categories, "general"), animals = byId(categories, "animals"), food = byId(categories, "food");

        // Thirty distinct words drawn from both categories' medium lists, so NORMAL reads the
        // medium words.
        List<String> both = categories.pickWords(Arrays.asList("animals", "food"), GameDifficulty.NORMAL, 30);
        List<String> medium = new ArrayList<>(animals.getWords().getMedium());
        medium.addAll(food.getWords().getMedium());
        assertEquals(30, new HashSet<>(both).size());
        assertTrue(medium.containsAll(both));

        List<String> topped = categories.pickWords(Collections.singletonList("animals"), GameDifficulty.HARD, 20);
        assertEquals(20, new HashSet<>(topped).size());
        assertTrue(topped.containsAll(animals.getWords().getHard()));
        List<String> rest = new ArrayList<>(topped);
        rest.removeAll(animals.getWords().getHard());
        // Twenty asked from animals gives all of animals' hard words plus 4 from general, so
        // animals holds 16 hard words (20 − 4).
        assertEquals(4, rest.size());
        assertTrue(general.getWords().getHard().containsAll(rest));
    }
}
