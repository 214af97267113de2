package textview;

/** Stand-in for an R8-merged Dagger factory of two providers. */
public class LinkedFactory {
    public final Object first;
    public final int kind;
    public final Object second;

    public LinkedFactory(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
