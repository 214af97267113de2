package k2;

/** Stand-in for AndroidX Work's R8-renamed Data class: its log tag. */
public final class WorkData {
    public static final String TAG = "Data";
}
