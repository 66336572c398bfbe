/*
 * Keeps at most one saved game in SharedPreferences, stored as Gson JSON under the single key
 * "restoreGameKey". Saving overwrites it, clearing removes it, and reading returns null when
 * nothing is stored.
 */
package app.billing;

import android.content.SharedPreferences;

import app.data.repo.RestoreGameStorage;

import com.cybetro.domain.entity.RestoreGameData;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreGameStore implements RestoreGameStorage {
    public final Gson gson;
    public final SharedPreferences prefs;

    public RestoreGameStore(Gson gson, SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.gson = gson;
        this.prefs = sharedPreferences;
    }

    @Override
    public void clearRestoreGameData() {
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // hasRestoreGameData returns false right after.
        this.prefs.edit().remove("restoreGameKey").apply();
    }

    @Override
    public boolean hasRestoreGameData() {
        return this.prefs.contains("restoreGameKey");
    }

    @Override
    public void saveRestoreGameData(RestoreGameData restoreGameData) {
        Intrinsics.checkParameterIsNotNull(restoreGameData, "restoreGameData");
        this.prefs.edit().putString("restoreGameKey", this.gson.toJson(restoreGameData)).apply();
    }

    @Override
    public RestoreGameData getRestoreGameData() {
        // The null default lets the absent case return null without parsing anything.
        String string = this.prefs.getString("restoreGameKey", null);
        if (string != null) {
            return this.gson.fromJson(string, RestoreGameData.class);
        }
        return null;
    }
}
