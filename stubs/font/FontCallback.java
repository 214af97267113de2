package font;

import android.graphics.Typeface;

/** Stand-in for AndroidX ResourcesCompat.FontCallback (R8-renamed): told when a font has loaded. */
public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
