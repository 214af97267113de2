/*
 * Pairs an empty title with a new Label2, whose text starts empty.
 */
package app.model;

public final class Envelope {
    public String title = "";
    public Label2 label = new Label2();
}
