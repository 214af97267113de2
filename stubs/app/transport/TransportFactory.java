package app.transport;

import android.content.Context;

/** Stand-in for Google datatransport's R8-renamed event-store schema holder; no events are stored. */
public class TransportFactory {
    public static final int SCHEMA_VERSION = 0;
    public final Integer version;
    public final Context context;
    public final String name;

    public TransportFactory(Integer version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
