package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for an R8-named class that the decompile merged from two library roles: the Mobile Ads
 * SDK's overlay event sink (last overlay state w/x/v and its reporter, used by MultiRoleHolder) and
 * Play-services' GoogleApiManager connection step (client w, key x, connected flag v, account
 * accessor y, scopes z, manager A, read by ReportCallback's default case).
 */
public class g {
    public Object w;
    public Object x;
    public boolean v;
    public Object y;
    public Object z;
    public Object A;

    /** Reports a named event with its parameters to the SDK; the stand-in drops it (ads never fill). */
    public void f(String name, Map params) {
    }
}
