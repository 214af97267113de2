package m;

/** Stand-in for AppCompat's R8-renamed ActionMenuView.OnMenuItemClickListener. */
public interface ToolbarPresenter {
}
