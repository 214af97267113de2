package m;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import menu.MenuCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Toolbar's private R8-renamed menu slots of a newer AppCompat: its menu-host helper
 * (e0, providers in x), item-click listener (g0) and menu callback (m0).
 */
public class MenuHostToolbar extends Toolbar {
    public MenuHostHelper e0 = new MenuHostHelper();
    public MenuItemClickHandler g0;
    public MenuCallback m0;

    public MenuHostToolbar(Context context) {
        super(context);
    }

    /** The menu-host helper: the registered menu providers. */
    public static class MenuHostHelper {
        public final Object x = new CopyOnWriteArrayList();
    }
}
