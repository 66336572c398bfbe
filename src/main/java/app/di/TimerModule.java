/*
 * Koin definition that builds a new CustomisePlayerViewModel on each call from the scope's
 * GameDataSource, SettingsController and DrawableIdResolver bindings.
 */
package app.di;

import app.game.domain.GameDataSource;
import app.settings.control.SettingsController;
import presentation.navigation.customiseplayer.CustomisePlayerViewModel;
import app.ui.layout.DrawableIdResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TimerModule extends Lambda<CustomisePlayerViewModel> implements Function2<Scope, DefinitionParameters, CustomisePlayerViewModel> {
    /**
     * Holds no state, so this single instance can be reused.
     */
    public static final TimerModule INSTANCE = new TimerModule();

    public TimerModule() {
        // Arity 2 matches Function2: the scope receiver and the definition parameters.
        super(2);
    }

    @Override
    public final CustomisePlayerViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Fails fast if Koin passes a null scope or parameters; the parameters are not used beyond
        // this check, and each lookup passes no qualifier and no parameters.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // TimerUiModule passes the same three dependencies, in the same order, to
        // CalreNixPlayersViewModel: GameDataSource, SettingsController, DrawableIdResolver.
        return new CustomisePlayerViewModel((GameDataSource) scope.get(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null), (SettingsController) scope.get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null), (DrawableIdResolver) scope.get(Reflection.getOrCreateKotlinClass(DrawableIdResolver.class), null, null));
    }
}
