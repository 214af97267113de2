package app.markers;

/** Stand-in for an R8-renamed Kotlin-coroutines internal "no value" marker. */
public final class UnsetMarker {
    public static final UnsetMarker INSTANCE = new UnsetMarker();
}
