/*
 * Supplies the MatchSettingsViewModel through Koin's getSharedViewModel, which ties it to the
 * fragment's host activity rather than to the fragment. NextTurnFragment keeps it in
 * gameViewModel$delegate and reads the game mode from its settings to pick the guesser layout.
 */
package com.cybetro.presentation.game.turn;

import androidx.fragment.app.Fragment;

import app.hats.settings.MatchSettingsViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class GameViewModelInjector extends Lambda implements Function0 {
    public final Fragment $this_injectLazy;

    public GameViewModelInjector(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentExtKt.getSharedViewModel(this.$this_injectLazy, Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, null);
    }
}
