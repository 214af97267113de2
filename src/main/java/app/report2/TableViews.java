package app.report2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.ui.MainActivity;

import app.chart.LineChartConfig;
import app.chart.PieChartConfig;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.report.ReportPages;
import app.ui.ListItemAnimator;
import app.format.CurrencyFormatter;
import dates.DateFormats;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Static helpers that put formatted text into cells, rows, maps and builders. Each one only
 * performs the appends and puts it shows and keeps no state between calls.
 */
public abstract class TableViews {

    /**
     * The text goes on tv, but col is what gets added to row. Callers pass the same view for both
     * so the formatted cell is the one that appears.
     */
    public static void setAmountCell(BigDecimal a, TextView tv, TableRow row, TextView col) {
        tv.setText(CurrencyFormatter.formatAmount(a));
        row.addView(col);
    }

    /**
     * This writes a, then s2, then b, then s3 in that order. The separators are used exactly as
     * given, so any spacing must already be in s2 and s3.
     */
    public static void appendAmountPair(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        sb.append(CurrencyFormatter.formatValue(a));
        sb.append(s2);
        sb.append(CurrencyFormatter.formatValue(b));
        sb.append(s3);
    }

    public static void addEntries(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        al1.add(lcd);
        al1.add(lcc);
        al2.add(al);
    }

