/*
 * Splits a string into lines on demand. "\n", "\r" and "\r\n" each count as one break, and the
 * break is left out of the returned line. hasNext finds the bounds of the next line and caches
 * them in state, lineEnd and nextStart. next returns that cached line and moves position past its
 * break, so calling hasNext several times in a row scans only once.
 */
package text.lines;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator
  implements Iterator
{
  public final String text;
  // 0 = not computed, 1 = line ready, 2 = exhausted
  public int state = 0;
  // length of the line break after lineEnd; -1 once the last line was found
  public int nextStart;
  /**
   * Index one past the last character of the pending line.
   */
  public int lineEnd;
  /**
   * Start index in text of the pending line.
   */
  public int position;
  
  public LineIterator(String paramString)
  {
    this.text = paramString;
  }
  
  @Override
  public final boolean hasNext()
  {
    if (state != 0) {
      return state == 1;
    }
    // Getting here means next already returned the final line, so the iterator becomes exhausted
    // without scanning again.
    if (nextStart < 0)
    {
      state = 2;
      return false;
    }
    String localObject = text;
    int k = localObject.length();
    // Stays -1 when no break follows, which marks this line as the last. Text ending in a break
    // therefore yields a final empty line, and an empty string yields one empty line.
    int j = -1;
    int m = localObject.length();
    // Example: for "a\r\nb" starting at position 0, the scan stops at index 1 with a two-character
    // break, giving line "a" and a next start of 3. The next scan finds no break, so that line
    // runs to the end of the text.
    for (int i = position; i < m; i++)
    {
      char n = localObject.charAt(i);
      if ((n == '\n') || (n == '\r'))
      {
        j = 1;
        if ((n == '\r') && (i + 1 < localObject.length()) && (localObject.charAt(i + 1) == '\n')) {
          j = 2;
        }
        k = i;
        break;
      }
    }
    state = 1;
    nextStart = j;
    lineEnd = k;
    return true;
  }
  
  @Override
  public final Object next()
  {
    if (hasNext())
    {
      state = 0;
      int i2 = lineEnd;
      int j = position;
      // For the last line nextStart is -1, so position ends one before lineEnd; hasNext then stops
      // on nextStart before it would scan from there.
      position = (nextStart + i2);
      CharSequence localCharSequence = text;
      return localCharSequence.subSequence(j, i2).toString();
    }
    throw new NoSuchElementException();
  }
  
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
