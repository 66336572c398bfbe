/*
 * Stores two boolean options and a language string through suspend setters, each taking a trailing
 * Continuation and returning Object, and reads GeneralSettings synchronously.
 */
package app.data.repo;

import com.cybetro.domain.entity.GeneralSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRepository {
    Object setOption(boolean val, Continuation<? super Unit> $completion);

    Object setLanguage(String language, Continuation<? super Unit> $completion);

    GeneralSettings getGeneralSettings();

    /** The name the callers use for getGeneralSettings. */
    default GeneralSettings getSettings() {
        return getGeneralSettings();
    }

    Object setSecondOption(boolean val, Continuation<? super Unit> $completion);
}
