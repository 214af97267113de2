package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the Mobile Ads SDK's R8-named overlay event sink: last overlay state and its reporter. */
public class g {
    public String w;
    public Object x;
    public boolean v;

    /** Reports a named event with its parameters to the SDK; the stand-in drops it (ads never fill). */
    public void f(String name, Map params) {
    }
}
