package androidx.activity.result;

/** Stand-in for AndroidX ActivityResultCallback under its R8 name. */
public interface c_2 {
    void d(Object result);
}
