/*
 * Extends Glide's RequestBuilder so that each option method returns ImageRequestBuilder instead of
 * the parent type, which lets a chain of calls keep this class's typed methods.
 * ImageRequestManager creates it through as(), and its asBitmap, asDrawable and load methods hand
 * callers one of these builders. The overrides pass their arguments to the parent unchanged. Two
 * of them differ in what they do: addListener drops a null listener, and load(Object) returns this
 * builder rather than the parent's result.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;

import android.graphics.Bitmap;

/**
 * A generic class that can handle setting options and starting loads for generic resource types.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    // A null listener is skipped, so a caller can pass an optional listener without checking it
    // first; the same builder is returned in both cases.
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) {
            super.addListener(requestListener);
        }
        return this;
    }

    // Merges the given options into this builder's options through the parent; the cast restores
    // the subclass type for further chained calls.
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder) super.apply(requestOptions);
    }

    // Loads an Android resource id; ImageRequestManager.loadResourceId reaches this on a drawable
    // builder.
    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        // Stores the model through the parent, then returns this same builder.
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    // Width and height in pixels go to the parent unchanged; only the return type is narrowed.
    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    // The type parameter Y ties the value's type to the Option's type, so a mismatched value is
    // rejected at compile time.
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The transformation is required: a type it cannot transform fails the load.
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (ImageRequestBuilder) super.useAnimationPool(flag);
    }

    // Hands the Glide instance, the owning RequestManager, the raw transcode class and the Context
    // to the parent. ImageRequestManager.as() is the caller shown here, and it supplies its own
    // glide and context fields.
    public ImageRequestBuilder(Glide glide, RequestManager requestManager,
                               Class transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Has the same effect as apply, with an unchecked generic cast, under a name that does not
    // override anything in the parent.
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    // Makes a typed copy through the parent's clone, so a builder that is already configured can
    // be branched off for another load.
    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

}
