// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firebase Firestore, not served by
// any registry). See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/** A document that a query returned; it always exists, so toObject never gives null. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, JsonObject fields) {
        super(id, fields);
    }

    @NonNull
    @Override
    public <T> T toObject(@NonNull Class<T> valueType) {
        T result = super.toObject(valueType);
        if (result == null) {
            throw new IllegalStateException("Object in a QueryDocumentSnapshot should be non-null");
        }
        return result;
    }
}
