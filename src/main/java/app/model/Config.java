package app.model;

public final class Config {
    public String title = "";
    /**
     * Each Config builds its own ContentItem when it is created.
     */
    public app.content.ContentItem content = new app.content.ContentItem(11);
}
