package app.di;

import app.game.domain.HistoryRepository;
import app.game.domain.SoundEffects;
import app.game.result.GameResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new GameResultViewModel on every call.
 */
public final class CardModule extends Lambda implements Function2<o.a.c.n.a, o.a.c.k.a, GameResultViewModel> {
    public static final CardModule INSTANCE = new CardModule();

    public CardModule() {
        super(2);
    }

    @Override
    public final GameResultViewModel invoke(o.a.c.n.a scope, o.a.c.k.a parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Arguments follow the constructor order: the app.game.domain HistoryRepository first,
        // then SoundEffects.
        return new GameResultViewModel((HistoryRepository) scope.a(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (SoundEffects) scope.a(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, null));
    }
}
