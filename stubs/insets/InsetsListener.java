package insets;

import android.view.View;

/** Stand-in for AndroidX OnApplyWindowInsetsListener (R8-renamed). */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
