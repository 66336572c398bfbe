/*
 * Base for data-layer tests on a started app: it resets StubStore before each test, fetches the
 * app's objects from Koin, and lets Java call suspend functions through start and await, which
 * idle the main looper until the coroutine finishes.
 */
package com.cybetro.data;

import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.StubStore;
import com.cybetro.AppTestBase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Before;
import org.koin.java.KoinJavaComponent;

/** The app has started (App.onCreate ran); tests take the app's objects from its Koin graph. */
public abstract class DataTestBase extends AppTestBase {
    @Before
    public void resetStandIns() {
        // StubStore is driven through static calls, so what one test records or scripts would
        // reach the next test without this reset.
        StubStore.resetForTest();
    }

    protected static <T> T koin(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /** Starts a suspend call without blocking the main looper, which billing and data code post to. */
    protected <T> Deferred<T> start(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        // The unconfined dispatcher runs the block at once on the calling thread up to its first
        // suspension, then resumes it wherever it is resumed, here while await idles the looper.
        return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, block);
    }

    /** Runs a suspend call to its end, idling the main looper meanwhile, and returns its result. */
    protected <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        Deferred<T> result = start(block);
        for (int i = 0; i < 300 && !result.isCompleted(); i++) {
            idle(20);
        }
        // A failed call rethrows its exception from getCompleted; an unfinished one is caught here
        // first, with a readable message.
        assertTrue("suspend call did not finish", result.isCompleted());
        return result.getCompleted();
    }
}
