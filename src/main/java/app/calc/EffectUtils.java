/*
 * Static helpers that build the rows of calculator results and track the visibility of fragment
 * views. The row helpers append a CurrencyFormatter amount or plain text to a StringBuilder and
 * store either the builder's content or the formatted number in a LinkedHashMap under a key. Many
 * of them return a new StringBuilder seeded with the next row's start text, so callers chain one
 * row into the next. The ContentValues helpers store a decimal's toString under one or more keys
 * and return that text for the next column. The state helpers translate between View visibility
 * codes, the integer states 1 to 4 and their names, and apply a state to a view.
 */
package app.calc;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;

import app.format.CurrencyFormatter;
import errors.ErrorLog;
import errors.Failures;
import factory.ClassFactory;
import money.MoneyMath;
import time.TimeSource;
import text.StringUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// State values used below: 1 REMOVED, 2 VISIBLE, 3 GONE, 4 INVISIBLE.
public abstract class EffectUtils {
  /**
   * True for any non-null object, whatever its type.
   */
  public static boolean isNotNull(Object string) {
    return string != null;
  }

  /**
   * Joins the three strings in a temporary builder and appends the result, so string3 ends with
   * string+string1+string2. A null string throws from the StringBuilder constructor, while a null
   * string1 or string2 appends "null".
   */
  public static void appendJoined(String string, String string1, String string2, StringBuilder string3) {
    string3.append(new StringBuilder(string).append(string1).append(string2).toString());
  }

  /**
   * Stores the builder's whole content so far, not just string2, under string4. A key already
   * present is overwritten but keeps its original place in the LinkedHashMap's order.
   */
  public static void appendAndPut(StringBuilder string, String string2, LinkedHashMap string3, String string4) {
    string.append(string2);
    string3.put(string4, string.toString());
  }

  /**
   * The map value is the whole builder text, so a builder holding "Rs. " yields a stored row of
   * "Rs. " followed by the formatAmount text.
   */
  public static void appendFormattedAndPut(BigDecimal string, StringBuilder builder, LinkedHashMap string2, String string3) {
    builder.append(CurrencyFormatter.formatAmount(string));
    string2.put(string3, builder.toString());
  }

  /**
   * Two entries in insertion order: the formatNumber text under key, then value under valueKey. If
   * valueKey equals key, the second put replaces the number.
   */
  public static void putNumberAndValue(BigDecimal decimal, LinkedHashMap map, String key, String valueKey, String value) {
    map.put(key, CurrencyFormatter.formatNumber(decimal));
    map.put(valueKey, value);
  }

  /**
   * Failures.noOp() runs only for a non-null argument, and the argument itself is not passed on.
   */
  public static void runIfNotNull(Object object) {
    if (object == null) return;
    Failures.noOp();
  }

  /**
   * The stored time is System.currentTimeMillis(), in milliseconds since the Unix epoch, put as a
   * long under string2.
   */
  public static void putCurrentTime(TimeSource clock, Bundle bundle, String string2) {
    long instant = System.currentTimeMillis();
    bundle.putLong(string2, instant);
  }

  /**
   * Returns the same text stored under string5. If string and string5 are equal, the decimal text
   * wins because it is written last.
   */
  public static String putValues(ContentValues values, String string, String string2, BigDecimal string4, String string5) {
    values.put(string, string2);
    values.put(string5, string4.toString());
    return string4.toString();
  }

  /**
   * item is appended through String.valueOf, so its toString forms the middle and a null item
   * yields "null".
   */
  public static String surround(String prefix, r_2 item, String suffix) {
    return new StringBuilder(prefix).append(item).append(suffix).toString();
  }

  /**
   * A mutable HashMap with one entry pairing the class with its factory, suitable for wrapping by
   * unmodifiableCopy.
   */
  public static HashMap singleEntryMap(Class type, ClassFactory factory) {
    HashMap map = new HashMap();
    map.put(type, factory);
    return map;
  }

  public static Map unmodifiableCopy(HashMap map) {
    // Copying first means later changes to the argument map do not show through the read-only view
    // that is returned.
    HashMap map2 = new HashMap(map);
    return Collections.unmodifiableMap(map2);
  }

