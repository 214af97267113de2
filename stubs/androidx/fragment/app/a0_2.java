package androidx.fragment.app;

/** Stand-in for the fragment library's R8-renamed MenuProvider that a FragmentManager (a) registers with its host's menu. */
public class a0_2 {
    public h0_2 a;
}
