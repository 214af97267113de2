package res;

/**
 * Stand-in for the coordinatorlayout library's R.styleable.CoordinatorLayout_Layout. Only the
 * framework attribute is known in this build (the library's own attrs are not linked), so the other
 * indices read their defaults.
 */
public final class Styleables {
    public static final int[] LAYOUT = {android.R.attr.layout_gravity};
}
