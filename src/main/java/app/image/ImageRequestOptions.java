package app.image;

import e.d.a.f;
import e.d.a.m.n_2;
import e.d.a.m.s;
import e.d.a.m.u.k_2;
import e.d.a.m.w.c.m_2;
import e.d.a.q.e_2;

/**
 * Options for a single image request.
 */
@SuppressWarnings("unused")
public final class ImageRequestOptions extends e_2 implements Cloneable {
    /**
     * Each override only casts the inherited result to this class, so chained calls keep it. The
     * cast throws ClassCastException if the parent returns another type.
     */
    @Override
    public e.d.a.q.a b(e.d.a.q.a options) {
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public e.d.a.q.a c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // clone() goes through e_5, so both copy paths share one implementation and return this
        // class.
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public e.d.a.q.a e_5() {
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public e.d.a.q.a f(Class resourceClass) {
        return (ImageRequestOptions) super.f(resourceClass);
    }

    @Override
    public e.d.a.q.a g(k_2 strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public e.d.a.q.a h(m_2 strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public e.d.a.q.a j() {
        // Sets z directly and returns this same instance instead of delegating to the parent.
        z = true;
        return this;
    }

    @Override
    public e.d.a.q.a k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public e.d.a.q.a l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public e.d.a.q.a m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public e.d.a.q.a p(int width, int height) {
        return (ImageRequestOptions) super.p(width, height);
    }

    @Override
    public e.d.a.q.a q(f priority) {
        return (ImageRequestOptions) super.q(priority);
    }

    @Override
    public e.d.a.q.a s(n_2 option, Object value) {
        return (ImageRequestOptions) super.s(option, value);
    }

    @Override
    public e.d.a.q.a t(e.d.a.m.m_2 signature) {
        return (ImageRequestOptions) super.t(signature);
    }

    @Override
    public e.d.a.q.a u(boolean flag) {
        return (ImageRequestOptions) super.u(flag);
    }

    @Override
    public e.d.a.q.a v(s transformation) {
        // Calls w with true rather than going through super.v.
        return (ImageRequestOptions) w(transformation, true);
    }

    @Override
    public e.d.a.q.a z(boolean flag) {
        return (ImageRequestOptions) super.z(flag);
    }

    /**
     * This is the typed form of b. ImageRequestManager.s uses it to carry options of another class
     * over into this one.
     */
    public ImageRequestOptions applyOptions(e.d.a.q.a<?> options) {
        return (ImageRequestOptions) super.b(options);
    }
}
