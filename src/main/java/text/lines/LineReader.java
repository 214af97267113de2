/*
 * Empty abstract level over LineReaderCore that adds no members.
 */
package text.lines;

public abstract class LineReader
  extends LineReaderCore {}
