/*
 * Forwards each n2_2 call to a wrapped n2_2 with the same arguments and returns that object's
 * result unchanged. It adds no checks, state or threading of its own. Because it extends
 * MeasurementBase, it can stand wherever that base type is expected, while any n2_2 does the work,
 * MeasurementImpl included.
 */
package app.measurement;

import android.os.Bundle;

import h5.n2_2;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate extends MeasurementBase {
    /**
     * Set once by the constructor and never replaced. Every method dereferences it, so it must be
     * non-null before the first call.
     */
    public final n2_2 delegate;

    public MeasurementDelegate(n2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void E(Bundle name) {
        this.delegate.E(name);
    }

    @Override
    public final int T(String name) {
        return this.delegate.T(name);
    }

    @Override
    public final void Y(String name) {
        this.delegate.Y(name);
    }

    @Override
    public final String f() {
        return this.delegate.f();
    }

    @Override
    public final String h() {
        return this.delegate.h();
    }

    @Override
    public final long i() {
        return this.delegate.i();
    }

    @Override
    public final String j() {
        return this.delegate.j();
    }

    @Override
    public final void j0(String name) {
        this.delegate.j0(name);
    }

    @Override
    public final String k() {
        return this.delegate.k();
    }

    @Override
    public final List k0(String name, String origin) {
        return this.delegate.k0(name, origin);
    }

    @Override
    public final void l0(String name, Bundle origin, String params) {
        this.delegate.l0(name, origin, params);
    }

    @Override
    public final Map m0(String name, String origin, boolean value) {
        return this.delegate.m0(name, origin, value);
    }

    @Override
    public final void n0(String name, Bundle origin, String params) {
        this.delegate.n0(name, origin, params);
    }
}
