package com.cybetro.presentation.game.turn;

import h.Unit;
import h.y.b.Function1;
import h.y.c.Intrinsics;
import h.y.c.Lambda;

import l.a.b;

/**
 * Back press handler that swallows the press.
 */
public final class IgnoreBackPress extends Lambda implements Function1 {
    public static final IgnoreBackPress INSTANCE = new IgnoreBackPress();

    /**
     * Checks that the receiver is non-null and does nothing else, so back presses have no effect.
     */
    @Override
    public Object invoke(Object o) {
        Intrinsics.e((b) o, "$receiver");
        return Unit.a;
    }

    public IgnoreBackPress() {
        super(1);
    }
}
