package drawable;

import android.graphics.drawable.Drawable;

/** Stand-in for a library drawable under an R8 name that can be switched to animating. */
public abstract class AnimatedDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
