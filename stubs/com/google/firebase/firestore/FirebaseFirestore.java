// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase Firestore, not served by any
// registry). The database is the plain data file stubs/data/firestore.json, read from the class path
// at /stubdata/firestore.json. See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/** The entry point: hands out references to the collections of the stand-in database. */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final StubDatabase database;

    private FirebaseFirestore(StubDatabase database) {
        this.database = database;
    }

    /** The one instance of this process, as the real getInstance() gives for the default app. */
    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            // The database is built without any FirebaseApp, while the real getInstance() throws
            // when the default app has not been initialized.
            instance = new FirebaseFirestore(new StubDatabase(StubDatabase.DATA_RESOURCE));
        }
        return instance;
    }

    /** A reference to the collection at the given path (a top-level collection name). */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("//")) {
            throw new IllegalArgumentException("Provided collection path must not be empty or contain '//'.");
        }
        if (collectionPath.split("/").length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + collectionPath.split("/").length);
        }
        // A nested path such as a/b/c passes the check but is looked up as one literal name among
        // the file's top-level keys, not as a subcollection of a document.
        return new CollectionReference(collectionPath, database);
    }
}
