package f;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

/**
 * The same base activity under its shortened name; r sets the screen toolbar as the action bar.
 */
public class j_2 extends BaseActivity {

    public final void r(Toolbar toolbar) {
        setToolbar(toolbar);
    }
}
