/*
 * Koin definition lambda that builds SoundPlayer from the scope's Context and its app.data.repo
 * SettingsRepository. Both are resolved again on every invoke, so whether one SoundPlayer is
 * shared depends on how this lambda is registered, not on this class.
 */
package app.di;

import android.content.Context;

import app.data.repo.SettingsRepository;
import app.game.domain.SoundPlayer;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DataSourceModule  extends Lambda implements Function2 {

    public static final DataSourceModule INSTANCE = new DataSourceModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new SoundPlayer((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (SettingsRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }

    public DataSourceModule() {
        super(2);
    }
}
