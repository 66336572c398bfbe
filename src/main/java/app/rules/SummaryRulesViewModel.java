/*
 * Holds a RestoreGameStorage for the summary rules screen, kept for the ViewModel's lifetime; this
 * class itself never reads or writes it.
 */
package app.rules;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.game.domain.RestoreGameStorage;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryRulesViewModel extends ViewModel {
    public final RestoreGameStorage restoreGameInteractor;

    public SummaryRulesViewModel(@NotNull RestoreGameStorage interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.restoreGameInteractor = interactor;
    }
}
