package com.google.android.gms.internal.ads;

/** Stand-in for Play-services measurement's R8-renamed session timer and its session recorder. */
public class h4 {
    public Object x;
    public long lastElapsed;

    public void b(long elapsed, boolean first, boolean second) {
        this.lastElapsed = elapsed;
    }
}
