/*
 * Declares storage for RestoreGameData with four operations (save, load, check, clear), plus
 * default aliases that forward to those four.
 */
package app.game.domain;

import com.cybetro.domain.entity.RestoreGameData;

public interface RestoreGameStorage {
    void clear();

    boolean hasSavedGame();

    RestoreGameData load();

    void save(RestoreGameData restoreGameData);

    // The names the screens call, mapped onto the methods above.
    default boolean isGameRestorable() {
        return hasSavedGame();
    }

    default RestoreGameData getRestoreData() {
        return load();
    }

    default void saveRestoreData(RestoreGameData restoreGameData) {
        save(restoreGameData);
    }

    default void clearRestoreData() {
        clear();
    }

    /**
     * Same effect as clearRestoreData; both call clear.
     */
    default void clearGame() {
        clear();
    }
}
