/*
 * substringAfter returns the text after the first occurrence of lineStart, such as "value" for
 * "key=value" with "=", or the whole input when lineStart is absent.
 */
package text.lines;

public abstract class TextUtils2 extends LineSourceBase {
	public static String substringAfter(String paramString1, String lineStart) {
		int i = paramString1.indexOf(lineStart, 0);
		if (i == -1) {
			return paramString1;
		}
		return paramString1.substring(lineStart.length() + i, paramString1.length());
	}
}
