package app.model;

public final class Config {
    public String name = "";
    /**
     * Each Config builds its own ContentItem when it is created.
     */
    public content.ContentItem item = new content.ContentItem(11);
}
