package m;

/** Stand-in for AppCompat's R8-renamed Toolbar.OnMenuItemClickListener. */
public interface MenuItemClickHandler {
}
