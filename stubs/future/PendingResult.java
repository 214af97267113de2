package future;

import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture, used only by CompatUtils.getUninterruptibly. */
public interface PendingResult<V> extends Future<V> {
}
