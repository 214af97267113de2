package com.google.android.gms.internal.ads;

/** Stand-in for the failure Play-services' MessengerIpcClient gives a request (R8-named). */
public class bp extends Exception {
    public bp(String message, Throwable cause) {
        super(message, cause);
    }
}
