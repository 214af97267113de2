/*
 * Pairs an empty title with a ContentItem built anew for each instance.
 */
package app.model;

public final class Config {
    public String title = "";
    public content.ContentItem content = new content.ContentItem(11);
}
