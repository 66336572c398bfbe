/*
 * Turns each enable, disable and language action into one suspend call on the SettingsRepository,
 * and reads GeneralSettings straight from the repository. Each suspend method follows Kotlin's
 * convention as seen from Java: it forwards the caller's Continuation and returns
 * COROUTINE_SUSPENDED when the repository suspends. Otherwise it returns Unit.INSTANCE and
 * discards whatever the repository returned.
 */
package app.settings.control;

import app.data.repo.SettingsRepository;

import com.cybetro.domain.entity.GeneralSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSettingsController implements SettingsController {
    /**
     * The repository behind every call; it is set once by the constructor.
     */
    public final SettingsRepository repository;

    public DefaultSettingsController(SettingsRepository repo) {
        // Fails at construction on a null repository, instead of on the first setting change.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Object disableOption(Continuation<? super Unit> $completion) {
        Object result = repository.setOption(false, $completion);
        // Example: if setOption finishes without suspending, the caller receives Unit.INSTANCE at
        // once. If it suspends, the marker tells the caller to wait for the Continuation to be
        // resumed.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public GeneralSettings getGeneralSettings() {
        return repository.getGeneralSettings();
    }

    @Override
    public Object enableOption(Continuation<? super Unit> $completion) {
        Object result = repository.setOption(true, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object enableSecondOption(Continuation<? super Unit> $completion) {
        // The second option is a separate boolean from setOption; true enables it and
        // disableSecondOption passes false.
        Object result = repository.setSecondOption(true, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object disableSecondOption(Continuation<? super Unit> $completion) {
        Object result = repository.setSecondOption(false, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setRussianLanguage(Continuation<? super Unit> $completion) {
        // The language is passed as the plain string ru; the English setter below passes en.
        Object result = repository.setLanguage("ru", $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setEnglishLanguage(Continuation<? super Unit> $completion) {
        Object result = repository.setLanguage("en", $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
