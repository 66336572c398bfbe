/*
 * Holds the RestoreGameStorage that the pause dialog uses, and fails at construction if it is
 * null. As a ViewModel it keeps that reference across configuration changes.
 */
package app.pausedialog;

import androidx.lifecycle.ViewModel;

import app.game.domain.RestoreGameStorage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PauseViewModel extends ViewModel {

    @NotNull
    public final RestoreGameStorage interactor;

    public PauseViewModel(@NotNull RestoreGameStorage interactor) {
        super();
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
    }
}
