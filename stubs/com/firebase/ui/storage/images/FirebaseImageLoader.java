// Stand-in for com.firebase.ui.storage.images.FirebaseImageLoader (firebase-ui-storage, not served by
// any registry): lets Glide 4 load a StorageReference (of the Firebase Storage stand-in) as an
// InputStream of the file's bytes. See README "Stand-ins (stubs/)".
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

/** Register with registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory()). */
public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    /** Largest image file it downloads. */
    private static final long MAX_DOWNLOAD_BYTES = 10L * 1024 * 1024;

    /** The factory Glide's registry takes. */
    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
        // The reference's gs:// URL is the cache key.
        return new LoadData<>(new ObjectKey(reference.toString()), new Fetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        /** Glide takes the data on any thread: no hop to the main thread. */
        private static final Executor SAME_THREAD = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                command.run();
            }
        };

        private final StorageReference reference;
        private volatile boolean cancelled;

        Fetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
            // Unlike the library's fetcher, which streams the file through getStream, this one
            // loads the whole file into memory with getBytes, capped at MAX_DOWNLOAD_BYTES.
            reference.getBytes(MAX_DOWNLOAD_BYTES)
                    .addOnSuccessListener(SAME_THREAD, new OnSuccessListener<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            if (cancelled) {
                                callback.onLoadFailed(new java.io.IOException("cancelled"));
                            } else {
                                callback.onDataReady(new ByteArrayInputStream(bytes));
                            }
                        }
                    })
                    .addOnFailureListener(SAME_THREAD, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            callback.onLoadFailed(e);
                        }
                    });
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            // Unlike the library, which cancels its download task here, this stub only sets a
            // flag: the download runs on, and onSuccess then reports it as a failure.
            cancelled = true;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
