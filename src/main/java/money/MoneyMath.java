package money;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import app.format.CurrencyFormatter;
import java.math.BigDecimal;
import java.util.List;

/**
 * Small money steps the calculators and reports share: a rate or factor given as text times an
 * amount, sums of tax slabs, the summary sentences that carry an amount, and a few report and
 * database steps that come in the same shape everywhere.
 */
public final class MoneyMath {

    private MoneyMath() {
    }

    /** factor × amount, exact: multiply("0.30", 100000) is 30000.00, multiply("-1", x) is -x. */
    public static BigDecimal multiply(String factor, BigDecimal amount) {
        return new BigDecimal(factor).multiply(amount);
    }

    public static BigDecimal scaleBy(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal scaleByRate(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal percentOf(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal applyRate(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal multiplyBy(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal multiplyByRate(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    public static BigDecimal times(String factor, BigDecimal amount) {
        return multiply(factor, amount);
    }

    /** start + a + b + c + d, e.g. the tax of four slabs added to zero. */
    public static BigDecimal sum(BigDecimal start, BigDecimal a, BigDecimal b, BigDecimal c, BigDecimal d) {
        return start.add(a).add(b).add(c).add(d);
    }

    public static BigDecimal sumOf(BigDecimal start, BigDecimal a, BigDecimal b, BigDecimal c, BigDecimal d) {
        return sum(start, a, b, c, d);
    }

    /** The sentence in builder, then the amount in report form, then the end of the sentence. */
    public static String appendAmount(BigDecimal amount, StringBuilder builder, String end) {
        builder.append(CurrencyFormatter.format(amount));
        builder.append(end);
        return builder.toString();
    }

    public static String appendAmountText(BigDecimal amount, StringBuilder builder, String end) {
        return appendAmount(amount, builder, end);
    }

    public static String appendAmountAndSuffix(BigDecimal amount, StringBuilder builder, String end) {
        return appendAmount(amount, builder, end);
    }

    /**
     * The start of a capital-gain result label: the term prefix ("Short Term - " or
     * "Long Term - "), to which the caller appends the gain or loss label.
     */
    public static StringBuilder withPrefix(BigDecimal gain, BigDecimal tax, String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder formatGain(BigDecimal gain, BigDecimal tax, String prefix) {
        return withPrefix(gain, tax, prefix);
    }

    public static StringBuilder startLabel(BigDecimal gain, BigDecimal tax, String prefix) {
        return withPrefix(gain, tax, prefix);
    }

    /** "Market price of " + count + " grams ..." */
    public static String buildPriceMessage(Object count, String start, String end) {
        return start + count + end;
    }

    public static String appendNumberAndText(StringBuilder builder, Object count, String end) {
        builder.append(count);
        builder.append(end);
        return builder.toString();
    }

    public static String wrap(Object value, String start, String end) {
        return start + value + end;
    }

    public static String concat(String start, Object value) {
        return start + value;
    }

    /** Appends the four opening parts of an HTML page to html. */
    public static StringBuilder appendHtmlHeader(String a, String b, String c, String d, StringBuilder html) {
        html.append(a);
        html.append(b);
        html.append(c);
        html.append(d);
        return html;
    }

    public static StringBuilder appendFour(String a, String b, String c, String d, StringBuilder html) {
        return appendHtmlHeader(a, b, c, d, html);
    }

    /** Runs each statement on the database in order. */
    public static void executeStatements(SQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    public static void execAll(SQLiteDatabase db, String... statements) {
        executeStatements(db, statements);
    }

    public static void executeAll(SQLiteDatabase db, String... statements) {
        executeStatements(db, statements);
    }

    public static void execSql(SQLiteDatabase db, String... statements) {
        executeStatements(db, statements);
    }

    /** A report chart's title: gravity and text set on title, then row added to the list. */
    public static void addTitledView(TextView title, int gravity, String text, List views, TextView row) {
        title.setGravity(gravity);
        title.setText(text);
        views.add(row);
    }

    public static void addTitleRow(TextView title, int gravity, String text, List views, TextView row) {
        addTitledView(title, gravity, text, views, row);
    }

    public static void addCenteredTitle(TextView title, int gravity, String text, List views, TextView row) {
        addTitledView(title, gravity, text, views, row);
    }

    public static void setTitleAndAdd(TextView title, int gravity, String text, List views, TextView row) {
        addTitledView(title, gravity, text, views, row);
    }
}
