/*
 * Adapts the data-layer repository of the same simple name to GameDataSource. It forwards
 * categories, hats and change notifications unchanged and returns one randomly chosen word from
 * that repository's word list.
 */
package app.game.domain;

import com.cybetro.data.dto.HatDto;
import com.cybetro.domain.entity.category.Category;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.util.List;

public final class GameDataRepository implements GameDataSource {

    /**
     * Fully qualified because this class shares its simple name; every method reads through it.
     */
    public final app.data.repo.GameDataRepository repository;

    public GameDataRepository(app.data.repo.GameDataRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    public List<Category> getCategories() {
        return this.repository.getCategories();
    }

    @Override
    public List<HatDto> getHats() {
        return this.repository.getHats();
    }

    /**
     * An empty word list makes random throw NoSuchElementException.
     */
    @Override
    public String getCategoryNames() {
        // Picks one entry at random
        return CollectionsKt.random(this.repository.getWords(), Random.Default);
    }

    @Override
    public Flow<Unit> observeState() {
        return this.repository.observeChanges();
    }
}
