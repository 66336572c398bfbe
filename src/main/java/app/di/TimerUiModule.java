/*
 * Koin definition that resolves GameDataSource, SettingsController and DrawableIdResolver by type
 * and passes them, in that order, to the CalreNixPlayersViewModel constructor.
 */
package app.di;

import app.game.domain.GameDataSource;
import app.settings.control.SettingsController;
import app.calrenix.CalreNixPlayersViewModel;
import app.ui.layout.DrawableIdResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new CalreNixPlayersViewModel on every call.
 */
public final class TimerUiModule extends Lambda<CalreNixPlayersViewModel> implements Function2<Scope, DefinitionParameters, CalreNixPlayersViewModel> {
    /**
     * No state is kept here, so one shared instance suffices.
     */
    public static final TimerUiModule INSTANCE = new TimerUiModule();

    public TimerUiModule() {
        // Arity 2: the Koin scope receiver and the definition parameters.
        super(2);
    }

    @Override
    public final CalreNixPlayersViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Lookups pass no qualifier or parameters, so the unqualified binding of each type is
        // used; the parameters given to invoke are checked for null and then ignored.
        return new CalreNixPlayersViewModel((GameDataSource) scope.get(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null), (SettingsController) scope.get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null), (DrawableIdResolver) scope.get(Reflection.getOrCreateKotlinClass(DrawableIdResolver.class), null, null));
    }
}
