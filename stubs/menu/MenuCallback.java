package menu;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder.Callback (R8-renamed). */
public interface MenuCallback {
    boolean onMenuItemSelected(MessageToken menu, MenuItem item);

    void onMenuModeChange(MessageToken menu);
}
