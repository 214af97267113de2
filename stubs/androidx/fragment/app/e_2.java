package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the fragment library's R8-renamed end-of-animation holder: container, view and the effect to complete. */
public class e_2 {
    public ViewGroup b;
    public View c;
    public Effect d;

    /** The special effect that is completed once the view transition ends. */
    public interface Effect {
        void e();
    }
}
