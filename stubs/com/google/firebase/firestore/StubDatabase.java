// Part of the stand-in for Firebase Firestore (not served by any registry): the database behind
// FirebaseFirestore, read from the data file /stubdata/firestore.json on the class path
// (stubs/data/firestore.json). Not a class of the real library. See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The file holds one JSON object: collection name -> (document id -> document fields). It is read
 * on the first query and kept.
 */
final class StubDatabase {
    static final String DATA_RESOURCE = "/stubdata/firestore.json";

    private final String resource;
    private JsonObject collections;

    StubDatabase(String resource) {
        this.resource = resource;
    }

    /** The documents of a collection ordered by id, as the real one orders an unordered query. */
    synchronized List<QueryDocumentSnapshot> documents(String collectionPath) throws IOException {
        JsonElement collection = load().get(collectionPath);
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        // A collection that holds no document simply gives an empty snapshot.
        if (collection == null || !collection.isJsonObject()) {
            return result;
        }
        Map<String, JsonElement> byId = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : collection.getAsJsonObject().entrySet()) {
            byId.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry : byId.entrySet()) {
            result.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue().getAsJsonObject()));
        }
        return result;
    }

    private JsonObject load() throws IOException {
        // The file is parsed once per process and kept, so later queries never see edits to it,
        // while a real get() from the server returns the current documents.
        if (collections == null) {
            InputStream in = StubDatabase.class.getResourceAsStream(resource);
            if (in == null) {
                throw new FileNotFoundException("Firestore stand-in data not found on the class path: " + resource);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                collections = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("Firestore stand-in data " + resource + " is not a JSON object of collections", e);
            }
        }
        return collections;
    }
}
