package androidx.fragment.app;

/** Stand-in for FragmentManager's R8-renamed LaunchedFragmentInfo: the fragment's who. */
public class e0_2 {
    public String v;
}
