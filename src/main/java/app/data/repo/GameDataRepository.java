/*
 * Supplies game content as plain lists of categories, words and hat DTOs, plus a Flow of Unit
 * values from observeChanges.
 */
package app.data.repo;

import com.cybetro.data.dto.HatDto;
import com.cybetro.domain.entity.category.Category;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface GameDataRepository {
    List<Category> getCategories();

    Flow<Unit> observeChanges();

    List<String> getWords();

    List<HatDto> getHats();
}
