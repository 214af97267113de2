package typeface;

import android.graphics.Typeface;

/** Stand-in for a font-resolved callback (R8-renamed). */
public interface FontCallback {
    void onFontResolved(Typeface typeface);
}
