package app.game.result;

import e.f.a.c.a.g.r;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A single shared instance. a() only checks its argument for null and does nothing else.
 */
public final class ReviewFlowCompleteListener<ResultT>
  implements e.f.a.c.a.g.a<Void> {

    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener<>();

    @Override
    public final void a(@NotNull r<Void> it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
