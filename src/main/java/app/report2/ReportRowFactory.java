/*
 * Static helpers that each build a one-cell TableRow for a results table: a "Results" title, a
 * bold label, a thin divider, and a bold line in a caller-chosen color. Each helper needs only a
 * Context and returns a new row for the caller to add to its layout. The title and label helpers
 * share the colors held as constants here.
 */
package app.report2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.finance.CommonValues;
import com.rennorix.financeindia.R;

public abstract class ReportRowFactory {

    /**
     * Read once when the class is initialised, so this value does not follow any later change to
     * CommonValues.primaryColor.
     */
    public static final int textColor = CommonValues.primaryColor;
    public final static int headerColor = Color.parseColor("#5C6BC0");

    @NonNull
    public static TableRow createResultsRow(Context context) {
        TableRow tr = new TableRow(context);
        tr.setBackgroundColor(Color.WHITE);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        lp.width = TableRow.LayoutParams.WRAP_CONTENT;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;

        TextView tv = new TextView(context);

        tv.setLayoutParams(lp);
        tv.setPadding(8, 8, 8, 8);
        tv.setBackgroundColor(headerColor);
        tv.setTextColor(Color.WHITE);
        // 0x11 equals Gravity.CENTER, which centers the text both horizontally and vertically.
        tv.setGravity(0x11);
        tv.setTypeface(null, Typeface.BOLD);

        tv.setText("Results");

        tr.addView(tv);
        return tr;
    }

    @NonNull
    public static TableRow createLabelRow(Context context, String rowData) {

        TableRow tr = new TableRow(context);
        // The row is light gray and the cell is white, so gray shows wherever the cell does not
        // fill the row.
        tr.setBackgroundColor(Color.LTGRAY);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        lp.width = TableRow.LayoutParams.WRAP_CONTENT;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;

        TextView tv = new TextView(context);
        tv.setLayoutParams(lp);
        tv.setPadding(8, 8, 8, 8);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(textColor);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setGravity(0x11);
        tv.setText(rowData);

        tr.addView(tv);

        return tr;
    }

    public static TableRow createDividerRow(Context context) {
        View v = new View(context);

        // MATCH_PARENT width with a height of 2 pixels draws a thin full-width line.
        v.setLayoutParams(
                new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, 2
        ));
        v.setBackgroundColor(Color.LTGRAY);

        TableRow tr = new TableRow(context);
        tr.addView(v);
        return tr;
    }

    public static TableRow createColoredTextRow(@ColorInt int color, Context context, String text) {

        TableRow tr = new TableRow(context);
        tr.setBackgroundColor(Color.LTGRAY);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        lp.width = TableRow.LayoutParams.WRAP_CONTENT;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;

        TextView tv = new TextView(context);
        tv.setLayoutParams(lp);
        tv.setPadding(8, 8, 8, 8);
        tv.setBackgroundColor(Color.WHITE);

        // The appearance is applied first because it can set its own color and typeface; the
        // setTextColor and setTypeface calls after it override those with the given color and
        // bold.
        tv.setTextAppearance(context, R.style.TextAppearance_AppCompat_Medium);
        tv.setTextColor(color);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setGravity(0x11);

        tv.setText(text);

        tr.addView(tv);

        return tr;
    }


}
