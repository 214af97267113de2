package app.analytics;

import android.os.Bundle;

/** Stand-in for Firebase Analytics' AnalyticsConnector interface (R8-renamed): takes logged events. */
public interface AnalyticsEventSink {
    void logEvent(String eventName, Bundle bundle);
}
