package app.model;

public final class Config {
    public String name = "";
    /**
     * Each Config builds its own ContentItem when it is created.
     */
    public app.content.ContentItem item = new app.content.ContentItem(11);
}
