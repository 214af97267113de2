/*
 * Mutable holder of one string that starts as the empty string rather than null.
 */
package app.model;

public final class TextHolder {
    public String text;
    public TextHolder() {
        this.text = "";
    }
}
