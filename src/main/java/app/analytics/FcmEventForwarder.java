/*
 * Forwards analytics events under the "fcm" origin to the object held by measurementHost. An event
 * is dropped if EventFilterConfig excludes that origin, the event name or any parameter key
 * present in the bundle. logEvent checks the excluded parameter keys once per event. For "_cmp"
 * events it checks them a second time before adding a "_cis" entry to the bundle and forwarding.
 */
package app.analytics;

import android.os.Bundle;

import app.listeners.TargetHandler;

import checks.Guards;

import collections.KeyList;

import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.x0_2;

import filters.EventFilterConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventForwarder implements AnalyticsEventSink {

    public static volatile FcmEventForwarder instance;
    public final TargetHandler measurementHost;

    public FcmEventForwarder(TargetHandler measurementHost) {
        Guards.notNull(measurementHost);
        this.measurementHost = measurementHost;
        new ConcurrentHashMap();
    }

    /**
     * Returns without forwarding when the origin, the name or any bundle key is excluded. The
     * bundle is changed only for "_cmp" events that pass every filter.
     */
    public final void logEvent(String eventName, Bundle bundle) {
        if (!EventFilterConfig.excludedOrigins.contains("fcm")
                && !EventFilterConfig.excludedEvents.contains(eventName)) {
            KeyList filterKeys = EventFilterConfig.excludedParams;
            int size = filterKeys.size;
            int cmpIndex = 0;
            int keyIndex = 0;
            boolean hasKey;
            // Events carrying any excluded parameter are dropped.
            do {
                // Reached only after every excluded key was checked and none is in the bundle; an
                // empty excludedParams list reaches it at once.
                if (keyIndex >= size) {
                    campaign: {
                        if ("_cmp".equals(eventName)) {
                            if (EventFilterConfig.excludedOrigins.contains("fcm")) {
                                return;
                            }
                            KeyList cmpKeys = EventFilterConfig.excludedParams;
                            int cmpSize = cmpKeys.size;
                            boolean hasKey1;
                            do {
                                if (cmpIndex >= cmpSize) {
                                    bundle.putString("_cis", "fcm_integration");
                                    break campaign;
                                }
                                // The second pass needs its own index because keyIndex has already
                                // reached size; any matching key returns before "_cis" is added.
                                hasKey1 = bundle.containsKey((String) cmpKeys.get(cmpIndex));
                                cmpIndex++;
                            } while (!hasKey1);
                            return;
                        }
                    }
                    // The host's target is cast to j1_2, so a host holding any other type throws
                    // ClassCastException here.
                    j1_2 sdk = (j1_2) measurementHost.target;
                    sdk.a(new x0_2(sdk, "fcm", eventName, bundle, 1));
                    // Ends the outer loop after forwarding; without it the loop would go on to
                    // read the key at index size.
                    break;
                }
                hasKey = bundle.containsKey((String) filterKeys.get(keyIndex));
                keyIndex++;
            } while (!hasKey);
        }
    }
}
