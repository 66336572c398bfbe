/*
 * Declares the category operations: fetching categories as a suspending call, reading them
 * directly, filtering them by a list of strings, and picking words for a difficulty.
 */
package app.game.domain;

import com.cybetro.domain.entity.GameDifficulty;
import com.cybetro.domain.entity.category.Category;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CategoryRepository extends SuspendCategoryRepository {
    Object fetchCategories(Continuation<? super List<Category>> continuation);
    List<Category> getCategories();
    List<String> pickWords(List<String> list, GameDifficulty gameDifficulty, int i);
    List<Category> filterCategories(List<String> list);
}
