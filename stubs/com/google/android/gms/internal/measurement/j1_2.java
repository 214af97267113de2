package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's R8-renamed client entry that queues its tasks; the SDK is absent, so tasks are dropped. */
public class j1_2 {
    public void a(Runnable task) {
    }
}
