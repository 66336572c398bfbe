package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.d.a.h_2;
import e.d.a.i;
import e.d.a.n.m_2;
import e.d.a.q.e_2;

@SuppressWarnings("unused")
public class ImageRequestManager extends i {
    @Override
    public h_2 l(Class resourceClass) {
        // Every builder this manager creates is an ImageRequestBuilder, and the casts below depend
        // on that.
        return new ImageRequestBuilder<>(h, this, resourceClass, i_3);
    }

    @Override
    public h_2 m() {
        return (ImageRequestBuilder) l(Bitmap.class).B_2(i.g);
    }

    @Override
    public h_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public h_2 p(Object model) {
        h_2 builder = n();
        builder.I(model);
        return (ImageRequestBuilder) builder;
    }

    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<Drawable> loadResourceId(Integer id) {
        return (ImageRequestBuilder) n().H(id);
    }

    public ImageRequestManager(
            e.d.a.c glide, e.d.a.n.h_2 lifecycle,
            m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void s(e_2 requestOptions) {
        // Options of another class are applied to a new ImageRequestOptions. Options already of
        // this class pass through as they are.
        super.s(requestOptions instanceof ImageRequestOptions
                ? requestOptions : new ImageRequestOptions().applyOptions(requestOptions));
    }
}
