package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads a colour resource under the context's theme.
 */
public final class ContextColors {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
