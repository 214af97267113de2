package com.google.android.gms.internal.ads;

import concurrent.FutureCompleter;

/** Stand-in for the Mobile Ads SDK's future resolver (CallbackToFutureAdapter.Resolver under its R8 name), used only by CompatUtils.buildTask. */
public interface vy0 {
    Object d(FutureCompleter completer) throws Exception;
}