  /**
   * Same as appendJoined followed by a separate append of suffix.
   */
  public static void appendJoinedAndSuffix(String first, String second, String third, String suffix, StringBuilder builder) {
    builder.append(new StringBuilder(first).append(second).append(third).toString());
    builder.append(suffix);
  }

  /**
   * Closes the current row with the formatted amount, stores the full row under key, and returns a
   * fresh builder for the next row. The old builder keeps its content.
   */
  public static StringBuilder putFormattedAndStart(String key, String start, StringBuilder builder, BigDecimal decimal, LinkedHashMap map) {
    builder.append(CurrencyFormatter.formatAmount(decimal));
    map.put(key, builder.toString());
    return new StringBuilder(start);
  }

  /**
   * Unlike putFormattedAndStart, no builder is read: the map gets the formatNumber text alone, and
   * start only seeds the returned builder.
   */
  public static StringBuilder putNumberAndStart(String key, String start, BigDecimal decimal, LinkedHashMap map) {
    map.put(key, CurrencyFormatter.formatNumber(decimal));
    return new StringBuilder(start);
  }

  /**
   * BigDecimal is immutable, so all three keys and the return value get the same text; for
   * example, 1500.50 gives "1500.50" under each key.
   */
  public static String putDecimalThrice(BigDecimal decimal, ContentValues values, String first, String second, String third) {
    values.put(first, decimal.toString());
    values.put(second, decimal.toString());
    values.put(third, decimal.toString());
    return decimal.toString();
  }

  /**
   * Returns the builder's entire content after both appends, not only the two pieces.
   */
  public static String appendTwo(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static String appendThree(String first, String second, String third, StringBuilder builder) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    return builder.toString();
  }

  /**
   * Throws if first is null, while a null second becomes "null".
   */
  public static String concat(String first, String second) {
    return new StringBuilder(first).append(second).toString();
  }

  /**
   * Same steps as putValues with the parameters reordered; the decimal text is written last and
   * returned.
   */
  public static String putValuesReturningDecimal(ContentValues values, String key, String value, BigDecimal decimal, String decimalKey) {
    values.put(key, value);
    values.put(decimalKey, decimal.toString());
    return decimal.toString();
  }

  /**
   * The two pieces finish the old builder, and the returned builder already holds start followed
   * by next.
   */
  public static StringBuilder appendTwoAndStart(String first, String second, String start, String next, StringBuilder builder) {
    builder.append(first);
    builder.append(second);
    return new StringBuilder(start).append(next);
  }

  /**
   * For example, 3 with "Item " and ": " gives a builder holding "Item 3: ", left open for further
   * appends.
   */
  public static StringBuilder startWithInt(int number, String prefix, String suffix) {
    return new StringBuilder(prefix).append(number).append(suffix);
  }

  public static BigDecimal parseSecondDecimal(String first, String second) {
    // The first value is parsed only to check that it is a valid number.
    new BigDecimal(first);
    // A malformed first value throws NumberFormatException before second is parsed, so both must
    // parse for a result to come back.
    return new BigDecimal(second);
  }

  /**
   * 1 gives NONE, 2 ADDING and 3 REMOVING. Any other value gives the four-letter text "null", not
   * a null reference.
   */
  public static String lifecycleImpactName(int impact) {
    if (impact != 1) {
      if (impact != 2) {
        if (impact != 3) {
          return "null";
        }
        return "REMOVING";
      }
      return "ADDING";
    }
    return "NONE";
  }

  /**
   * 0, or any value above 4, gives the text "null".
   */
  public static String stateName(int state) {
    if (state != 1) {
      if (state != 2) {
        if (state != 3) {
          if (state != 4) {
            return "null";
          }
          return "INVISIBLE";
        }
        return "GONE";
      }
      return "VISIBLE";
    }
    return "REMOVED";
  }

