/*
 * Carries the same three parts as InitDataEnScope for the second category loader, reusing that
 * class's ParentScope and Counter types.
 */
package app.billing;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What CategoriesRuLoader takes from FirestoreDataRepoImpl.observeChanges; the same parts as
 * InitDataEnScope, whose repository holder and counter it shares.
 */
public final class InitDataRuScope {
    public final InitDataEnScope.ParentScope parentScope;
    public final Function0<Unit> callback;
    public final InitDataEnScope.Counter counter;

    public InitDataRuScope(FirestoreDataRepoImpl repository, Context context, FirebaseStorage storage, Function0<Unit> callback, InitDataEnScope.Counter counter) {
        // Its own ParentScope is built from the three values, while the counter is the object
        // passed in; giving it InitDataEnScope's counter makes both scopes count together.
        this.parentScope = new InitDataEnScope.ParentScope(repository, context, storage);
        this.callback = callback;
        this.counter = counter;
    }
}
