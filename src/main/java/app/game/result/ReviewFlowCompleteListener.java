/*
 * Does nothing on completion except check that the finished task is not null. It keeps no state,
 * so every review flow task can reuse the one shared INSTANCE.
 */
package app.game.result;

import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReviewFlowCompleteListener<ResultT>
  implements com.google.android.play.core.tasks.OnCompleteListener<Void> {

    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener<>();

    @Override
    public final void onComplete(@NotNull Task<Void> it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
