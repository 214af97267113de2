/*
 * Immutable holder of a level, a title and a summary, all set once. The constructor takes level
 * first, before the two strings.
 */
package app.model;

public final class Label {
    public final String title;
    public final String summary;
    public final int level;
    public Label(int level, String title, String summary) {
        this.title = title;
        this.summary = summary;
        this.level = level;
    }
}
