/*
 * Provides a back-press handler whose body does nothing, so registering it as an enabled callback
 * consumes the press and keeps the user on the current screen.
 */
package com.cybetro.presentation.game.turn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press handler that swallows the press.
 */
public final class IgnoreBackPress extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every registration.
     */
    public static final IgnoreBackPress INSTANCE = new IgnoreBackPress();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$receiver");
        return Unit.INSTANCE;
    }

    public IgnoreBackPress() {
        super(1);
    }
}
