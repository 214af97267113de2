/*
 * Holds a context, colours and a text size for report cells. createLabel turns a string into a
 * centred label with 16-pixel padding on each side and reads only context, backgroundColor and
 * textColor, so those three fields must be set before it is called.
 */
package app.report2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import app.model.AdvancedLoan;

public final class CellStyle {
    public Context context;
    public int backgroundColor;
    public int textColor;
    public AdvancedLoan cellStyle;
    public int labelColor;
    public int borderColor;
    public int depositColor;
    public int interestColor;
    public int maturityColor;
    public int magentaColor;
    public float labelTextSize;

    public final TextView createLabel(String value) {
        TextView tv = new TextView(context);

        tv.setBackgroundColor(backgroundColor);
        tv.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
        // This runs after setTextAppearance so that this colour overrides any colour the Headline6
        // style sets.
        tv.setTextColor(textColor);
        tv.setPadding(16, 16, 16, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(value);

        return tv;
    }
}
