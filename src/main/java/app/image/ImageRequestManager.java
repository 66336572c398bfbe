/*
 * Extends Glide's RequestManager so that the requests it starts use ImageRequestBuilder, and so
 * that its default options are held as ImageRequestOptions. The casts in asBitmap and asDrawable
 * hold because the parent builds those builders through the as() override here.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public class ImageRequestManager extends RequestManager {
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Starts a drawable request for any model; the model passes through
     * ImageRequestBuilder.load(Object), which returns the builder itself.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(Object model) {
        ImageRequestBuilder<Drawable> builder = asDrawable();
        builder.load(model);
        return (ImageRequestBuilder) builder;
    }

    /**
     * Resource-id form of load, again on a drawable builder.
     */
    public ImageRequestBuilder<Drawable> loadResourceId(Integer id) {
        return asDrawable().load(id);
    }

    public ImageRequestManager(
            Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Options that are already ImageRequestOptions pass through as they are. Any other options are
     * copied into a new ImageRequestOptions through applyOptions, so only that subclass reaches
     * the parent through this path.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        super.setRequestOptions(requestOptions instanceof ImageRequestOptions
                ? requestOptions : new ImageRequestOptions().applyOptions(requestOptions));
    }
}
