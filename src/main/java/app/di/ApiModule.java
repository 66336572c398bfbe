package app.di;

import app.di.data.game.GameDataRepository;
import app.di.data.repo.GameDataStore;

import o.a.c.n.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the GameDataStore the receiver returns in a new GameDataRepository. Each invoke creates
 * another repository over that store.
 */
public final class ApiModule  extends Lambda implements Function2 {

    public static final ApiModule INSTANCE = new ApiModule();

    @Override
    public Object invoke(Object receiver, Object it) {
        a $receiver = (a) receiver;
        return new GameDataRepository((GameDataStore) $receiver.a(Reflection.getOrCreateKotlinClass(GameDataStore.class), null, null));
    }

    public ApiModule() {
        super(2);
    }
}
