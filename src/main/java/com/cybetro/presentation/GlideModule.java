package com.cybetro.presentation;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;
import java.lang.reflect.Method;

import app.image.ImageRequestManager;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.firebase.ui.storage.images.FirebaseImageLoader;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    /**
     * Makes Glide.with(...) hand out app.image.ImageRequestManager, which the screens cast it to.
     * Glide takes its request-manager factory only from the generated module (this module's
     * generated wrapper sets GlideRequests' factory just before calling this), and GlideBuilder's
     * setter is package-private in Glide 4.12, so the factory is set through reflection here.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RequestManagerRetriever.RequestManagerFactory factory = ImageRequestManager::new;
        try {
            Method setter = GlideBuilder.class.getDeclaredMethod("setRequestManagerFactory", RequestManagerRetriever.RequestManagerFactory.class);
            setter.setAccessible(true);
            setter.invoke(builder, factory);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Glide cannot take the app's request managers", error);
        }
    }

    // Adds a loader factory so the image library can stream this model type.
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers loading for h_2 models as InputStream; nothing else in the registry is changed
        // here.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
