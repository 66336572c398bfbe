package app.di;

import app.game.domain.GameDataSource;
import app.settings.control.SettingsController;
import app.calrenix.CalreNixPlayersViewModel;
import app.ui.layout.DrawableIdResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new CalreNixPlayersViewModel on every call.
 */
public final class TimerUiModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, CalreNixPlayersViewModel> {
    public static final TimerUiModule INSTANCE = new TimerUiModule();

    public TimerUiModule() {
        super(2);
    }

    @Override
    public final CalreNixPlayersViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The order GameDataSource, SettingsController, DrawableIdResolver must match the
        // constructor. TimerModule passes the same set to CustomisePlayerViewModel.
        return new CalreNixPlayersViewModel((GameDataSource) scope.a(Reflection.getOrCreateKotlinClass(GameDataSource.class), null, null), (SettingsController) scope.a(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null), (DrawableIdResolver) scope.a(Reflection.getOrCreateKotlinClass(DrawableIdResolver.class), null, null));
    }
}
