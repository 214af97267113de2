package textview;

import android.widget.TextView;

/** Stand-in for an R8-renamed AppCompat text-view helper. */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
