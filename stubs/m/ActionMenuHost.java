package m;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

import menu.MenuCallback;

/** Stand-in for ActionMenuView's private R8-renamed listener slots: its item-click listener (V) and menu callback (Q). */
public class ActionMenuHost extends ActionMenuView {
    public ToolbarPresenter V;
    public MenuCallback Q;

    public ActionMenuHost(Context context) {
        super(context);
    }
}
