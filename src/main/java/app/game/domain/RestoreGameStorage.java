package app.game.domain;

import com.cybetro.domain.entity.RestoreGameData;

/**
 * A single saved-game slot: save, load, check and clear take no key.
 */
public interface RestoreGameStorage {
    void clear();

    boolean hasSavedGame();

    RestoreGameData load();

    void save(RestoreGameData restoreGameData);
}
