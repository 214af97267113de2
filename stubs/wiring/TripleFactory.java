package wiring;

/** Stand-in for an R8-merged Dagger factory of three providers. */
public class TripleFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
