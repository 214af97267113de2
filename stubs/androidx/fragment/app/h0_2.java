package androidx.fragment.app;

import java.util.ArrayDeque;

/** Stand-in for AndroidX FragmentManager's R8-renamed internals: the launched-fragment queue and the fragment store. */
public class h0_2 {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c = new Store();

    public static class Store {
        public Object e(String who) {
            return null;
        }
    }

    /** FragmentManager.execPendingActions: runs queued fragment transactions; the stand-in has none. */
    public boolean x(boolean allowStateLoss) {
        return false;
    }

    /** FragmentManager.dispatchOptionsItemSelected: whether a fragment's options menu took the item; the stand-in has no fragments. */
    public boolean o() {
        return false;
    }

    /** FragmentManager.dispatchOptionsMenuClosed: tells fragments their options menu closed; the stand-in has none. */
    public void s() {
    }
}
