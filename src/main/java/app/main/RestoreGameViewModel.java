/*
 * Keeps the RestoreGameStorage passed to the constructor for the lifetime of the ViewModel, under
 * two field names that both point to that one instance; the class has no behavior of its own.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.game.domain.RestoreGameStorage;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreGameViewModel extends ViewModel {
    public final RestoreGameStorage restoreGameInteractor;
    /** The name the main menu reads; the same storage as restoreGameInteractor. */
    public final RestoreGameStorage repository;

    public RestoreGameViewModel(@NotNull RestoreGameStorage restoreGameInteractor) {
        Intrinsics.checkNotNullParameter(restoreGameInteractor, "restoreGameInteractor");
        this.restoreGameInteractor = restoreGameInteractor;
        this.repository = restoreGameInteractor;
    }
}
