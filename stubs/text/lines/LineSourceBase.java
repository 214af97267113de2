package text.lines;

/** Stand-in for a step of the Kotlin stdlib's text-extension facade chain (R8-merged); adds nothing. */
public abstract class LineSourceBase extends LineReader {
}
