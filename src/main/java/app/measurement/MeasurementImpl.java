/*
 * Implements the n2_2 calls over one m1_2 services object and its H member, which is checked and
 * cached at construction. Calls that record something stamp it with System.currentTimeMillis,
 * except Y and j0, which pass SystemClock.elapsedRealtime to the timer in I. The two property
 * queries, k0 and m0, share one shape. Each bails out with an empty result on either of two thread
 * checks. Otherwise it hands a task to B.z with a 5000 ms bound and reads the result from an
 * AtomicReference, treating null as a timeout. The accessors f, h, j, k and i read state directly
 * from the helper or the services object.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import e0.o_2;

import h5.d2;
import h5.e4;
import h5.g4_2;
import h5.k1_2;
import h5.m1_2;
import h5.m2_2;
import h5.s0_2;
import h5.u2_2;
import h5.x2;

import k6.f_2;

import p4.x_2;

import s.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementImpl extends MeasurementBase {
    public final m1_2 service;
    public final m2_2 helper;

    /**
     * Validates services with x_2.h and its H member with m1_2.k before storing them. The helper
     * field keeps the H seen now, while n0 reads services.H again on every call.
     */
    public MeasurementImpl(m1_2 services) {
        x_2.h(services);
        this.service = services;
        m2_2 eventHelper = services.H;
        m1_2.k(eventHelper);
        this.helper = eventHelper;
    }

    @Override
    public final void E(Bundle name) {
        m2_2 eventHelper = this.helper;
        ((m1_2) eventHelper.v).F.getClass();
        // Stamps the bundle with wall-clock milliseconds, so the stamp moves if the device clock
        // is changed.
        eventHelper.C(name, System.currentTimeMillis());
    }

    @Override
    public final int T(String name) {
        o_2 eventHelper = this.helper;
        eventHelper.getClass();
        x_2.e(name);
        ((m1_2) eventHelper.v).getClass();
        // The name is only passed to x_2.e, which may throw. When that call returns, the result is
        // the constant 25 whatever the name, so T("a") and T("long_name") both give 25.
        return 25;
    }

    @Override
    public final void Y(String name) {
        m1_2 services = this.service;
        h5.x_2 sessionTimer = services.I;
        m1_2.i(sessionTimer);
        services.F.getClass();
        // elapsedRealtime counts milliseconds since boot and is unaffected by wall-clock changes,
        // unlike the currentTimeMillis stamps used elsewhere. j0 passes the same clock to r
        // instead of q.
        sessionTimer.q(name, SystemClock.elapsedRealtime());
    }

    @Override
    public final String f() {
        x2 appInfo = ((m1_2) this.helper.v).G;
        m1_2.k(appInfo);
        u2_2 screenInfo = appInfo.x;
        // f returns field a and j returns field b of the same x object. Each returns null when x
        // is unset, so callers must handle a null result.
        if (screenInfo != null) {
            return screenInfo.a;
        }
        return null;
    }

    @Override
    public final String h() {
        // Unchecked cast of B.get(): a null passes through as null, while a non-String value
        // throws ClassCastException here.
        return (String) this.helper.B.get();
    }

    @Override
    public final long i() {
        g4_2 utils = this.service.D;
        m1_2.j(utils);
        return utils.l0();
    }

    @Override
    public final String j() {
        x2 appInfo = ((m1_2) this.helper.v).G;
        m1_2.k(appInfo);
        u2_2 screenInfo = appInfo.x;
        if (screenInfo != null) {
            return screenInfo.b;
        }
        return null;
    }

    @Override
    public final void j0(String name) {
        m1_2 services = this.service;
        h5.x_2 sessionTimer = services.I;
        m1_2.i(sessionTimer);
        services.F.getClass();
        sessionTimer.r(name, SystemClock.elapsedRealtime());
    }

    @Override
    public final String k() {
        return this.helper.E();
    }

    @Override
    public final List k0(String name, String origin) {
        m2_2 eventHelper = this.helper;
        m1_2 appServices = (m1_2) eventHelper.v;
        k1_2 taskRunner = appServices.B;
        s0_2 diagnostics = appServices.A;
        m1_2.l(taskRunner);
        // If taskRunner.v() is true, this logs through A and returns a new empty ArrayList instead
        // of queuing the task. The f_2.g() check below does the same, so every early exit gives
        // the caller its own modifiable empty list.
        if (taskRunner.v()) {
            m1_2.l(diagnostics);
            diagnostics.A.e("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (f_2.g()) {
            m1_2.l(diagnostics);
            diagnostics.A.e("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        // Receives the list from the c4.b_2 task. It stays null when nothing is stored before z
        // returns.
        AtomicReference atomicReference = new AtomicReference();
        k1_2 taskRunner2 = appServices.B;
        m1_2.l(taskRunner2);
        // Waits up to five seconds for the result from the worker thread.
        taskRunner2.z(atomicReference, 5000L, "get conditional user properties", new c4.b_2(eventHelper, atomicReference, name, origin));
        List list = (List) atomicReference.get();
        // A null here is read as a timeout: A.f logs it and an empty list is returned, so callers
        // never get null from this method.
        if (list == null) {
            m1_2.l(diagnostics);
            diagnostics.A.f(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        // Only a non-null result reaches g4_2.e0, and the output of that call is what callers
        // receive.
        return g4_2.e0(list);
    }

    @Override
    public final void l0(String name, Bundle origin, String params) {
        m2_2 eventHelper = this.helper;
        ((m1_2) eventHelper.v).F.getClass();
        // Arguments go in the order name, params, bundle, which differs from the name, bundle,
        // params order of l0's own parameters. They are followed by two true flags and the
        // wall-clock time.
        eventHelper.u(name, params, origin, true, true, System.currentTimeMillis());
    }

    @Override
    public final Map m0(String name, String origin, boolean value) {
        m2_2 eventHelper = this.helper;
        m1_2 appServices = (m1_2) eventHelper.v;
        k1_2 taskRunner = appServices.B;
        s0_2 diagnostics = appServices.A;
        m1_2.l(taskRunner);
        if (taskRunner.v()) {
            m1_2.l(diagnostics);
            diagnostics.A.e("Cannot get user properties from analytics worker thread");
            // Unlike k0's early exits, these return the shared immutable Collections.EMPTY_MAP, so
            // a caller that puts into it gets UnsupportedOperationException.
            return Collections.EMPTY_MAP;
        }
        if (f_2.g()) {
            m1_2.l(diagnostics);
            diagnostics.A.e("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        }
        AtomicReference atomicReference = new AtomicReference();
        k1_2 taskRunner2 = appServices.B;
        m1_2.l(taskRunner2);
        // value goes into the d2 task and, on timeout, into the log call below. The task is given
        // the same atomicReference that is read afterwards.
        taskRunner2.z(atomicReference, 5000L, "get user properties", new d2(eventHelper, atomicReference, name, origin, value));
        List list = (List) atomicReference.get();
        if (list == null) {
            m1_2.l(diagnostics);
            diagnostics.A.f(value, "Timed out waiting for handle get user properties, includeInternal");
            return Collections.EMPTY_MAP;
        }
        // Capacity equals the entry count, but entries whose a() is null are skipped. For example,
        // three entries with one null value give a map with two keys, taken from each entry's w
        // field. When two entries share a w, the value put last is kept.
        e_2 arrayMap = new e_2(list.size());
        for (e4 userProperty : (List<e4>) list) {
            Object value2 = userProperty.a();
            if (value2 != null) {
                arrayMap.put(userProperty.w, value2);
            }
        }
        return arrayMap;
    }

    @Override
    public final void n0(String name, Bundle origin, String params) {
        // Re-reads services.H and checks it with m1_2.k on each call instead of using the helper
        // field cached at construction.
        m2_2 eventHelper = this.service.H;
        m1_2.k(eventHelper);
        eventHelper.D(name, origin, params);
    }
}
