package ranking;

/** Stand-in for a library-internal (R8-named) record ordered by OrderComparator kind 4: only its rank. */
public final class RankedItem {
    public int rank;
}
