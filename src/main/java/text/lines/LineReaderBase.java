/*
 * Empty abstract level that joins this chain to DecimalParser.
 */
package text.lines;

import app.util.DecimalParser;

public abstract class LineReaderBase
  extends DecimalParser {}
