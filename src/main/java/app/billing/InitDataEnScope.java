/*
 * Bundles what one collection loader needs from a repository's observeChanges call into a single
 * object: a ParentScope with the repository, context and storage, a completion callback, and a
 * Counter. Counter is a plain mutable int whose getValue and setValue have the shape Kotlin
 * property delegation expects, so loaders can read and bump it as a local variable. Loaders share
 * one count only when they are handed the same Counter object, as InitDataRuScope's constructor
 * allows.
 */
package app.billing;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * What CategoriesEnLoader takes from FirestoreDataRepoImpl.observeChanges: the repository it fills
 * with its context and storage (parentScope), the call to make once all four collections have loaded (callback), and the
 * count of loaded collections that the flow's four queries share (counter).
 */
public final class InitDataEnScope {
    public final ParentScope parentScope;
    public final Function0<Unit> callback;
    public final Counter counter;

    public InitDataEnScope(FirestoreDataRepoImpl repository, Context context, FirebaseStorage storage, Function0<Unit> callback, Counter counter) {
        // A new ParentScope is made for each scope; only the counter arrives as an existing object
        // that can be shared.
        this.parentScope = new ParentScope(repository, context, storage);
        this.callback = callback;
        this.counter = counter;
    }

    /**
     * The observeChanges call a loader runs for: its repository, the context icons are preloaded
     * with and the storage that makes the icon references.
     */
    public static final class ParentScope {
        public final FirestoreDataRepoImpl this$0;
        public final Context context;
        public final FirebaseStorage storage;

        public ParentScope(FirestoreDataRepoImpl repository, Context context, FirebaseStorage storage) {
            this.this$0 = repository;
            this.context = context;
            this.storage = storage;
        }
    }

    /**
     * How many of the four collections (categories_en, categories_ru, quotes, hats) have loaded.
     * Kotlin may also use it as the delegate of a local Int (var n by counter).
     */
    public static final class Counter {
        /**
         * Starts at 0 and changes only through direct writes or setValue.
         */
        public int count;

        /**
         * thisRef and property are ignored, so one Counter gives the same value to every property
         * delegated to it.
         */
        public int getValue(Object thisRef, KProperty<?> property) {
            return count;
        }

        public void setValue(Object thisRef, KProperty<?> property, int value) {
            count = value;
        }
    }
}
