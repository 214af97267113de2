package app.model;

/**
 * Heading row of the saved-loans list.
 */
public final class HeaderItem {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }
}
