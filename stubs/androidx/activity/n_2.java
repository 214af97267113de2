package androidx.activity;

/** Stand-in for ComponentActivity's R8-renamed accessor that runs the activity's default back handling. */
public class n_2 {
    public static void f(n_2 activity) {
    }
}