    /**
     * The full content of sb is copied into sb2, not just the part appended here.
     */
    public static int appendAmountReturnRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s2);
        sb2.append(sb.toString());
        sb2.append(s3);
        // A zero i2 throws ArithmeticException. A negative i1 gives a negative remainder, for
        // example -7 % 3 is -1.
        return i1 % i2;
    }

    public static int putKeyedSum(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        // The key is s1 followed by the digits of i1, so "row" with 3 gives "row3". Putting an
        // existing key replaces its value and keeps its original position in the map.
        s2.put(new StringBuilder(s1).append(i1).toString(), s3);
        return i2 + i3;
    }

    /**
     * The sum uses int arithmetic and wraps on overflow instead of failing.
     */
    public static int appendAndSum(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        sb.append(s1);
        sb.append(s2);
        sb2.append(sb.toString());
        return i1 + i2;
    }

    public static int appendAmountAndSum(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s2);
        sb2.append(sb.toString());
        sb2.append(s3);
        return i1 + i2;
    }

    /**
     * Each call builds a new ContentValues holding exactly one column.
     */
    public static ContentValues toContentValues(String s1, String s2) {
        ContentValues s = new ContentValues();
        s.put(s1, s2);
        return s;
    }

    public static TextView createHeaderCell(Context ctx, int bg, int gravity,
                                      Context ctx2, int style) {
        TextView tv = new TextView(ctx);
        tv.setBackgroundResource(bg);
        tv.setGravity(gravity);
        // The style is resolved through ctx2, which can differ from the context the view was
        // created with.
        tv.setTextAppearance(ctx2, style);
        return tv;
    }

    public static TextView createBackedCell(Context ctx, TableRow.LayoutParams lp,
                                      int bg, int gravity) {
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(bg);
        tv.setGravity(gravity);
        return tv;
    }

    public static TextView createCellWithParams(Context ctx, TableRow.LayoutParams lp,
                                          int gravity, Context ctx2, int style) {
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lp);
        tv.setGravity(gravity);
        tv.setTextAppearance(ctx2, style);
        return tv;
    }

    /**
     * A null a throws when the builder is created. A null b or c is appended as the text "null".
     */
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Only sb's content is returned. sb2 is just handed to ReportPages.appendFooter and is not
     * part of the result.
     */
    public static String appendAndBuild(StringBuilder sb, String s1, String s2, StringBuilder sb2) {
        sb.append(s1);
        sb.append(s2);
        ReportPages.appendFooter(sb2);
        return sb.toString();
    }

    /**
     * sb keeps everything appended to it, and sb2 gets all of it. The returned builder is a fresh
     * one seeded with start, for example the next line's prefix.
     */
    public static StringBuilder appendIntThenStart(int i, StringBuilder sb, String s,
                                             StringBuilder sb2, String start) {
        sb.append(String.valueOf(i));
        sb.append(s);
        sb2.append(sb.toString());
        return new StringBuilder(start);
    }

    public static StringBuilder appendAmountThenStart(BigDecimal a, StringBuilder sb, String s,
                                                StringBuilder sb2, String start) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s);
        sb2.append(sb.toString());
        return new StringBuilder(start);
    }

    /**
     * SimpleDateFormat instances are not thread-safe, so a shared sdf must be used from one thread
     * at a time.
     */
    public static StringBuilder putFormattedDate(SimpleDateFormat sdf, Date d, LinkedHashMap m,
                                            String name, String start) {
        m.put(name, sdf.format(d));
        return new StringBuilder(start);
    }

    /**
     * The orientation is applied before the new empty list is returned. The list is not attached
     * to ll.
     */
    public static ArrayList setOrientationAndNewList(LinearLayout ll, int orientation) {
        ll.setOrientation(orientation);
        return new ArrayList();
    }

    /**
     * The data is added before its config, so al1 holds them as adjacent pairs in that order.
     */
    public static ArrayList addEntriesAndNewList(ArrayList al1, PieChartData pcd,
                                           PieChartConfig pcc, ArrayList al2, ArrayList al) {
        al1.add(pcd);
        al1.add(pcc);
        al2.add(al);
        return new ArrayList();
    }

    public static java.util.Date readDate(EditText et) {
        return DateFormats.parseDate(et.getText().toString());
    }

    /**
     * Insertion order is kept with k1 before k2. If k1 equals k2 the map has one entry holding v2.
     */
    public static LinkedHashMap pairsMap(String k1, String v1, String k2, String v2) {
        LinkedHashMap m = new LinkedHashMap();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    /**
     * The new label goes into child, but row is what gets listed. Callers pass the same row for
     * both so the label ends up in the list.
     */
    public static void addLabelRow(Context ctx, String label, TableRow child,
                                 ArrayList list, TableRow row) {
        TextView tv = new TextView(ctx);
        tv.setText(label);
        child.addView(tv);
        list.add(row);
    }

    /**
     * The color and text are applied to tv, then col is added to row. Callers pass the same view
     * for tv and col.
     */
    public static void setColoredTextRow(TextView tv, int color, String text, TableRow row, TextView col) {
        tv.setTextColor(color);
        tv.setText(text);
        row.addView(col);
    }

    public static void setNoAnimator(RecyclerView rv) {
        rv.setItemAnimator(new ListItemAnimator());
    }

    /**
     * This builds an explicit intent for cls and starts it from the ctx activity.
     */
    public static void launchActivity(MainActivity ctx, Class cls) {
        ctx.startActivity(new Intent(ctx, cls));
    }

    /**
     * The map stores sb's whole content, including anything appended before this call.
     */
    public static void putAmountLine(String sep, String key, StringBuilder sb, BigDecimal amount, LinkedHashMap m) {
        sb.append(CurrencyFormatter.formatAmount(amount));
        sb.append(sep);
        m.put(key, sb.toString());
    }

    /**
     * The suffix is added straight after the formatted amount with no separator.
     */
    public static void putAmountWithSuffix(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        m.put(key, CurrencyFormatter.formatValue(amount).concat(suffix));
    }

    /**
     * The key is sb's whole content after appending num's digits, so "item" with 2 gives "item2".
     */
    public static void putIntKey(StringBuilder sb, int num, LinkedHashMap m, String value) {
        sb.append(num);
        m.put(sb.toString(), value);
    }

    /**
     * This is used for titles such as "Year - " plus 2, which shows "Year - 2".
     */
    public static void setTextWithValue(StringBuilder sb, String part1, int value, TextView tv) {
        sb.append(part1);
        sb.append(value);
        tv.setText(sb.toString());
    }

    /**
     * This wraps value in prefix and suffix, so "(", 5 and ")" append "(5)" after s1.
     */
    public static void appendFormatted(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        sb.append(s1);
        sb.append(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void putBuilderValue(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        sb.append(s1);
        sb.append(s2);
        m.put(key, sb.toString());
    }

}
