package app.menu;

/** Stand-in for AppCompat CascadingMenuPopup's R8-renamed CascadingMenuInfo: its menu. */
public class DispatchEntry {
    public MessageToken token;
}
