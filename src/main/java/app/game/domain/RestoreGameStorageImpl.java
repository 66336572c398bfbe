/*
 * Implements RestoreGameStorage by forwarding each of its four operations to the data-layer
 * storage of the same simple name. The interface's default aliases therefore reach the data layer
 * through these same methods.
 */
package app.game.domain;

import com.cybetro.domain.entity.RestoreGameData;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreGameStorageImpl implements
        RestoreGameStorage {
    public final app.data.repo.RestoreGameStorage localSource;

    public RestoreGameStorageImpl(app.data.repo.RestoreGameStorage localSource) {
        Intrinsics.checkNotNullParameter(localSource, "repo");
        this.localSource = localSource;
    }

    @Override
    public void save(RestoreGameData restoreGameData) {
        // Throws on a null argument before anything reaches the data layer.
        Intrinsics.checkNotNullParameter(restoreGameData, "restoreGameData");
        this.localSource.saveRestoreGameData(restoreGameData);
    }

    @Override
    public boolean hasSavedGame() {
        return this.localSource.hasRestoreGameData();
    }

    @Override
    public RestoreGameData load() {
        return this.localSource.getRestoreGameData();
    }

    @Override
    public void clear() {
        this.localSource.clearRestoreGameData();
    }
}
