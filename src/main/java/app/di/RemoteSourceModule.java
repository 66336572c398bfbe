package app.di;

import app.di.data.repo.SettingsRepository;
import app.settings.control.DefaultSettingsController;

import o.a.c.n.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a DefaultSettingsController over the SettingsRepository the receiver returns. The result
 * is a concrete controller, new on every invoke.
 */
public final class RemoteSourceModule extends Lambda implements Function2 {

    public static final RemoteSourceModule INSTANCE = new RemoteSourceModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        a $receiver = (a) receiver;
        return new DefaultSettingsController((SettingsRepository) $receiver.a(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }

    public RemoteSourceModule() {
        super(2);
    }
}
