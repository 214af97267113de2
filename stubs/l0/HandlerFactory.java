package l0;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX core's R8-renamed HandlerCompat API 28 helper. */
public final class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
