/*
 * Koin definition that builds a RoundResultViewModel from the scope's SoundEffects binding.
 */
package app.di;

import app.game.domain.SoundEffects;
import app.roundresult.RoundResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ThemeDetailModule extends Lambda<RoundResultViewModel> implements Function2<Scope, DefinitionParameters, RoundResultViewModel> {
    /**
     * Stateless, so the one instance serves every call.
     */
    public static final ThemeDetailModule INSTANCE = new ThemeDetailModule();

    public ThemeDetailModule() {
        super(2);
    }

    @Override
    public final RoundResultViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A new view model is built per call. The SoundEffects lookup has no qualifier, matching
        // ThemeModule and CardModule, and the definition parameters are not read.
        return new RoundResultViewModel((SoundEffects) scope.get(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, null));
    }
}
