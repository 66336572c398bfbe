/*
 * Zero-argument supplier of a Fragment's arguments Bundle, which NavArgsLazy calls to read
 * navigation args.
 */
package com.cybetro.presentation.settings.team;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // The arguments are required. A fragment opened without them fails here when its args are
        // first read, with the fragment named in the message.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragmentProps) {
        super(0);
        this.fragment = fragmentProps;
    }
}
