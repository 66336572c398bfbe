package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerCallback implements e.f.a.a.i.e_2 {
    public final Function0 onFailureAction;

    /**
     * The constructor does not check the action for null. A null action throws in c after the
     * exception is handled.
     */
    public ErrorHandlerCallback(Function0 function0) {
        this.onFailureAction = function0;
    }

    @Override
    public final void c(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
        p.a.a.d.c(exc, "error", new Object[0]);
        // The action receives no exception and runs only after p.a.a.d.c has been given the
        // exception.
        this.onFailureAction.invoke();
    }
}
