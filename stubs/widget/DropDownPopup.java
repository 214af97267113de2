package widget;

import android.content.Context;
import android.widget.ListView;

/** Stand-in for AppCompat's package-private DropDownListView: its hover-resolve slot and drawable refresh. */
public class DropDownPopup extends ListView {
    public Object anchorView;

    public DropDownPopup(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
