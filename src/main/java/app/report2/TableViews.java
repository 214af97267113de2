/*
 * Static helpers for the report screens and their HTML text. Some create or fill TextView cells
 * and add them to TableRows; some append formatted amounts and numbers to StringBuilders; others
 * put entries into LinkedHashMaps or chart lists. Most methods from addAmountCell onward only pass
 * their arguments unchanged to a helper above them, so a change to a base helper reaches every
 * name that calls it. Amounts become text only through CurrencyFormatter, using formatAmount or
 * formatValue depending on the helper. Several helpers build a piece in one builder, copy it into
 * a second, and return a counter for the caller's loop.
 */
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.format.CurrencyFormatter;
import dates.DateFormats;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public abstract class TableViews {

    /**
     * The formatted amount is set on tv, but col is the view added to row. Callers usually pass
     * one view as both; if two different views are passed, col is added with whatever text it
     * already had.
     */
    public static void setAmountCell(BigDecimal a, TextView tv, TableRow row, TextView col) {
        tv.setText(CurrencyFormatter.formatAmount(a));
        row.addView(col);
    }

    /**
     * Both amounts go through CurrencyFormatter.formatValue, while setAmountCell and the
     * two-builder helpers use formatAmount. Keep that choice in mind when moving calls between
     * them.
     */
    public static void appendAmountPair(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        sb.append(CurrencyFormatter.formatValue(a));
        sb.append(s2);
        sb.append(CurrencyFormatter.formatValue(b));
        sb.append(s3);
    }

    /**
     * The line data always goes into al1 just before its config, so each chart takes two
     * consecutive slots. This version returns nothing, unlike the pie version, which also returns
     * a fresh list.
     */
    public static void addEntries(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        al1.add(lcd);
        al1.add(lcc);
        al2.add(al);
    }

    /**
     * sb collects the formatted amount and s2. Then its whole content, including anything it
     * already held, is copied to sb2, and s3 is added to sb2 only. The result is i1 % i2: with i2
     * of 12, months 12 and 24 give 0 and month 13 gives 1. An i2 of zero throws
     * ArithmeticException.
     */
    public static int appendAmountReturnRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s2);
        sb2.append(sb.toString());
        sb2.append(s3);
        return i1 % i2;
    }

    /**
     * The key is s1 followed by i1, and the map argument s2 receives s3 under that key. A key
     * already in the LinkedHashMap keeps its first position but takes the new value. The return
     * value i2 + i3 wraps around if it passes Integer.MAX_VALUE.
     */
    public static int putKeyedSum(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        s2.put(new StringBuilder(s1).append(i1).toString(), s3);
        return i2 + i3;
    }

    /**
     * sb is not cleared after its content is copied to sb2, so a reused builder copies its earlier
     * text again. With i1 of 2 and i2 of 1, the next column index is 3.
     */
    public static int appendAndSum(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        sb.append(s1);
        sb.append(s2);
        sb2.append(sb.toString());
        return i1 + i2;
    }

    /**
     * Runs the same two-builder steps as appendAmountReturnRemainder but returns i1 + i2, so row 7
     * with a step of 1 gives 8.
     */
    public static int appendAmountAndSum(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s2);
        sb2.append(sb.toString());
        sb2.append(s3);
        return i1 + i2;
    }

    /**
     * Returns a fresh ContentValues on each call, holding only the key s1 with the string value
     * s2.
     */
    public static ContentValues toContentValues(String s1, String s2) {
        ContentValues s = new ContentValues();
        s.put(s1, s2);
        return s;
    }

    /**
     * ctx builds the view while ctx2 resolves the text style. The cell has no text or colour yet,
     * so callers set the colour afterwards, where it overrides the style's colour.
     */
    public static TextView createHeaderCell(Context ctx, int bg, int gravity,
                                      Context ctx2, int style) {
        TextView tv = new TextView(ctx);
        tv.setBackgroundResource(bg);
        tv.setGravity(gravity);
        tv.setTextAppearance(ctx2, style);
        return tv;
    }

    /**
     * No text style is applied here, unlike createHeaderCell; ReportTable.addHeaderRows calls
     * setTextAppearance on the result itself.
     */
    public static TextView createBackedCell(Context ctx, TableRow.LayoutParams lp,
                                      int bg, int gravity) {
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(bg);
        tv.setGravity(gravity);
        return tv;
    }

    /**
     * Sets layout params and a style but no background, which suits the borderless title cells.
     */
    public static TextView createCellWithParams(Context ctx, TableRow.LayoutParams lp,
                                          int gravity, Context ctx2, int style) {
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lp);
        tv.setGravity(gravity);
        tv.setTextAppearance(ctx2, style);
        return tv;
    }

    /**
     * A null a throws NullPointerException from the StringBuilder constructor, while a null b or c
     * appears as the text "null".
     */
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The returned text is sb's content after s1 and s2 are added. ReportPages.appendFooter writes
     * to sb2, so the footer appears in the result only when sb2 is the same builder as sb.
     */
    public static String appendAndBuild(StringBuilder sb, String s1, String s2, StringBuilder sb2) {
        sb.append(s1);
        sb.append(s2);
        ReportPages.appendFooter(sb2);
        return sb.toString();
    }

    /**
     * The number is written through String.valueOf, so 2015 gives "2015" with no grouping. sb is
     * then copied into sb2, and a new builder holding start is returned for the next cell; sb
     * keeps its text.
     */
    public static StringBuilder appendIntThenStart(int i, StringBuilder sb, String s,
                                             StringBuilder sb2, String start) {
        sb.append(String.valueOf(i));
        sb.append(s);
        sb2.append(sb.toString());
        return new StringBuilder(start);
    }

    /**
     * Works like appendIntThenStart, but the number is a BigDecimal formatted by formatAmount.
     */
    public static StringBuilder appendAmountThenStart(BigDecimal a, StringBuilder sb, String s,
                                                StringBuilder sb2, String start) {
        sb.append(CurrencyFormatter.formatAmount(a));
        sb.append(s);
        sb2.append(sb.toString());
        return new StringBuilder(start);
    }

    /**
     * The date is formatted with the caller's SimpleDateFormat and stored under name, replacing
     * any earlier value for that key. The returned builder starts with start.
     */
    public static StringBuilder putFormattedDate(SimpleDateFormat sdf, Date d, LinkedHashMap m,
                                            String name, String start) {
        m.put(name, sdf.format(d));
        return new StringBuilder(start);
    }

    /**
     * Sets the layout direction, for example LinearLayout.VERTICAL, and returns an empty list for
     * the section's views.
     */
    public static ArrayList setOrientationAndNewList(LinearLayout ll, int orientation) {
        ll.setOrientation(orientation);
        return new ArrayList();
    }

    public static ArrayList addEntriesAndNewList(ArrayList al1, PieChartData pcd,
                                           PieChartConfig pcc, ArrayList al2, ArrayList al) {
        al1.add(pcd);
        al1.add(pcc);
        // al is added to al2 as a single element rather than merged into it, so al2 becomes a list
        // of lists.
        al2.add(al);
        return new ArrayList();
    }

    /**
     * Reads the field's current text and leaves parsing, including any handling of bad input, to
     * DateFormats.parseDate.
     */
    public static java.util.Date readDate(EditText et) {
        return DateFormats.parseDate(et.getText().toString());
    }

    /**
     * Keys keep insertion order. If k1 equals k2, the map holds a single entry whose value is v2.
     */
    public static LinkedHashMap pairsMap(String k1, String v1, String k2, String v2) {
        LinkedHashMap m = new LinkedHashMap();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    /**
     * The new TextView goes into child, but row is what gets added to list.
     * ReportTable.addEmptyRow passes the same row for both, so the labelled row itself is the one
     * listed.
     */
    public static void addLabelRow(Context ctx, String label, TableRow child,
                                 ArrayList list, TableRow row) {
        TextView tv = new TextView(ctx);
        tv.setText(label);
        child.addView(tv);
        list.add(row);
    }

    /**
     * Colour is set before text, both on tv, and then col is added. Passing a col different from
     * tv adds that other view instead.
     */
    public static void setColoredTextRow(TextView tv, int color, String text, TableRow row, TextView col) {
        tv.setTextColor(color);
        tv.setText(text);
        row.addView(col);
    }

    /**
     * Gives rv a new DefaultItemAnimator, replacing whatever item animator it had.
     */
    public static void setNoAnimator(RecyclerView rv) {
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Starts cls from ctx with an explicit Intent that carries no extras or flags.
     */
    public static void launchActivity(MainActivity ctx, Class cls) {
        ctx.startActivity(new Intent(ctx, cls));
    }

    /**
     * sb may already hold a prefix. The value stored under key is that prefix, then the
     * formatAmount text, then sep, and sb keeps all of it afterwards.
     */
    public static void putAmountLine(String sep, String key, StringBuilder sb, BigDecimal amount, LinkedHashMap m) {
        sb.append(CurrencyFormatter.formatAmount(amount));
        sb.append(sep);
        m.put(key, sb.toString());
    }

    /**
     * Uses formatValue rather than the formatAmount that putAmountLine uses, with suffix joined
     * directly after the amount. A null suffix makes String.concat throw NullPointerException.
     */
    public static void putAmountWithSuffix(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        m.put(key, CurrencyFormatter.formatValue(amount).concat(suffix));
    }

    /**
     * sb holds the key prefix: with sb holding "Row" and num 12, the key is "Row12".
     */
    public static void putIntKey(StringBuilder sb, int num, LinkedHashMap m, String value) {
        sb.append(num);
        m.put(sb.toString(), value);
    }

    /**
     * The text shown is whatever sb already held, then part1, then value in decimal.
     */
    public static void setTextWithValue(StringBuilder sb, String part1, int value, TextView tv) {
        sb.append(part1);
        sb.append(value);
        tv.setText(sb.toString());
    }

    /**
     * prefix, value and suffix are joined in a separate builder before being added to sb after s1.
     * With prefix "Block ", value 4 and suffix ".", sb gains s1 and then "Block 4.".
     */
    public static void appendFormatted(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        sb.append(s1);
        sb.append(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    /**
     * The map value is sb's full content after s1 and s2, so a builder reused across keys carries
     * earlier text into later values.
     */
    public static void putBuilderValue(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        sb.append(s1);
        sb.append(s2);
        m.put(key, sb.toString());
    }

    /**
     * Header rows of the pension (PMVVS) on-screen tables: a title row, then the column labels
     * (the same as ReportBuilder's pension headers).
     */
    public static final String[][] yearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\n\nYour\nAge","\nPension\nReceived\n(Rs.)","Total\nPension\nReceived\n(Rs.)"}};
    /**
     * The monthly title is only the start of a label and is completed with the year number, like
     * the other "Year - " tables in ReportTable.
     */
    public static final String[][] monthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\n\nYour\nAge","\nPension\nReceived\n(Rs.)","Total\nPension\nReceived\n(Rs.)"}};

    /**
     * Same as setAmountCell: the formatted amount goes on tv and col is added to row.
     */
    public static void addAmountCell(BigDecimal a, TextView tv, TableRow row, TextView col) {
        setAmountCell(a, tv, row, col);
    }

    /**
     * Same as appendAmountPair: a, s2, b, s3 in that order.
     */
    public static void appendAmounts(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        appendAmountPair(a, sb, s2, b, s3);
    }

    /**
     * Shares appendAmountPair with appendAmounts and appendAmountText, so all three change
     * together whenever that helper changes.
     */
    public static void appendTwoAmounts(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        appendAmountPair(a, sb, s2, b, s3);
    }

    public static void appendAmountText(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        appendAmountPair(a, sb, s2, b, s3);
    }

    /**
     * Same as addEntries: the line data and its config join al1, and al joins al2.
     */
    public static void addChart(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        addEntries(al1, lcd, lcc, al2, al);
    }

    /**
     * Like addChart, this only passes its arguments to addEntries; even an empty al still adds one
     * element to al2.
     */
    public static void addLineChart(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        addEntries(al1, lcd, lcc, al2, al);
    }

    public static void addLineEntries(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        addEntries(al1, lcd, lcc, al2, al);
    }

    /**
     * Nothing is returned, so a caller collecting a further chart must create the next list
     * itself, unlike with the pie helpers.
     */
    public static void addLastChartParts(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        addEntries(al1, lcd, lcc, al2, al);
    }

    /**
     * Same as addEntriesAndNewList: the pie data and its config join al1, al joins al2, and a new list for the next chart is returned.
     */
    public static ArrayList addChartAndCreateList(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    /**
     * Each pie helper from here through collectPieChart returns the fresh list from
     * addEntriesAndNewList. Entries added to the old al after the call still land in the list
     * already stored in al2.
     */
    public static ArrayList addChartAndStartList(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList addChartEntries(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList addChartParts(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList addPieChart(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList addPieChartAndNext(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList addPieEntries(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    public static ArrayList collectPieChart(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    /**
     * Same as appendAmountReturnRemainder: the last amount cell closes the row, and i1 % i2 tells the caller whether a year ends here (0 every twelfth month).
     */
    public static int appendAmountCellAndRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * The remainder helpers through finishRowAndModulo share one body, so a month counter of 36
     * with a divisor of 12 gives 0 from any of them.
     */
    public static int appendAmountCellRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendClosingCellAndRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountAndRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountCellModulo(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountCellRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellAndMod(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellAndRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * A negative i1 gives a remainder of zero or below, because Java's % keeps the sign of the
     * dividend: -13 % 12 is -1.
     */
    public static int finishRowAndModulo(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * Same as appendAmountAndSum: the last amount cell closes the row and the next row number is returned.
     */
    public static int appendAmountCellAndAdvance(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * As in every sum helper here, the amount is added to sb before sb is copied. sb2 therefore
     * gains the amount followed by s2, and then s3.
     */
    public static int appendAmountEndRow(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendAmountThenAdvance(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendClosingCellAndIncrement(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountAndIncrement(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountAndSum(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastAmountCell(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCell(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellAndAdvance(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellAndIncrement(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendLastCellAndNext(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * The returned i1 + i2 does not depend on the text written, so the counter advances even when
     * the amount is zero.
     */
    public static int finishRowAndIncrement(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * Same as putKeyedSum: s3 goes under the numbered key (such as "Divider7") and i2 + i3 is returned.
     */
    public static int putDivider(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        return putKeyedSum(s1, i1, s2, s3, i2, i3);
    }

    /**
     * Has the same body as putDivider: with s1 "Line", i1 3 and counters 3 and 1, the key is
     * "Line3" and 4 is returned.
     */
    public static int putDividerAndNext(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        return putKeyedSum(s1, i1, s2, s3, i2, i3);
    }

    public static int putIndexedAndCount(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        return putKeyedSum(s1, i1, s2, s3, i2, i3);
    }

    public static int putNumberedAndAdd(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        return putKeyedSum(s1, i1, s2, s3, i2, i3);
    }

    public static int putNumberedAndAdvance(String s1, int i1, LinkedHashMap s2, String s3, int i2, int i3) {
        return putKeyedSum(s1, i1, s2, s3, i2, i3);
    }

    /**
     * Same as appendAndSum: a header cell such as "<th>Year</th>" goes on sb2 and the next column index is returned.
     */
    public static int appendAndAdvance(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    /**
     * The column helpers through appendWrappedAndAdvance all pass their arguments to appendAndSum.
     * Each copies sb's whole content into sb2, so sb should be empty or hold only the current
     * cell.
     */
    public static int appendAndNext(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendCell(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendCellAndAdvance(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendCellAndIncrement(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendCellAndNext(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendHeaderCell(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendHeaderCellAndIncrement(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendWrapped(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    /**
     * With i1 of 3 and i2 of 1 the return value is 4, the index of the next cell.
     */
    public static int appendWrappedAndAdvance(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    /**
     * Same as toContentValues: a new ContentValues holding one column.
     */
    public static ContentValues newValues(String s1, String s2) {
        return toContentValues(s1, s2);
    }

    /**
     * Same as createHeaderCell: a cell with the background drawable, gravity and text style the caller passes.
     */
    public static TextView createCell(Context ctx, int bg, int gravity, Context ctx2, int style) {
        return createHeaderCell(ctx, bg, gravity, ctx2, style);
    }

    public static TextView createTableHeader(Context ctx, int bg, int gravity, Context ctx2, int style) {
        // Another entry point to createHeaderCell; the background, gravity and style come only
        // from the arguments.
        return createHeaderCell(ctx, bg, gravity, ctx2, style);
    }

    public static TextView newCell(Context ctx, int bg, int gravity, Context ctx2, int style) {
        return createHeaderCell(ctx, bg, gravity, ctx2, style);
    }

    /**
     * Same as createBackedCell.
     */
    public static TextView newSpanCell(Context ctx, TableRow.LayoutParams lp, int bg, int gravity) {
        return createBackedCell(ctx, lp, bg, gravity);
    }

    /**
     * Same as createCellWithParams.
     */
    public static TextView newTitleCell(Context ctx, TableRow.LayoutParams lp, int gravity, Context ctx2, int style) {
        return createCellWithParams(ctx, lp, gravity, ctx2, style);
    }

    /**
     * Same as concatThree.
     */
    public static String concat(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    /**
     * Same as appendAndBuild: closes the table and page, adds the footer and returns the HTML to write.
     */
    public static String closeHtml(StringBuilder sb, String s1, String s2, StringBuilder sb2) {
        return appendAndBuild(sb, s1, s2, sb2);
    }

    /**
     * Runs the same steps as closeHtml: s1 and s2 go onto sb before its text is returned, and the
     * footer goes onto sb2.
     */
    public static String finishHtml(StringBuilder sb, String s1, String s2, StringBuilder sb2) {
        return appendAndBuild(sb, s1, s2, sb2);
    }

    /**
     * Same as appendIntThenStart: the number cell joins the row and the next cell starts.
     */
    public static StringBuilder appendIntCell(int i, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return appendIntThenStart(i, sb, s, sb2, start);
    }

    public static StringBuilder appendNumberCell(int i, StringBuilder sb, String s, StringBuilder sb2, String start) {
        // Returns a new builder on each call, so the sb passed in keeps its text and the caller
        // moves on to the returned builder.
        return appendIntThenStart(i, sb, s, sb2, start);
    }

    public static StringBuilder appendIndexCell(int i, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return appendIntThenStart(i, sb, s, sb2, start);
    }

    public static StringBuilder appendNumberThenStart(int i, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return appendIntThenStart(i, sb, s, sb2, start);
    }

    /**
     * Same as appendAmountThenStart: the formatted amount cell joins the row and the next cell starts.
     */
    public static StringBuilder appendAmountCell(BigDecimal a, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return appendAmountThenStart(a, sb, s, sb2, start);
    }

    public static StringBuilder appendDecimalCell(BigDecimal a, StringBuilder sb, String s, StringBuilder sb2, String start) {
        // Follows the same formatAmount path as appendAmountCell, so both names give the same cell
        // text for the same BigDecimal.
        return appendAmountThenStart(a, sb, s, sb2, start);
    }

    /**
     * Same as putFormattedDate: the formatted date goes under name and a builder holding start is returned.
     */
    public static StringBuilder putDate(SimpleDateFormat sdf, Date d, LinkedHashMap m, String name, String start) {
        return putFormattedDate(sdf, d, m, name, start);
    }

    public static StringBuilder putDateAndStartNew(SimpleDateFormat sdf, Date d, LinkedHashMap m, String name, String start) {
        // Same as putDate: when two calls use one name, the map keeps the first call's position
        // and the second call's date.
        return putFormattedDate(sdf, d, m, name, start);
    }

    public static StringBuilder putDateAndStartNext(SimpleDateFormat sdf, Date d, LinkedHashMap m, String name, String start) {
        return putFormattedDate(sdf, d, m, name, start);
    }

    /**
     * Same as setOrientationAndNewList.
     */
    public static ArrayList orientAndCreateList(LinearLayout ll, int orientation) {
        return setOrientationAndNewList(ll, orientation);
    }

    public static ArrayList prepareSectionList(LinearLayout ll, int orientation) {
        // Has the same body as orientAndCreateList, and each call returns a different empty list.
        return setOrientationAndNewList(ll, orientation);
    }

    /**
     * Same as pairsMap: an insertion-ordered map of the two entries.
     */
    public static LinkedHashMap mapOf(String k1, String v1, String k2, String v2) {
        return pairsMap(k1, v1, k2, v2);
    }

    /**
     * Same as addLabelRow; with an empty label it gives a spacer row.
     */
    public static void addEmptyRow(Context ctx, String label, TableRow child, ArrayList list, TableRow row) {
        addLabelRow(ctx, label, child, list, row);
    }

    /**
     * Same as setColoredTextRow: colour and text on tv, then col added to row.
     */
    public static void setTextAndAdd(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    /**
     * This name and the ones down to styleAndAddToRow set no style or padding, so the caller
     * prepares tv before calling them.
     */
    public static void setColorTextAndAdd(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void addColoredText(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void addTitleView(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void setHeaderAndAdd(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void setTitleAndAdd(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void setTitleText(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    public static void styleAndAddToRow(TextView tv, int color, String text, TableRow row, TextView col) {
        setColoredTextRow(tv, color, text, row, col);
    }

    /**
     * Same as setNoAnimator.
     */
    public static void styleRecyclerView(RecyclerView rv) {
        setNoAnimator(rv);
    }

    public static void prepareRecyclerView(RecyclerView rv) {
        // Same as styleRecyclerView; calling it again swaps in another new DefaultItemAnimator.
        setNoAnimator(rv);
    }

    public static void decorateRecyclerView(RecyclerView rv) {
        setNoAnimator(rv);
    }

    /**
     * Callers that pass no builder get putAmountWithSuffix.
     */
    public static void putAmountLine(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        // The four-argument call picks the putAmountWithSuffix overload above rather than the
        // five-argument one below, so this method does not call back into itself.
        putAmountWithSuffix(suffix, key, amount, m);
    }

    /**
     * Callers that pass a builder get putAmountLine.
     */
    public static void putAmountWithSuffix(String sep, String key, StringBuilder sb, BigDecimal amount, LinkedHashMap m) {
        // The StringBuilder argument picks the five-argument putAmountLine, which writes the
        // formatAmount text into sb. Changing either parameter list could make these two overloads
        // call each other endlessly.
        putAmountLine(sep, key, sb, amount, m);
    }

    /**
     * Same as putAmountWithSuffix.
     */
    public static void putFormattedWithSuffix(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        putAmountWithSuffix(suffix, key, amount, m);
    }

    /**
     * Like putAmountWithSuffix with the "Rs. " prefix the other amount rows carry.
     */
    public static void putRsAmountWithSuffix(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        // concat runs before the +, so the value is "Rs. ", then the formatValue text, then
        // suffix, with no space added between the amount and the suffix.
        m.put(key, "Rs. " + CurrencyFormatter.formatValue(amount).concat(suffix));
    }

    public static void putRupeeLine(String suffix, String key, BigDecimal amount, LinkedHashMap m) {
        // Same as putRsAmountWithSuffix, so the stored text always starts with "Rs. ".
        putRsAmountWithSuffix(suffix, key, amount, m);
    }

    /**
     * Same as putIntKey: value goes under the numbered key, such as "Header5".
     */
    public static void putNumberedKey(StringBuilder sb, int num, LinkedHashMap m, String value) {
        putIntKey(sb, num, m, value);
    }

    /**
     * sb is not reset, so the key grows with each call: after "Row" and 12 give "Row12", a second
     * call on that builder with 3 uses "Row123".
     */
    public static void putNumberedHeader(StringBuilder sb, int num, LinkedHashMap m, String value) {
        putIntKey(sb, num, m, value);
    }

    public static void putNumbered(StringBuilder sb, int num, LinkedHashMap m, String value) {
        putIntKey(sb, num, m, value);
    }

    public static void putIndexed(StringBuilder sb, int num, LinkedHashMap m, String value) {
        putIntKey(sb, num, m, value);
    }

    /**
     * Same as setTextWithValue: "Year - " and 2 show "Year - 2".
     */
    public static void setNumberedText(StringBuilder sb, String part1, int value, TextView tv) {
        setTextWithValue(sb, part1, value, tv);
    }

    public static void setTextWithNumber(StringBuilder sb, String part1, int value, TextView tv) {
        // sb keeps part1 and the number afterwards, so reusing it for a second label would show
        // both labels.
        setTextWithValue(sb, part1, value, tv);
    }

    /**
     * Same as appendFormatted: the "End of Year - n" row that closes each year of a monthly table.
     */
    public static void appendCenteredRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    /**
     * The appendFormatted names from here down to format share its body. With prefix "End of Year
     * - ", value 4 and suffix "", sb gains s1 and then "End of Year - 4".
     */
    public static void appendLabelledNumber(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendNumberRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendNumberedCell(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendNumberedRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendRowLabel(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendRowWithNumber(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendSpanRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendWithNumber(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendYearEndRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    /**
     * Despite the name, this does no pattern formatting; it only appends, like the other
     * appendFormatted names.
     */
    public static void format(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    /**
     * Same as putBuilderValue: s1 and s2 join sb and its content goes under key.
     */
    public static void putTextLine(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        putBuilderValue(sb, s1, s2, m, key);
    }

    /**
     * Has the same body as putTextLine; the value stored is sb's whole text, not just s1 and s2.
     */
    public static void putTextWithSuffix(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        putBuilderValue(sb, s1, s2, m, key);
    }

    public static void putWithSuffix(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        putBuilderValue(sb, s1, s2, m, key);
    }

    public static void appendWithSuffix(StringBuilder sb, String s1, String s2, LinkedHashMap m, String key) {
        // Although it is named append, it also stores sb's text in m under key.
        putBuilderValue(sb, s1, s2, m, key);
    }

    /**
     * Pie charts passed to addEntries get addEntriesAndNewList: data and config join al1, al joins
     * al2, and a new list for the next chart is returned.
     */
    public static ArrayList addEntries(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    /**
     * An amount passed to appendFormatted gets appendAmountThenStart: the formatted amount cell
     * joins the row and the next cell starts.
     */
    public static StringBuilder appendFormatted(BigDecimal a, StringBuilder sb, String s, StringBuilder sb2, String start) {
        // The BigDecimal first argument selects this overload over the appendFormatted that takes
        // a StringBuilder first, which lets both share the name.
        return appendAmountThenStart(a, sb, s, sb2, start);
    }

    /**
     * Names the monthly-income and KVP report tasks call (formerly through a ReportHelpers class),
     * each doing what its twin above does.
     */
    public static int appendCellNext(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        // Returns i1 + i2 after sb's content is copied to sb2, as appendCell does.
        return appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    public static int appendAmountCellNext(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        // Gives the same result as appendLastCell: amount and s2 on sb, sb copied to sb2 followed
        // by s3, and i1 + i2 returned.
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static void appendNumberedText(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static void appendLabelRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        // Has the same body as appendNumberedText; nothing is returned, and the row text ends up
        // only on sb.
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static ArrayList addChartPartsAndStartList(ArrayList al1, PieChartData pcd, PieChartConfig pcc, ArrayList al2, ArrayList al) {
        return addEntriesAndNewList(al1, pcd, pcc, al2, al);
    }

    /**
     * Line-chart overload of addChartParts. The argument types decide between this void version
     * and the pie version that returns a new list.
     */
    public static void addChartParts(ArrayList al1, LineChartData lcd, LineChartConfig lcc, ArrayList al2, ArrayList al) {
        addEntries(al1, lcd, lcc, al2, al);
    }

    public static void appendAmountSentence(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        // Same as appendAmountPair, using formatValue for both a and b.
        appendAmountPair(a, sb, s2, b, s3);
    }

    /**
     * Names the PMSYM report task calls (formerly through a ReportBuilders class), each doing what
     * its twin above does.
     */
    public static int appendDecimalCellAndIncrement(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    public static int appendDecimalCellAndRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        // Returns i1 % i2, so an i2 of 12 turns month 12 into 0, just as appendLastCellRemainder
        // does.
        return appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    public static void appendTextWithNumber(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        appendFormatted(sb, s1, prefix, value, suffix);
    }

    public static TextView createTextView(Context ctx, int bg, int gravity, Context ctx2, int style) {
        // Same as createHeaderCell, so the returned view has a background and style but no text or
        // colour.
        return createHeaderCell(ctx, bg, gravity, ctx2, style);
    }

}
