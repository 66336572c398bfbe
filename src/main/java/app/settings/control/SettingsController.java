/*
 * Declares the settings actions as Kotlin suspend functions seen from Java, plus default methods
 * that map the SuspendSettingsController names onto them. Sound maps to the first option,
 * analytics to the second option, and the Russian or English locale to the language setters. Each
 * default passes the same Continuation along and returns the callee's result unchanged,
 * COROUTINE_SUSPENDED included.
 */
package app.settings.control;

import com.cybetro.domain.entity.GeneralSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsController extends app.game.domain.SuspendSettingsController {

    GeneralSettings getGeneralSettings();

    Object disableOption(Continuation<? super Unit> continuation);

    Object enableOption(Continuation<? super Unit> continuation);

    Object disableSecondOption(Continuation<? super Unit> continuation);

    Object enableSecondOption(Continuation<? super Unit> continuation);

    Object setRussianLanguage(Continuation<? super Unit> continuation);

    Object setEnglishLanguage(Continuation<? super Unit> continuation);

    /** The name the callers use for getGeneralSettings. */
    default GeneralSettings getSettings() {
        return getGeneralSettings();
    }

    // The names the settings screen calls (suspend in Kotlin), mapped onto the methods above.
    @Override
    default Object setRussianLocale(Continuation<? super Unit> continuation) {
        return setRussianLanguage(continuation);
    }

    @Override
    default Object setEnglishLocale(Continuation<? super Unit> continuation) {
        return setEnglishLanguage(continuation);
    }

    /**
     * Analytics is the second option, so in DefaultSettingsController this ends in
     * setSecondOption(true).
     */
    @Override
    default Object enableAnalytics(Continuation<? super Unit> continuation) {
        return enableSecondOption(continuation);
    }

    @Override
    default Object disableAnalytics(Continuation<? super Unit> continuation) {
        return disableSecondOption(continuation);
    }

    /**
     * Sound is the first option, so in DefaultSettingsController this ends in setOption(true).
     */
    @Override
    default Object enableSound(Continuation<? super Unit> continuation) {
        return enableOption(continuation);
    }

    @Override
    default Object disableSound(Continuation<? super Unit> continuation) {
        return disableOption(continuation);
    }
}
