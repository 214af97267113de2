package u;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (concurrent-futures' CallbackToFutureAdapter.Completer). */
public class i_2 {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;

    public boolean a(Object value) {
        return false;
    }

    public boolean b(Throwable cause) {
        return false;
    }
}
