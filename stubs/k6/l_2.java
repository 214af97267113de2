package k6;

import com.google.android.gms.internal.measurement.c5_2;

/** Stand-in for Material Components' shape appearance model (four corners, four sizes, four edges), under its R8 name. */
public final class l_2 {
    public c5_2 a;
    public c5_2 b;
    public c5_2 c;
    public c5_2 d;
    public d e;
    public d f;
    public d g;
    public d h;
    public f_2 i;
    public f_2 j;
    public f_2 k;
    public f_2 l;

    public l_2(int unused) {
    }
}
