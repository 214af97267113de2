/*
 * Immutable wrapper around one string, stored exactly as given, null included.
 */
package app.model;

public final class Token {
    public final String value;
    public Token(String input) {
        this.value = input;
    }
}
