/*
 * Empty abstract level between LineReaderBase and LineReader.
 */
package text.lines;

public abstract class LineReaderCore
  extends LineReaderBase {}
