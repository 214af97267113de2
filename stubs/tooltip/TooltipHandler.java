package tooltip;

import android.view.View;

/** Stand-in for AppCompat's TooltipCompatHandler (pre-API 26 tooltips), used only by CompatUtils.setTooltipText. */
public class TooltipHandler {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;
    public View anchor;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
    }

    public static void setPending(TooltipHandler handler) {
        pendingHandler = handler;
    }

    /**
     * Unlike AppCompat, no popup is dismissed; only activeHandler clears.
     */
    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
        }
    }
}
