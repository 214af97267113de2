package pages;

/** Stand-in for an R8-renamed AndroidX internal list entry that sorts by its order. */
public class PageEntry {
    public int order;
}
