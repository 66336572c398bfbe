// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase Firestore, not served by any
// registry). See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One document: its id and its fields. toObject maps the fields onto a class with Gson: by field
 * name (or Gson's @SerializedName), unknown fields are ignored and missing ones keep the value the
 * no-argument constructor gave. The real one maps bean properties (and @PropertyName); for the
 * app's DTOs and entities the field names are those properties' names.
 */
public class DocumentSnapshot {
    private static final Gson GSON = new Gson();

    private final String id;
    @Nullable
    private final JsonObject fields;

    DocumentSnapshot(String id, @Nullable JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /** The fields mapped onto a new object of the class, or null if the document does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        if (fields == null) {
            return null;
        }
        // Like the real mapper: a class to map onto needs a no-argument constructor.
        try {
            valueType.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + valueType.getName()
                    + " does not define a no-argument constructor.");
        }
        try {
            // Unknown fields pass here without notice, while the real mapper logs a warning for
            // each field it cannot place unless the class is marked @IgnoreExtraProperties.
            return GSON.fromJson(fields, valueType);
        } catch (RuntimeException e) {
            throw new RuntimeException("Could not deserialize object of document " + id + " to "
                    + valueType.getName() + ": " + e.getMessage(), e);
        }
    }
}
