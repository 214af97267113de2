package ranking;

/** Stand-in for an R8-renamed library internal entry that sorts by its rank. */
public class RankedItem {
    public int rank;
}
