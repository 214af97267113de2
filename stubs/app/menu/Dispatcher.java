package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for AppCompat's R8-renamed CascadingMenuPopup: its handler and showing menus. */
public class Dispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList entries = new ArrayList();
}
