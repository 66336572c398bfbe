// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served by any
// registry). The bucket's files are the files under stubs/data, read from the class path under
// /stubdata/. See README "Stand-ins (stubs/)".
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

/** The entry point: makes references to files of the stand-in bucket. */
public class FirebaseStorage {
    /** The bucket of the stand-in app; the data's gs:// URLs name it. */
    static final String DEFAULT_BUCKET = "hat-game-stub.appspot.com";

    private static FirebaseStorage instance;

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** The one instance of this process, as the real getInstance() gives for the default app. */
    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            // The bucket is this fixed constant, while the real one takes the storage bucket from
            // the options of the default FirebaseApp.
            instance = new FirebaseStorage(DEFAULT_BUCKET);
        }
        return instance;
    }

    /** The root of the bucket. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }

    /**
     * The file a full URL names: gs://bucket/path, or a download URL
     * https://firebasestorage.googleapis.com/v0/b/bucket/o/escaped%2Fpath. Like the real one it
     * refuses URLs of another bucket.
     */
    @NonNull
    public StorageReference getReferenceFromUrl(@NonNull String fullUrl) {
        if (fullUrl == null || fullUrl.isEmpty()) {
            throw new IllegalArgumentException("location must not be null or empty");
        }
        Uri uri = Uri.parse(fullUrl);
        String urlBucket;
        String path;
        if ("gs".equalsIgnoreCase(uri.getScheme())) {
            urlBucket = uri.getAuthority();
            path = uri.getPath() == null ? "" : uri.getPath();
        } else if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && uri.getPathSegments().size() >= 3 && "b".equals(uri.getPathSegments().get(1))) {
            // /v0/b/<bucket>/o/<path with its slashes escaped>
            urlBucket = uri.getPathSegments().get(2);
            // Any host and any first path segment are accepted here, while the real one refuses
            // http(s) URLs that do not point at the Storage host.
            path = uri.getPathSegments().size() >= 5 ? uri.getPathSegments().get(4) : "";
        } else {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        if (urlBucket == null || !urlBucket.equalsIgnoreCase(bucket)) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        return path.replace("/", "").isEmpty() ? getReference() : getReference().child(path);
    }
}
