package app.di;

import app.game.domain.SoundEffects;
import app.roundresult.RoundResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new RoundResultViewModel per call with the SoundEffects from scope. INSTANCE holds no
 * state, so one object serves every caller.
 */
public final class ThemeDetailModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, RoundResultViewModel> {
    public static final ThemeDetailModule INSTANCE = new ThemeDetailModule();

    public ThemeDetailModule() {
        super(2);
    }

    @Override
    public final RoundResultViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new RoundResultViewModel((SoundEffects) scope.a(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, null));
    }
}
