/*
 * Synchronous save, presence check, read and clear of RestoreGameData; none of the methods takes a
 * key.
 */
package app.data.repo;

import com.cybetro.domain.entity.RestoreGameData;

public interface RestoreGameStorage {
    void saveRestoreGameData(RestoreGameData data);

    boolean hasRestoreGameData();

    RestoreGameData getRestoreGameData();

    void clearRestoreGameData();
}
