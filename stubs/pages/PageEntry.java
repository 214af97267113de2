package pages;

/** Stand-in for a library-internal (R8-named) page record ordered by OrderComparator kind 2: only its order. */
public final class PageEntry {
    public int order;
}
