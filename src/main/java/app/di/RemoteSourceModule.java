/*
 * Koin definition lambda that builds DefaultSettingsController around the scope's app.data.repo
 * SettingsRepository. The controller gets no other dependency, and invoke ignores its second
 * argument, so the controller depends only on how that repository is defined.
 */
package app.di;

import app.data.repo.SettingsRepository;
import app.settings.control.DefaultSettingsController;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RemoteSourceModule extends Lambda implements Function2 {

    public static final RemoteSourceModule INSTANCE = new RemoteSourceModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new DefaultSettingsController((SettingsRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }

    public RemoteSourceModule() {
        super(2);
    }
}
