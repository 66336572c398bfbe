package app.billing;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ErrorHandlerCallback implements OnFailureListener {
    public final Function0 onFailureAction;

    /**
     * The constructor does not check the action for null. A null action throws in c after the
     * exception is handled.
     */
    public ErrorHandlerCallback(Function0 function0) {
        this.onFailureAction = function0;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
        Timber.e(exc, "error", new Object[0]);
        // The action receives no exception and runs only after Timber.e has been given the
        // exception.
        this.onFailureAction.invoke();
    }
}
