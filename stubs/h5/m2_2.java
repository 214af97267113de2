package h5;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the event helper); the SDK is absent, so nothing is logged. */
public class m2_2 extends e0.o_2 {
    public final AtomicReference B = new AtomicReference();

    public void C(Bundle bundle, long timeMillis) {
    }

    public String E() {
        return null;
    }

    public void u(String origin, String name, Bundle params, boolean a, boolean b, long timeMillis) {
    }

    public void D(String name, Bundle params, String origin) {
    }
}
