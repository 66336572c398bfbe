/*
 * Supplies a fragment's argument Bundle for lazy navigation-argument parsing. It fails fast
 * instead of returning null when the fragment was created without arguments.
 */
package com.cybetro.presentation.game.pause;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        StringBuilder message = new StringBuilder("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        // The message names the fragment, so a crash shows which screen lacked arguments.
        throw new IllegalStateException(message.toString());
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
