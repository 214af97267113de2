package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX CoordinatorLayout's R8-renamed internals, which the real class keeps private:
 * L the hierarchy listener, I/J the last insets and whether they draw a status-bar background,
 * O/P/Q the behavior-inflation constants, q(int) the child-views-changed pass.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public static final String O = androidx.coordinatorlayout.widget.CoordinatorLayout.class.getPackage().getName();
    public static final Class[] P = {Context.class, AttributeSet.class};
    public static final ThreadLocal Q = new ThreadLocal();
    public ViewGroup.OnHierarchyChangeListener L;
    public Object I;
    public boolean J;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public final void q(int type) {
        requestLayout();
    }
}
