package insets;

/** Stand-in for WindowInsetsCompat's R8-renamed Impl. */
public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }
}
