package f;

import android.view.Window;

/** Stand-in for AppCompat's R8-renamed ToolbarActionBar: the window callback it forwards menu items to. */
public class ToolbarWindowHost {
    public Window.Callback windowCallback;
}
