package compat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for AppCompat's R8-renamed ToolbarActionBar: its toolbar wrapper and window callback. */
public class ToolbarBar {
    public Wrapper toolbarWrapper;
    public Window.Callback windowCallback;

    public static class Wrapper {
        public Toolbar toolbar;
    }
}
