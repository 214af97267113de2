package tooltip;

import android.view.View;

/** Stand-in for AppCompat's API 26 tooltip helper, used only by CompatUtils.setTooltipText. */
public final class TooltipSetter {
    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
