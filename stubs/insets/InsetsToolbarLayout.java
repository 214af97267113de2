package insets;

import android.content.Context;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Stand-in for CollapsingToolbarLayout's R8-renamed last-insets slot (c0), held as the insets stand-in. */
public class InsetsToolbarLayout extends CollapsingToolbarLayout {
    public InsetsSnapshot c0;

    public InsetsToolbarLayout(Context context) {
        super(context);
    }
}
