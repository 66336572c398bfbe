/*
 * Back-press handler body that does nothing, so an enabled callback built on it swallows back
 * presses.
 */
package com.cybetro.presentation.game.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBackCallback extends Lambda implements Function1 {
    /**
     * A single shared instance, since it holds no state.
     */
    public static final NoOpBackCallback INSTANCE = new NoOpBackCallback();

    @Override
    public Object invoke(Object callback) {
        return Unit.INSTANCE;
    }

    public NoOpBackCallback() {
        super(1);
    }
}
