package m;

/** Stand-in for AppCompat's R8-renamed ActionMenuPresenter: whether its overflow menu is showing. */
public interface MenuPresenter {
    boolean e();
}