  /**
   * The state is first turned into an ordinal by StringUtil.ordinal. Ordinal 0 detaches the view
   * from its parent, 1 to 3 set VISIBLE, GONE and INVISIBLE, and any other ordinal leaves the view
   * untouched.
   */
  public static final void applyState(View view, int state) {
    int ordinal = StringUtil.ordinal(state);
    if (ordinal != 0) {
      if (ordinal == 1) {
        // Each log message is built only when the FragmentManager tag is loggable at VERBOSE, so
        // the string concatenation is skipped otherwise.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
        }
        view.setVisibility(View.VISIBLE);
        return;
      }
      if (ordinal == 2) {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
        }
        view.setVisibility(View.GONE);
        return;
      }
      if (ordinal == 3) {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        }
        view.setVisibility(View.INVISIBLE);
        return;
      }
    } else {
      // A view with no parent is left alone. The cast assumes that any parent is a ViewGroup.
      ViewGroup parent = (ViewGroup) view.getParent();
      if (parent != null) {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
          Log.v("FragmentManager",
              "SpecialEffectsController: Removing view " + view + " from container " + parent);
        }
        parent.removeView(view);
      }
    }
  }

  /**
   * View.VISIBLE (0) gives 2, View.INVISIBLE (4) gives 4 and View.GONE (8) gives 3. Any other code
   * is reported through ErrorLog.argumentError, and 0 is returned if that call returns.
   */
  public static int stateForVisibility(int visibility) {
    if (visibility != 0) {
      if (visibility != 4) {
        if (visibility == 8) {
          return 3;
        }
        ErrorLog.argumentError(MoneyMath.concat("Unknown visibility ", visibility));
        return 0;
      }
      return 4;
    }
    return 2;
  }

  /**
   * For example, alpha 0 with VISIBLE gives 4, while alpha 0 with GONE falls through to the
   * visibility check and gives 3.
   */
  public static int stateForView(View view) {
    // A fully transparent but visible view counts as invisible.
    if (view.getAlpha() == 0.0F && view.getVisibility() == 0) {
      return 4;
    }
    return stateForVisibility(view.getVisibility());
  }

  /**
   * Finishes the current row with text and returns a new builder holding start. The caller's old
   * builder keeps the appended text.
   */
  public static StringBuilder appendAndStart(StringBuilder builder, String text, String start) {
    builder.append(text);
    return new StringBuilder(start);
  }

  /**
   * Stores value unchanged and starts the next row; no builder content goes into the stored value.
   */
  public static StringBuilder putAndStart(LinkedHashMap map, String key, String value, String start) {
    map.put(key, value);
    return new StringBuilder(start);
  }
  /**
   * Labels of the three result figures that the KVP task writes back (maturity, deposits,
   * interest), in that order.
   */
  public static String[] labels = {"Maturity Amount", "Total Deposits", "Total Interest"};

  /**
   * Same as parseSecondDecimal: the first value is only checked, the second is returned.
   */
  public static BigDecimal parseDecimalPair(String first, String second) {
    return parseSecondDecimal(first, second);
  }

  /**
   * Another alias of parseSecondDecimal, so a malformed first value still throws.
   */
  public static BigDecimal parsePairs(String first, String second) {
    return parseSecondDecimal(first, second);
  }

  /**
   * The formatted amount and then the text go on the builder; nothing is stored.
   */
  public static void appendAmount(BigDecimal amount, StringBuilder builder, String text) {
    builder.append(CurrencyFormatter.formatAmount(amount));
    builder.append(text);
  }

  /**
   * Like appendFormattedAndPut: the map gets the whole builder content, the formatted amount
   * included.
   */
  public static void appendAmountAndPut(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  /**
   * This method and the next three all delegate unchanged to appendFormattedAndPut, so a change
   * there reaches every one of them.
   */
  public static void appendEncodedAndPut(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  public static void putAmount(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  public static void putAmountEntry(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  public static void putTotal(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  /**
   * Like putFormattedAndStart: the row for key gets the builder content with the formatted
   * amount, and the next row starts from a fresh builder holding start (usually "Rs. "), so
   * calls nest row by row.
   */
  public static StringBuilder putAmount(String key, String start, StringBuilder builder, BigDecimal amount, LinkedHashMap map) {
    return putFormattedAndStart(key, start, builder, amount, map);
  }

  /**
   * This method and the next two are the same delegation to putFormattedAndStart, so a row written
   * through any of them looks identical.
   */
  public static StringBuilder putLine(String key, String start, StringBuilder builder, BigDecimal amount, LinkedHashMap map) {
    return putFormattedAndStart(key, start, builder, amount, map);
  }

  public static StringBuilder appendEncodedAndStartNew(String key, String start, StringBuilder builder, BigDecimal amount, LinkedHashMap map) {
    return putFormattedAndStart(key, start, builder, amount, map);
  }

  public static StringBuilder putAmountAndStartNext(String key, String start, StringBuilder builder, BigDecimal amount, LinkedHashMap map) {
    return putFormattedAndStart(key, start, builder, amount, map);
  }

  /**
   * Like putNumberAndStart: the formatted amount alone is stored under key.
   */
  public static StringBuilder putAmountAndStartNew(String key, String start, BigDecimal amount, LinkedHashMap map) {
    return putNumberAndStart(key, start, amount, map);
  }

  /**
   * This method and putFormatted are identical aliases of putNumberAndStart.
   */
  public static StringBuilder putNewAmount(String key, String start, BigDecimal amount, LinkedHashMap map) {
    return putNumberAndStart(key, start, amount, map);
  }

  public static StringBuilder putFormatted(String key, String start, BigDecimal amount, LinkedHashMap map) {
    return putNumberAndStart(key, start, amount, map);
  }

  /**
   * Like putNumberAndValue: the formatted amount under key, then value (a "Divider" marker)
   * under valueKey.
   */
  public static void putAmountAndDivider(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  /**
   * This method and the next three delegate unchanged to putNumberAndValue, which writes key
   * before valueKey, so the amount row comes before the marker in iteration order.
   */
  public static void putAmountThenEntry(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  public static void putAmountThenPair(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  public static void putEncodedAndPut(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  public static void putTotalAndDivider(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  /**
   * Like putAndStart: value is stored under key and a fresh builder holding start is returned.
   */
  public static StringBuilder putAndStartNew(LinkedHashMap map, String key, String value, String start) {
    return putAndStart(map, key, value, start);
  }

  /**
   * Same as putAndStartNew.
   */
  public static StringBuilder putAndStartNext(LinkedHashMap map, String key, String value, String start) {
    return putAndStart(map, key, value, start);
  }

  /**
   * Like appendAndPut: text joins the builder and the whole content is stored under key.
   */
  public static void appendAndPut3(StringBuilder builder, String text, LinkedHashMap map, String key) {
    appendAndPut(builder, text, map, key);
  }

  /**
   * This method and putText are further aliases of appendAndPut, so the stored row includes
   * everything the builder held before.
   */
  public static void appendTextAndPut(StringBuilder builder, String text, LinkedHashMap map, String key) {
    appendAndPut(builder, text, map, key);
  }

  public static void putText(StringBuilder builder, String text, LinkedHashMap map, String key) {
    appendAndPut(builder, text, map, key);
  }

  /**
   * Like appendAndStart: text closes the current builder and a new one holding start is returned.
   */
  public static StringBuilder appendAndStartNew(StringBuilder builder, String text, String start) {
    return appendAndStart(builder, text, start);
  }

  /**
   * This method, appendAndStartBuilder and startRow all delegate unchanged to appendAndStart.
   */
  public static StringBuilder appendAndCreate(StringBuilder builder, String text, String start) {
    return appendAndStart(builder, text, start);
  }

  public static StringBuilder appendAndStartBuilder(StringBuilder builder, String text, String start) {
    return appendAndStart(builder, text, start);
  }

  public static StringBuilder startRow(StringBuilder builder, String text, String start) {
    return appendAndStart(builder, text, start);
  }

  /**
   * Like startWithInt: prefix, number, suffix, so 2 with "(" and ") Asset Type - " gives
   * "(2) Asset Type - ".
   */
  public static StringBuilder numbered(int number, String prefix, String suffix) {
    return startWithInt(number, prefix, suffix);
  }

  /**
   * This method and buildStringWithInt are identical aliases of startWithInt.
   */
  public static StringBuilder numberedBuilder(int number, String prefix, String suffix) {
    return startWithInt(number, prefix, suffix);
  }

  public static StringBuilder buildStringWithInt(int number, String prefix, String suffix) {
    return startWithInt(number, prefix, suffix);
  }

  /**
   * Delegates to appendJoined, so a null first throws while a null second or third appends "null".
   */
  public static void appendConcat(String first, String second, String third, StringBuilder builder) {
    appendJoined(first, second, third, builder);
  }

  /**
   * This method and appendFour both delegate to appendJoinedAndSuffix, which appends suffix after
   * the joined three strings.
   */
  public static void appendConcatenated(String first, String second, String third, String suffix, StringBuilder builder) {
    appendJoinedAndSuffix(first, second, third, suffix, builder);
  }

  public static void appendFour(String first, String second, String third, String suffix, StringBuilder builder) {
    appendJoinedAndSuffix(first, second, third, suffix, builder);
  }

  /**
   * Like putDecimalThrice: the decimal string goes under all three keys and is returned, so calls
   * chain into the next column.
   */
  public static String putDecimalForKeys(BigDecimal decimal, ContentValues values, String first, String second, String third) {
    return putDecimalThrice(decimal, values, first, second, third);
  }

  /**
   * Identical alias of putDecimalForKeys.
   */
  public static String putTripleChained(BigDecimal decimal, ContentValues values, String first, String second, String third) {
    return putDecimalThrice(decimal, values, first, second, third);
  }

  /**
   * Like putValuesReturningDecimal: value under key, the decimal string under decimalKey, and
   * the decimal string returned for the next column of the chain.
   */
  public static String putStringAndDecimal(ContentValues values, String key, String value, BigDecimal decimal, String decimalKey) {
    return putValuesReturningDecimal(values, key, value, decimal, decimalKey);
  }

  /**
   * This method, putPair and putValuePair are the same delegation. The decimalKey write comes
   * second, so it wins when both keys are equal.
   */
  public static String putPairChained(ContentValues values, String key, String value, BigDecimal decimal, String decimalKey) {
    return putValuesReturningDecimal(values, key, value, decimal, decimalKey);
  }

  public static String putPair(ContentValues values, String key, String value, BigDecimal decimal, String decimalKey) {
    return putValuesReturningDecimal(values, key, value, decimal, decimalKey);
  }

  public static String putValuePair(ContentValues values, String key, String value, BigDecimal decimal, String decimalKey) {
    return putValuesReturningDecimal(values, key, value, decimal, decimalKey);
  }

  /**
   * Names the income tax report tasks call (formerly through ReportRows and RowHelper classes),
   * each doing what its twin above does.
   */
  public static void appendText(StringBuilder builder, String text, LinkedHashMap map, String key) {
    appendAndPut(builder, text, map, key);
  }

  /**
   * Stores the first amount as plain formatNumber text and returns the builder for the next row.
   */
  public static StringBuilder putFirstLine(String key, String start, BigDecimal amount, LinkedHashMap map) {
    return putNumberAndStart(key, start, amount, map);
  }

  /**
   * This overload differs from the five-parameter putFormattedAndStart. With no builder argument
   * it stores the formatNumber text alone, whereas the builder version stores the builder content
   * with formatAmount text.
   */
  public static StringBuilder putFormattedAndStart(String key, String start, BigDecimal amount, LinkedHashMap map) {
    return putNumberAndStart(key, start, amount, map);
  }

  /**
   * Same as putTotalAndDivider.
   */
  public static void putTotalWithDivider(BigDecimal amount, LinkedHashMap map, String key, String valueKey, String value) {
    putNumberAndValue(amount, map, key, valueKey, value);
  }

  /**
   * Writes the final row, the builder's content plus the formatted amount; no new builder is
   * returned.
   */
  public static void putLastAmount(BigDecimal amount, StringBuilder builder, LinkedHashMap map, String key) {
    appendFormattedAndPut(amount, builder, map, key);
  }

  /**
   * A new ContentValues holding the one pair; the start of the ContentValues chains above (the
   * same as TableViews.toContentValues, for callers that do not otherwise need TableViews).
   */
  public static ContentValues toContentValues(String key, String value) {
    ContentValues values = new ContentValues();
    values.put(key, value);
    return values;
  }
}
