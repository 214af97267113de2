package w8;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (Kotlin's Lambda base: its arity). */
public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
