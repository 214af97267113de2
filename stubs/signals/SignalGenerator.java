package signals;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the Mobile Ads SDK's R8-renamed signal generator; no webview is created. */
public class SignalGenerator {
    public Context context;
    public final AtomicInteger requestCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void initWebView() {
    }
}
