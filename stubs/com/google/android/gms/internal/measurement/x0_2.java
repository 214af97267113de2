package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement SDK's R8-renamed log-event task (origin, name, parameters). */
public class x0_2 implements Runnable {
    public final j1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int kind;

    public x0_2(j1_2 client, String origin, String name, Bundle params, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    /**
     * Empty body, so the event is dropped, unlike the measurement SDK task, which logs it.
     */
    @Override
    public void run() {
    }
}
