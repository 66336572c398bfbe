package app.settings.control;

import com.cybetro.domain.entity.GeneralSettings;

import h.Unit;
import h.w.Continuation;

/**
 * Writes follow the suspend convention and return either the suspended marker or the finished
 * result. getGeneralSettings is a plain call.
 */
public interface SettingsController {

    GeneralSettings getGeneralSettings();

    Object disableOption(Continuation<? super Unit> continuation);

    Object enableOption(Continuation<? super Unit> continuation);

    Object disableSecondOption(Continuation<? super Unit> continuation);

    Object enableSecondOption(Continuation<? super Unit> continuation);

    Object setRussianLanguage(Continuation<? super Unit> continuation);

    Object setEnglishLanguage(Continuation<? super Unit> continuation);
}
