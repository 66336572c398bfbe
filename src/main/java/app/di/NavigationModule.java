package app.di;

import app.billing.Analytics;
import app.game.domain.HistoryRepository;
import app.history.HistoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new HistoryViewModel on every call.
 */
public final class NavigationModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, HistoryViewModel> {
    public static final NavigationModule INSTANCE = new NavigationModule();

    public NavigationModule() {
        super(2);
    }

    @Override
    public final HistoryViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This HistoryRepository is the app.game.domain one. ConfigModule wraps a different
        // HistoryRepository from app.game.repo.
        return new HistoryViewModel((HistoryRepository) scope.a(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (Analytics) scope.a(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
