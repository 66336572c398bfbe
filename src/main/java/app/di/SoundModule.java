package app.di;

import app.billing.Analytics;
import app.presentation.hats.MatchSettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the app.presentation.hats MatchSettingsViewModel, a different class from the one
 * GameModule builds. This one needs only Analytics.
 */
public final class SoundModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, MatchSettingsViewModel> {
    public static final SoundModule INSTANCE = new SoundModule();

    public SoundModule() {
        super(2);
    }

    @Override
    public final MatchSettingsViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new MatchSettingsViewModel((Analytics) scope.a(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
