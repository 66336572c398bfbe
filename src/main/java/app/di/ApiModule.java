/*
 * Koin definition lambda that resolves the data-layer app.data.repo.GameDataRepository from the
 * scope and wraps it in the domain-layer GameDataRepository, which has the same simple name. The
 * second invoke argument is ignored.
 */
package app.di;

import app.game.domain.GameDataRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiModule  extends Lambda implements Function2 {

    public static final ApiModule INSTANCE = new ApiModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope $receiver = (Scope) receiver;
        return new GameDataRepository((app.data.repo.GameDataRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.data.repo.GameDataRepository.class), null, null));
    }

    public ApiModule() {
        super(2);
    }
}
