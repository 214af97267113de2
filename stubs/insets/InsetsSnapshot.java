package insets;

/** Stand-in for AndroidX WindowInsetsCompat (R8-renamed): its impl and top inset. */
public class InsetsSnapshot {
    public InsetsImpl impl = new InsetsImpl();
    public int top;

    public int topInset() {
        return top;
    }
}
