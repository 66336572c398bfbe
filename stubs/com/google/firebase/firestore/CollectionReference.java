// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase Firestore, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

/** A collection of the stand-in database; reading it is the Query it extends. */
public class CollectionReference extends Query {
    CollectionReference(String path, StubDatabase database) {
        super(path, database);
    }
}
