/*
 * Koin definition that needs only the scope's Analytics binding to build its view model.
 */
package app.di;

import app.billing.Analytics;
import app.hats.settings.MatchSettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the app.hats.settings MatchSettingsViewModel, a different class from the one
 * GameModule builds. This one needs only Analytics.
 */
public final class SoundModule extends Lambda<MatchSettingsViewModel> implements Function2<Scope, DefinitionParameters, MatchSettingsViewModel> {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final SoundModule INSTANCE = new SoundModule();

    public SoundModule() {
        super(2);
    }

    @Override
    public final MatchSettingsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        // The parameters are checked for null and then ignored.
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The Analytics lookup has no qualifier, so it resolves the same binding as GameModule and
        // NavigationModule.
        return new MatchSettingsViewModel((Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
