/*
 * Resolves, when invoked, the GameViewModel shared with the fragment's activity through Koin. The
 * pause dialog reaches the game session state this way, and the constructor's qualifier and
 * parameters are ignored.
 */
package com.cybetro.presentation.game.pause;

import androidx.fragment.app.Fragment;

import app.game.GameViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameDataProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Shared scope returns the same instance the game screens use, not a new one.
        return FragmentExtKt.getSharedViewModel(this.fragment, Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null);
    }

    public GameDataProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
