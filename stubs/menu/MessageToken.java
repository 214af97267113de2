package menu;

import android.view.Menu;

/** Stand-in for AppCompat's R8-renamed MenuBuilder. */
public abstract class MessageToken implements Menu {
}
