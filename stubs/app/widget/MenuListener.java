package app.widget;

import android.view.MenuItem;

import app.menu.MessageToken;
import app.menu.ResultSink;

/** Stand-in for AppCompat's R8-renamed cascading-menu hover listener. */
public interface MenuListener {
    void scheduleNext(MessageToken token, ResultSink result);

    void cancelPending(MessageToken token, MenuItem item);

    void onSelected(int menuItemId);
}
