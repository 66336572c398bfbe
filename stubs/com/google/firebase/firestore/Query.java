// Stand-in for com.google.firebase.firestore.Query (Firebase Firestore, not served by any registry).
// See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A query over all documents of one collection (no filters are offered: the app uses none). */
public class Query {
    final String path;
    final StubDatabase database;

    Query(String path, StubDatabase database) {
        this.path = path;
        this.database = database;
    }

    /**
     * Reads the documents of the collection. Like the real one, the call returns at once and the
     * task completes later, on the main thread: success with a QuerySnapshot (documents ordered by
     * id), or failure when the data cannot be read. The data file ships with the app, so the local
     * cache always holds it: every Source reads the same documents.
     */
    @NonNull
    public Task<QuerySnapshot> get(@NonNull final Source source) {
        if (source == null) {
            throw new NullPointerException("Provided source must not be null.");
        }
        final TaskCompletionSource<QuerySnapshot> completion = new TaskCompletionSource<>();
        // The file is read and parsed inside this posted runnable, so that work runs on the main
        // thread, while the real library reads off it and only delivers the result there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    completion.setResult(new QuerySnapshot(database.documents(path)));
                } catch (Exception e) {
                    completion.setException(e);
                }
            }
        });
        return completion.getTask();
    }
}
