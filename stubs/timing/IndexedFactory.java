package timing;

/** Stand-in for an R8-merged Dagger factory chosen by kind. */
public class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
