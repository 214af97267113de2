package app.model;

/**
 * Menu row that holds the medium-rectangle ad; it carries no data.
 */
public final class MenuHeader {}
