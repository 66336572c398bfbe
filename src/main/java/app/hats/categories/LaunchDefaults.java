/*
 * Launches the block in the scope, choosing the context and start from a bit mask, and returns the
 * new Job.
 */
package app.hats.categories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Java form of Kotlin's {@code launch$default}, for the Java callers that launch a coroutine block
 * with a default mask: a set bit means that argument takes its default (bit 0 the context, which
 * is then EmptyCoroutineContext; bit 1 the start, which is then CoroutineStart.DEFAULT, otherwise
 * the start's ordinal).
 */
public final class LaunchDefaults {
    private LaunchDefaults() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object unused) {
        // A null context also becomes EmptyCoroutineContext even when bit 0 is clear. The trailing
        // Object is ignored. For example, mask 3 launches with EmptyCoroutineContext and
        // CoroutineStart.DEFAULT whatever is passed, while mask 0 with start 1 picks
        // CoroutineStart.values()[1].
        return BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }
}
