package k6;

/** Stand-in for Material Components' edge treatment, under its R8 name. */
public final class f_2 {
    public f_2(int unused) {
    }

    /** Also stands in for Play-services' R8-merged main-thread check. */
    public static boolean g() {
        return android.os.Looper.getMainLooper() == android.os.Looper.myLooper();
    }
}
