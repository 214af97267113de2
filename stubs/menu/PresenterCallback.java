package menu;

/** Stand-in for AppCompat's MenuPresenter.Callback (R8-renamed). */
public interface PresenterCallback {
    void onCloseMenu(MessageToken menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MessageToken menu);
}
