/*
 * Declares the reads the game needs: categories, hats, one word string, and a Flow of Unit
 * signals.
 */
package app.game.domain;

import com.cybetro.data.dto.HatDto;
import com.cybetro.domain.entity.category.Category;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

public interface GameDataSource {
    List<Category> getCategories();

    List<HatDto> getHats();

    String getCategoryNames();

    Flow<Unit> observeState();
}
