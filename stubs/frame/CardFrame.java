package frame;

/** Stand-in for AndroidX CardView's internal CardViewDelegate (its background and view), used only by CompatUtils' card-padding half. */
public class CardFrame {
    public Object background;
    public Object view;

    public void setShadowPadding(int left, int top, int right, int bottom) {
    }
}
