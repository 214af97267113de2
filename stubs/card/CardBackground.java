package card;

import android.graphics.Rect;

/** Stand-in for AndroidX CardView's internal rounded-rect background drawable, used only by CompatUtils' card-padding half. */
public class CardBackground {
    public float elevation;
    public float cornerRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    public void updateBounds(Rect bounds) {
    }

    public void invalidateSelf() {
    }
}
