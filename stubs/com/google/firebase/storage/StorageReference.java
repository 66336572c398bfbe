// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, not served by any
// registry). A reference to gs://<bucket>/<path> reads the class-path resource /stubdata/<path>
// (the file stubs/data/<path>). See README "Stand-ins (stubs/)".
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** A file (or folder) of the stand-in bucket. Equal when bucket and path are equal. */
public class StorageReference {
    private static final String DATA_ROOT = "/stubdata/";

    /** Downloads run off the caller's thread, as the real ones do. */
    private static final ExecutorService DOWNLOADS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "StorageStandIn");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String bucket;
    /** Without leading or trailing slashes; "" is the root. */
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = normalize(path);
    }

    private static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(segment);
        }
        return result.toString();
    }

    /** A reference to a path below this one. */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(bucket, path + "/" + pathString);
    }

    /**
     * Downloads the whole file into memory. The task fails when the file does not exist or is larger
     * than maxDownloadSizeBytes.
     */
    @NonNull
    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        final TaskCompletionSource<byte[]> completion = new TaskCompletionSource<>();
        DOWNLOADS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    completion.setResult(read(maxDownloadSizeBytes));
                } catch (Exception e) {
                    completion.setException(e);
                }
            }
        });
        return completion.getTask();
    }

    private byte[] read(long maxDownloadSizeBytes) throws IOException {
        InputStream in = path.isEmpty() ? null : StorageReference.class.getResourceAsStream(DATA_ROOT + path);
        if (in == null) {
            // The task fails with a plain FileNotFoundException here, while the real one fails
            // with a StorageException whose error code is ERROR_OBJECT_NOT_FOUND.
            throw new FileNotFoundException("Object does not exist at location: " + this);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (out.size() > maxDownloadSizeBytes) {
                    throw new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.");
                }
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** gs://bucket/path */
    @NonNull
    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
