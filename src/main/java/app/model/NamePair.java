/*
 * Holds two Strings, first and second, both starting null.
 */
package app.model;

public final class NamePair {
  public String first;
  public String second;
}
