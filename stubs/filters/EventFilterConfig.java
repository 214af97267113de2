package filters;

import java.util.Collections;
import java.util.Set;

import collections.KeyList;

/**
 * Stand-in for Firebase Analytics connector's R8-renamed filter lists (origins, events and parameter
 * keys a connector may not log). The measurement SDK is not in this build, so nothing is listed.
 */
public final class EventFilterConfig {
    public static final Set<String> excludedOrigins = Collections.emptySet();
    public static final Set<String> excludedEvents = Collections.emptySet();
    public static final KeyList excludedParams = new KeyList();
}
