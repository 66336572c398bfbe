package app.image;

import android.content.Context;

import e.d.a.f;
import e.d.a.h_2;
import e.d.a.i;
import e.d.a.m.n_2;
import e.d.a.m.s;
import e.d.a.m.u.k_2;
import e.d.a.m.w.c.m_2;
import e.d.a.q.d;

import java.util.ArrayList;

/**
 * A generic class that can handle setting options and starting loads for generic resource types.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ImageRequestBuilder<TranscodeType> extends h_2
        implements Cloneable {

    // Null listeners are ignored. M is created on first use and keeps duplicates in call order.
    // The builder itself is changed and returned, not copied.
    @Override
    public h_2 A(d requestListener) {
        if (requestListener != null) {
            if (M == null) {
                M = new ArrayList<>();
            }
            M.add(requestListener);
        }
        return this;
    }

    // These overrides only narrow the inherited result to this class. Each cast throws
    // ClassCastException if the parent returns another type.
    @Override
    public h_2 B_2(e.d.a.q.a requestOptions) {
        return (ImageRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public h_2 H(Integer resourceId) {
        return (ImageRequestBuilder) super.H(resourceId);
    }

    @Override
    public h_2 I(Object model) {
        // Stores the model and sets O without calling the parent, then returns this same builder.
        L = model;
        O = true;
        return this;
    }

    @Override
    public e.d.a.q.a b(e.d.a.q.a requestOptions) {
        // Routes b through B_2, the same path that applyOptions uses.
        return (ImageRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public e.d.a.q.a f(Class resourceClass) {
        return (ImageRequestBuilder) super.f(resourceClass);
    }

    @Override
    public e.d.a.q.a g(k_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public e.d.a.q.a h(m_2 strategy) {
        return (ImageRequestBuilder) super.h(strategy);
    }

    @Override
    public e.d.a.q.a k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public e.d.a.q.a l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public e.d.a.q.a m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public e.d.a.q.a p(int width, int height) {
        return (ImageRequestBuilder) super.p(width, height);
    }

    @Override
    public e.d.a.q.a q(f priority) {
        return (ImageRequestBuilder) super.q(priority);
    }

    @Override
    public e.d.a.q.a s(n_2 option, Object value) {
        return (ImageRequestBuilder) super.s(option, value);
    }

    @Override
    public e.d.a.q.a t(e.d.a.m.m_2 signature) {
        return (ImageRequestBuilder) super.t(signature);
    }

    @Override
    public e.d.a.q.a u(boolean flag) {
        return (ImageRequestBuilder) super.u(flag);
    }

    @Override
    public e.d.a.q.a v(s transformation) {
        // Calls w with true rather than going through super.v.
        return (ImageRequestBuilder) w(transformation, true);
    }

    @Override
    public e.d.a.q.a z(boolean flag) {
        return (ImageRequestBuilder) super.z(flag);
    }

    public ImageRequestBuilder(e.d.a.c glide, i requestManager,
                               Class transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> applyOptions(e.d.a.q.a<?> requestOptions) {
        // This is the typed form of B_2 and keeps TranscodeType for callers.
        return (ImageRequestBuilder<TranscodeType>) super.B_2(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public e.d.a.q.a e_5() {
        // Routes e_5 to clone(), so both copy paths return an ImageRequestBuilder.
        return clone();
    }
}
