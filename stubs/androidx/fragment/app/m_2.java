package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** Stand-in for DialogFragment's R8-renamed dismiss listener and dialog fields. */
public class m_2 {
    public DialogInterface.OnDismissListener q0;
    public Dialog y0;
}
