package insets;

/** Stand-in for WindowInsetsCompat's R8-renamed Impl. */
public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }

    /** The insets with the system-window part consumed: none left. */
    public InsetsSnapshot consumeSystemWindowInsets() {
        return new InsetsSnapshot();
    }
}
