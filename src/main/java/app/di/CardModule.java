/*
 * Koin definition that builds a GameResultViewModel from the scope's app.game.domain
 * HistoryRepository and SoundEffects bindings.
 */
package app.di;

import app.game.domain.HistoryRepository;
import app.game.domain.SoundEffects;
import app.game.result.GameResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CardModule extends Lambda<GameResultViewModel> implements Function2<Scope, DefinitionParameters, GameResultViewModel> {
    public static final CardModule INSTANCE = new CardModule();

    public CardModule() {
        super(2);
    }

    @Override
    public final GameResultViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each dependency is looked up by type with no qualifier and no parameters, and a new view
        // model is returned on every call. ThemeModule and ThemeDetailModule look up SoundEffects
        // the same way.
        return new GameResultViewModel((HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (SoundEffects) scope.get(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, null));
    }
}
