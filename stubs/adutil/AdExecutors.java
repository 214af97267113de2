package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads SDK's R8-renamed executors. */
public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
