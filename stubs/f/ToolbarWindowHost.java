package f;

import android.view.Menu;
import android.view.Window;

/** Stand-in for AppCompat's R8-renamed ToolbarActionBar: the window callback it forwards menu items to, and its panel menu. */
public class ToolbarWindowHost {
    public Window.Callback windowCallback;
    public Menu panelMenu;

    public Menu getPanelMenu() {
        return this.panelMenu;
    }
}
