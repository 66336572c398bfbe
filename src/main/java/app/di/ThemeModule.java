/*
 * Koin definition that builds a RoundViewModel from the scope's SoundEffects binding.
 */
package app.di;

import app.game.domain.SoundEffects;
import app.game.round.RoundViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ThemeModule extends Lambda<RoundViewModel> implements Function2<Scope, DefinitionParameters, RoundViewModel> {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final ThemeModule INSTANCE = new ThemeModule();

    public ThemeModule() {
        super(2);
    }

    @Override
    public final RoundViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Returns a new view model on each call. SoundEffects is found by type alone, with no
        // qualifier or parameters, and invoke's own parameters are ignored.
        return new RoundViewModel((SoundEffects) scope.get(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, null));
    }
}
