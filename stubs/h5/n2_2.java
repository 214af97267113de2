package h5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for the Play-services measurement SDK's internal (R8-renamed) measurement interface. */
public interface n2_2 {
    void E(Bundle bundle);

    int T(String name);

    void Y(String name);

    String f();

    String h();

    long i();

    String j();

    void j0(String name);

    String k();

    List k0(String name, String origin);

    void l0(String name, Bundle origin, String params);

    Map m0(String name, String origin, boolean value);

    void n0(String name, Bundle origin, String params);
}
