/*
 * Holds static helpers used across the app. One group does loan math on BigDecimal: the rate, the
 * present value, the term and the payment, all with monthly compounding. One writes report text to
 * a cache file and returns its FileProvider Uri. The rest are Android compatibility shims, which
 * choose an API call by SDK level or reach framework members by reflection. The reflective helpers
 * keep what they find in static fields, so later calls skip the lookup. The class is abstract, and
 * subclasses supply decodeBytes, writeString and a working buildClient.
 */
package app.report.file;

import app.finance.CommonValues;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import card.CardBackground;
import card.CardPadding;

import com.google.android.gms.internal.ads.vy0;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.y3_2;

import money.MoneyMath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ExecutionException;

import errors.ErrorLog;

import shape.AlternateAdapter;
import shape.DefaultAdapter;
import shape.DelayProvider;

import tooltip.TooltipHandler;
import tooltip.TooltipSetter;

import service.ConnectedListener;
import service.FailedListener;
import service.ServiceClient;

import androidx.core.view.WindowCompat;

import client.ComputedAmounts;

import concurrent.CancellationFuture;
import concurrent.CompleterFuture;
import concurrent.FutureCompleter;

import connection.ConnectionListener;

import future.PendingResult;

import reflect.ClassHandle;

import frame.CardFrame;

public abstract class CompatUtils {
    /**
     * Filled on the first clearThemedResourceCache call. The Found flag is set even when the class
     * is missing, so the lookup and its log happen only once.
     */
    public static Class themedResourceCacheClass;
    public static boolean themedResourceCacheClassFound;
    /**
     * The mUnthemedEntries field, made accessible. Its fetched flag is set whether or not the
     * lookup succeeded.
     */
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldFetched;
    public static boolean cachedFieldFetched;
    public static Field cachedField;
    /**
     * The value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled and passed to
     * isTagEnabled. It stays 0 until that path runs.
     */
    public static long traceTagAppValue;
    /**
     * Stays null until the reflective path of isTraceEnabled finds isTagEnabled. While it is null,
     * isTraceEnabled tries Trace.isEnabled first.
     */
    public static Method isTagEnabledMethod;
    public static boolean otherCachedFieldFetched;
    public static Field otherCachedField;

    /**
     * Writes a presence flag: 1 followed by the item's own data with flags 0, or 0 alone for null.
     * The reader must read the int first and unparcel only when it is 1.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable item) {
        if (item != null) {
            parcel.writeInt(1);
            item.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Finds the periodic rate r at which the annuity factor r(1+r)^term/((1+r)^term − 1) matches
     * payment/principal within 0.0000001. It starts from a seed and then bisects. It returns r
     * multiplied by CommonValues.twelveHundred. A zero principal makes the divisions throw
     * ArithmeticException.
     */
    public static BigDecimal solveInterestRate(int term, BigDecimal principal, BigDecimal payment) {
        BigDecimal initialEstimate = BigDecimal.ZERO;
        double totalSteps = (double) term;
        double innerValue = (1.0 / totalSteps) + 1.0;
        double logValue = Math.log10(innerValue);
        double logTwo = Math.log10(2.0);
        // exponentFactor is log2(1 + 1/term), which is about 0.1155 for a term of 12. The seed is
        // then ((1 + payment/principal)^(1/exponentFactor) − 1)^exponentFactor − 1.
        double exponentFactor = logValue / logTwo;
        
        // Compute initial seed for rate
        BigDecimal ratio = payment.divide(principal, 8, CommonValues.roundingMode);
        double base = BigDecimal.ONE.add(ratio).doubleValue();
        double exp = 1.0 / exponentFactor;
        double powerResult = Math.pow(base, exp);
        double rateVal = Math.pow(powerResult - 1.0, exponentFactor) - 1.0;
        
        // new BigDecimal(double) keeps the double's full binary expansion, so the rate carries
        // many digits until the first bisection divide rounds it to 8 places.
        BigDecimal rate = new BigDecimal(rateVal);
        
        BigDecimal tolerance = new BigDecimal("0.0000001");
        BigDecimal negativeTolerance = MoneyMath.multiply("-1", tolerance);
        
        BigDecimal hundredTwenty = CommonValues.twelveHundred;
        // The starting bracket is the seed plus and minus one over CommonValues.twelveHundred, at
        // scale 8.
        BigDecimal step = BigDecimal.ONE.divide(hundredTwenty, 8, CommonValues.roundingMode);
        BigDecimal upperBound = rate.add(step);
        BigDecimal lowerBound = rate.subtract(step);
        
        // The loop has no iteration limit. It ends only through the return in the tolerance
        // branch.
        while (true) {
            BigDecimal onePlusName = BigDecimal.ONE.add(rate);
            // (1+rate)^term is computed in double, so each step has a double's precision even
            // though the other arithmetic is BigDecimal.
            double powerValue = Math.pow(onePlusName.doubleValue(), totalSteps);
            BigDecimal powerBD = new BigDecimal(powerValue);
            
            BigDecimal numerator = rate.multiply(powerBD);
            BigDecimal denominator = powerBD.subtract(BigDecimal.ONE);
            BigDecimal frac = numerator.divide(denominator, 8, CommonValues.roundingMode);
            
            BigDecimal target = payment.divide(principal, 8, CommonValues.roundingMode);
            BigDecimal diff = frac.subtract(target);
            
            // compareTo returns only -1, 0 or 1, so == 1 means diff is above the tolerance. The
            // annuity factor rises with the rate, so the rate becomes the new upperBound and moves
            // halfway down toward lowerBound.
            if (diff.compareTo(tolerance) == 1) {
                // rate is too high
                upperBound = rate;
                BigDecimal sum = rate.add(lowerBound);
                BigDecimal midpoint = sum.divide(CommonValues.two, 8, CommonValues.roundingMode);
                rate = midpoint;
            } else if (diff.compareTo(negativeTolerance) == -1) {
                // rate is too low
                lowerBound = rate;
                BigDecimal sum = upperBound.add(rate);
                BigDecimal midpoint = sum.divide(CommonValues.two, 8, CommonValues.roundingMode);
                rate = midpoint;
            } else {
                // Tolerance met
                return rate.multiply(CommonValues.twelveHundred);
            }
        }
    }

    /**
     * Present value of periods equal payments at periodic rate i (the rate divided by
     * CommonValues.twelveHundred): payment × (1 − (1+i)^−periods) / i. compareTo ignores scale, so
     * a rate of 0.00 also takes the zero branch, which returns payment × periods. For example, 12
     * periods of 500 give 6000.
     */
    public static BigDecimal presentValue(int periods, BigDecimal rate, BigDecimal payment) {
        if (rate.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal bdPeriods = new BigDecimal(periods);
            BigDecimal total = payment.multiply(bdPeriods);
            return total;
        } else {
            BigDecimal hundredTwenty = CommonValues.twelveHundred;
            BigDecimal monthlyRate = rate.divide(hundredTwenty, 8, CommonValues.roundingMode);
            
            BigDecimal compounding = BigDecimal.ONE.add(monthlyRate);
            // (1+i)^−periods is computed in double and converted back, so this factor carries only
            // double precision.
            double powerValue = Math.pow(compounding.doubleValue(), -periods);
            BigDecimal powerFactor = new BigDecimal(powerValue);
            
            BigDecimal oneMinusFactor = BigDecimal.ONE.subtract(powerFactor);
            BigDecimal valuePart = payment.multiply(oneMinusFactor);
            BigDecimal result = valuePart.divide(monthlyRate, 8, CommonValues.roundingMode);
            
            return result;
        }
    }

    /**
     * Counts the payments needed to clear target: n = −log(1 − i·target/payment) / log(1 + i),
     * where i is the rate divided by CommonValues.twelveHundred. Any fractional part of n rounds
     * up to a whole period.
     */
    public static int computePeriods(BigDecimal target, BigDecimal rate, BigDecimal payment) {
        if (rate.compareTo(BigDecimal.ZERO) == 0) {
            // A zero payment makes divideAndRemainder throw ArithmeticException.
            BigDecimal[] divResult = target.divideAndRemainder(payment);
            int quotient = divResult[0].intValue();
            // Any remainder above zero, even below 1, adds one period. Example: target 1000,
            // payment 300 gives 3 remainder 100, so 4 periods.
            boolean hasRemainder = divResult[1].signum() > 0;
            
            int result = hasRemainder ? (quotient + 1) : quotient;
            return result;
        } else {
            BigDecimal hundredTwenty = CommonValues.twelveHundred;
            BigDecimal monthlyRate = rate.divide(hundredTwenty, 8, CommonValues.roundingMode);
            
            BigDecimal rateTimesTarget = monthlyRate.multiply(target);
            BigDecimal paymentRatio = rateTimesTarget.divide(payment, 8, CommonValues.roundingMode);
            
            BigDecimal innerVal = BigDecimal.ONE.subtract(paymentRatio);
            BigDecimal denominatorVal = BigDecimal.ONE.add(monthlyRate);
            
            // When i·target/payment equals 1, log10(0) is −Infinity and the method returns
            // Integer.MAX_VALUE. Above 1 the log is NaN, the int cast gives 0, and the method
            // returns 0.
            double numeratorLog = Math.log10(innerVal.doubleValue());
            double invertedNum = -1.0 * numeratorLog;
            double denominatorLog = Math.log10(denominatorVal.doubleValue());
            
            double quotient = invertedNum / denominatorLog;
            // The double remainder is positive exactly when the quotient has a fractional part. So
            // a quotient of 3.2 gives 4, while an exact 3.0 stays 3.
            double remainder = invertedNum % denominatorLog;
            
            int periods = (int) quotient;
            if (remainder > 0.0) {
                periods++;
            }
            
            return periods;
        }
    }

    /**
     * Level payment that repays balance over periods. i is the rate divided by
     * CommonValues.hundred and then by CommonValues.monthsPair, each step rounded to 8 places, and
     * the payment is balance·i·(1+i)^periods / ((1+i)^periods − 1). A zero rate, at any scale,
     * gives balance/periods instead: 1200 over 12 gives 100.00000000. Zero periods makes either
     * branch divide by zero and throw ArithmeticException.
     */
    public static BigDecimal computePayment(int periods, BigDecimal balance, BigDecimal rate) {
        BigDecimal result;
        if (rate.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal bdPeriods = new BigDecimal(periods);
            result = balance.divide(bdPeriods, 8, CommonValues.roundingMode);
        } else {
            BigDecimal hundred = CommonValues.hundred;
            BigDecimal annualRate = rate.divide(hundred, 8, CommonValues.roundingMode);
            BigDecimal twelve = CommonValues.monthsPair;
            BigDecimal monthlyRate = annualRate.divide(twelve, 8, CommonValues.roundingMode);
            
            BigDecimal compounding = monthlyRate.add(BigDecimal.ONE);
            // BigDecimal.pow is exact, so its scale grows to 8 × periods digits until the final
            // divide rounds it back to 8. A negative periods value throws ArithmeticException.
            BigDecimal powerValue = compounding.pow(periods);
            BigDecimal denominatorVal = powerValue.subtract(BigDecimal.ONE);
            
            BigDecimal principalRate = balance.multiply(monthlyRate);
            BigDecimal scaledPower = principalRate.multiply(powerValue);
            
            result = scaledPower.divide(denominatorVal, 8, CommonValues.roundingMode);
        }
        return result;
    }

    /**
     * The EMI of a loan: computePayment over the months left, on the balance, at the annual rate
     * in percent. Example: 1,00,000 over 12 months at 12% gives 8,884.88.
     */
    public static BigDecimal calculateEmi(int months, BigDecimal balance, BigDecimal rate) {
        return computePayment(months, balance, rate);
    }

    /**
     * Months needed to pay off the balance with the given EMI at the annual rate in percent, as
     * computePeriods gives them (a part month counts as a whole one).
     */
    public static int calculateTerm(BigDecimal balance, BigDecimal rate, BigDecimal emi) {
        return computePeriods(balance, rate, emi);
    }

    /**
     * Returns null, not a proxy, when handler is null. The proxy is defined in CompatUtils' class
     * loader and implements only itemType. itemType must be an interface visible to that loader,
     * or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static Object createProxy(Class itemType, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        
        ClassLoader loader = CompatUtils.class.getClassLoader();
        Object proxyInstance = Proxy.newProxyInstance(loader, new Class[]{itemType}, handler);
        Object result = itemType.cast(proxyInstance);
        
        return result;
    }

    /**
     * Code 1 picks AlternateAdapter. Code 0 and every other value fall back to DefaultAdapter.
     */
    public static c5_2 selectAdapter(int code) {
        switch (code) {
            case 0:
                return new DefaultAdapter();
            case 1:
                return new AlternateAdapter();
        }
        return new DefaultAdapter();
    }

    /**
     * Empties the unthemed entries of a framework ThemedResourceCache through its private
     * mUnthemedEntries field. Each lookup is tried only once: after a failure the flag stays set,
     * the error is logged that one time, and later calls do nothing. obj must be a
     * ThemedResourceCache, because Field.get throws an uncaught IllegalArgumentException for other
     * types.
     */
    public static void clearThemedResourceCache(Object obj) {
        if (!themedResourceCacheClassFound) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheClassFound = true;
        }
        
        if (themedResourceCacheClass != null) {
            if (!unthemedEntriesFieldFetched) {
                try {
                    Field field = themedResourceCacheClass.getDeclaredField("mUnthemedEntries");
                    unthemedEntriesField = field;
                    field.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
                }
                unthemedEntriesFieldFetched = true;
            }
            
            if (unthemedEntriesField != null) {
                LongSparseArray array = null;
                try {
                    Object value = unthemedEntriesField.get(obj);
                    array = (LongSparseArray) value;
                } catch (IllegalAccessException e) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
                }
                
                // array stays null if the field holds null or the read failed, and then nothing is
                // cleared.
                if (array != null) {
                    array.clear();
                }
            }
        }
    }

    /**
     * Writes contentStr under docName in the app cache folder, replacing any existing file, and
     * returns its content Uri from FileProvider. The manifest's provider must declare that
     * authority. The Uri is obtained before the write, and getUriForFile's
     * IllegalArgumentException for an unconfigured path is not caught. Only an IOException turns
     * the result into null, and it may leave a partly written file.
     */
    public static Uri writeCacheFileAndGetUri(Context context, String docName, String contentStr) {
        Uri uri;
        try {
            File file = new File(context.getCacheDir(), docName);
            uri = FileProvider.getUriForFile(context, "com.rennorix.financeindia.fileprovider", file);
            
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] contentBytes = contentStr.getBytes();
                fos.write(contentBytes);
            } finally {
                fos.close();
            }
            
        } catch (IOException e) {
            uri = null;
        }
        return uri;
    }

    /**
     * The report tasks' names for writeCacheFileAndGetUri: the HTML goes to the named file in the
     * cache folder and its FileProvider Uri comes back, or null when the file can't be written.
     */
    public static Uri saveHtmlFile(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    /**
     * Like saveHtmlFile, this and each variant down to write pass straight through to
     * writeCacheFileAndGetUri.
     */
    public static Uri saveHtmlReport(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri saveReport(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri saveWebPage(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri writeHtmlFile(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri writeReport(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri writeReportFile(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    public static Uri write(Context context, String docName, String contentStr) {
        return writeCacheFileAndGetUri(context, docName, contentStr);
    }

    /**
     * Reads a future that must already be done. If it is done, get is called; an
     * InterruptedException is retried and the thread's interrupt flag is set again afterwards, so
     * the interruption isn't lost. A failing get, including ExecutionException, is rethrown after
     * the flag is restored. If the future isn't done, get is never called and the formatted
     * message goes to ErrorLog.report instead of waiting.
     */
    public static void getUninterruptibly(PendingResult future) throws ExecutionException {
        boolean isDone = future.isDone();
        boolean interrupted = false;
        if (isDone) {
            while (true) {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    if (interrupted) {
                        Thread thread = Thread.currentThread();
                        thread.interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread thread = Thread.currentThread();
                    thread.interrupt();
                }
                return;
            }
        }
        String formatted = y3_2.r("Future was expected to be done: %s", future);
        ErrorLog.report(formatted);
    }
    
    /**
     * Links a FutureCompleter, a CancellationFuture and a CompleterFuture to one another, then
     * passes the completer to source.d. The tag holds vy0.class only while d runs and is replaced
     * once d returns normally. If d throws, the exception is set on the task's delegate and the
     * task is still returned, so the failure arrives through the future rather than as a throw.
     */
    public static CompleterFuture buildTask(vy0 source) {
        FutureCompleter cancellationSource = new FutureCompleter();
        CancellationFuture completer = new CancellationFuture();
        cancellationSource.cancellationFuture = completer;
        CompleterFuture task = new CompleterFuture(cancellationSource);
        cancellationSource.future = task;
        
        cancellationSource.tag = vy0.class;
        try {
            source.d(cancellationSource);
            cancellationSource.tag = "";
            return task;
        } catch (Exception e) {
            task.delegate.setException(e);
            return task;
        }
    }

    /**
     * Maps the primitive Class in handle.type to its wrapper, with void giving Void.class and int
     * giving Integer.class. Reference types come back unchanged.
     */
    public static final Class toBoxedClass(ClassHandle handle) {
        Class jClass = handle.type;
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        
        String primitiveName = jClass.getName();
        switch (primitiveName) {
            case "byte": return Byte.class;
            case "int": return Integer.class;
            case "boolean": return Boolean.class;
            case "double": return Double.class;
            case "float": return Float.class;
            case "short": return Short.class;
            case "long": return Long.class;
            case "void": return Void.class;
            case "char": return Character.class;
        }
        return jClass;
    }

    /**
     * Calls Trace.isEnabled while no reflective method is cached. If that call is missing on the
     * device (NoSuchMethodError or NoClassDefFoundError), it falls back to reflection: it looks up
     * TRACE_TAG_APP and isTagEnabled, caches both, and calls isTagEnabled with the tag. Once the
     * method is cached, Trace.isEnabled is skipped for good.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled is unavailable, fall back to reflection below
        }
        
        boolean traceEnabled = false;
        try {
            if (isTagEnabledMethod == null) {
                Field tagField = Trace.class.getField("TRACE_TAG_APP");
                long tagVal = tagField.getLong(null);
                traceTagAppValue = tagVal;
                
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            Method method = isTagEnabledMethod;
            Object result = method.invoke(null, traceTagAppValue);
            traceEnabled = (Boolean) result;
        } catch (Exception e) {
            boolean realTrace = e instanceof InvocationTargetException;
            if (realTrace) {
                Throwable cause = e.getCause();
                boolean isRuntime = cause instanceof RuntimeException;
                if (isRuntime) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            }
        }
        return traceEnabled;
    }

    /**
     * Returns a copy of tfType with the user's font weight adjustment applied. It returns null
     * when there is nothing to do: below API 31, when fontWeightAdjustment is Integer.MAX_VALUE
     * (Configuration's undefined value) or 0, or when tfType is null.
     */
    public static Typeface adjustTypefaceWeight(Configuration config, Typeface tfType) {
        if (Build.VERSION.SDK_INT < 31) {
             return null;
        }
        
        if (config.fontWeightAdjustment == Integer.MAX_VALUE) {
             return null;
        }
        if (config.fontWeightAdjustment == 0) {
             return null;
        }
        if (tfType == null) {
             return null;
        }
        
        int currentWeight = tfType.getWeight();
        int adjust = config.fontWeightAdjustment;
        int sum = currentWeight + adjust;
        // The sum and the bounds 1 and 1000 go to y3_2.a, and Typeface.create takes weights from 1
        // to 1000. For example, weight 400 with adjustment 300 gives a sum of 700.
        int clipped = y3_2.a(sum, 1, 1000);
        
        boolean italic = tfType.isItalic();
        Typeface created = Typeface.create(tfType, clipped, italic);
        return created;
    }

    /**
     * From API 30 this only calls WindowCompat.setDecorFitsSystemWindows with enabled. Below that,
     * it edits the decor view's layout flags directly and keeps every other system UI flag as it
     * was.
     */
    public static void setLightStatusBar(Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, enabled);
            return;
        }
        
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // Layout flags that are cleared when enabled and set otherwise
        int mask = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        
        int finalVisibility;
        if (enabled) {
            finalVisibility = visibility & ~mask;
        } else {
            finalVisibility = visibility | mask;
        }
        
        decorView.setSystemUiVisibility(finalVisibility);
    }

    /**
     * Copies the card's elevation, compat padding and corner overlap settings into its
     * CardBackground, recomputing bounds and redrawing only when one of them changed. It then sets
     * the shadow padding: zero without compat padding, otherwise the CardPadding values rounded up
     * to whole pixels, so 2.3 becomes 3. Each pair, left with right and top with bottom, gets the
     * same value. The casts throw ClassCastException if background or view has another type.
     */
    public static void updateCardPadding(CardFrame cardFrame, float elevation) {
        CardBackground background = (CardBackground) cardFrame.background;
        CardView card = (CardView) cardFrame.view;
        
        boolean useCompat = card.getUseCompatPadding();
        boolean overlap = card.getPreventCornerOverlap();
        
        if ((elevation != background.elevation) || (background.useCompatPadding != useCompat) || (background.preventCornerOverlap != overlap)) {
            background.elevation = elevation;
            background.useCompatPadding = useCompat;
            background.preventCornerOverlap = overlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        
        boolean currentCompat = card.getUseCompatPadding();
        if (!currentCompat) {
            cardFrame.setShadowPadding(0, 0, 0, 0);
            return;
        }
        
        // The background is read again after the update, so the padding uses the elevation just
        // stored together with its cornerRadius.
        CardBackground bg2 = (CardBackground) cardFrame.background;
        float val1 = bg2.elevation;
        float val2 = bg2.cornerRadius;
        boolean overlap2 = card.getPreventCornerOverlap();
        
        float hPadding = CardPadding.horizontalPadding(val1, val2, overlap2);
        int leftRight = (int) Math.ceil(hPadding);
        
        float vPadding = CardPadding.verticalPadding(val1, val2, overlap2);
        int topBottom = (int) Math.ceil(vPadding);
        
        cardFrame.setShadowPadding(leftRight, topBottom, leftRight, topBottom);
    }

    /**
     * Acts only when the provider's overlay exists and is enabled. It sums getElevation over every
     * View ancestor and stops at the first parent that isn't a View; parents at 2 and 4 give 6. It
     * stores the total and calls updateZ only when it differs from the stored parentElevation.
     */
    public static void updateElevationOffset(View view, DelayProvider delayProvider) {
        boolean eligible = delayProvider.state.overlay != null && delayProvider.state.overlay.enabled;
        if (eligible) {
            ViewParent parent = view.getParent();
            float totalZ = 0.0f;
            while (true) {
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    totalZ += parentView.getElevation();
                    parent = parent.getParent();
                } else {
                    break;
                }
            }
            
            float oldOffset = delayProvider.state.parentElevation;
            if (oldOffset != totalZ) {
                delayProvider.state.parentElevation = totalZ;
                delayProvider.updateZ();
            }
        }
    }

    /**
     * From API 26 the text goes to TooltipSetter. Below that, a pending TooltipHandler anchored on
     * this view is dropped first. Null or empty text hides an active tooltip on this view and
     * removes the long-click and hover listeners and long-clickability. Otherwise a TooltipHandler
     * is built for the view and text, and its reference isn't kept here.
     */
    public static void setTooltipText(View view, CharSequence charTip) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipSetter.setTooltipText(view, charTip);
        } else {
            if (TooltipHandler.pendingHandler != null && view == TooltipHandler.pendingHandler.anchor) {
                TooltipHandler.setPending(null);
            }
            
            if (TextUtils.isEmpty(charTip)) {
                if (TooltipHandler.activeHandler != null && view == TooltipHandler.activeHandler.anchor) {
                    TooltipHandler.activeHandler.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new TooltipHandler(view, charTip);
            }
        }
    }

    /**
     * Maps 0 through 4 to the next number up, so 0 gives 1 and 4 gives 5. Any other value,
     * negative ones included, gives 0.
     */
    public static int mapIndex(int idx) {
        int outIdx = 0;
        switch (idx) {
            case 2:
                outIdx = 3;
                break;
            case 3:
                outIdx = 4;
                break;
            case 0:
                outIdx = 1;
                break;
            case 4:
                outIdx = 5;
                break;
            case 1:
                outIdx = 2;
                break;
        }
        return outIdx;
    }
    
    /**
     * Casts both listeners to ConnectionListener and defers to buildClient. A listener that
     * doesn't implement ConnectionListener throws ClassCastException here.
     */
    public ServiceClient buildClientCompat(Context context, Looper looper, ComputedAmounts clientSettings, Object optionsMap, ConnectedListener connectionCallbacks, FailedListener onFailedListener) {
        return buildClient(context, looper, clientSettings, optionsMap, (ConnectionListener) connectionCallbacks, (ConnectionListener) onFailedListener);
    }
    
    /**
     * The base version always throws UnsupportedOperationException, so a subclass must override it
     * before buildClientCompat can succeed.
     */
    public ServiceClient buildClient(Context context, Looper looper, ComputedAmounts clientSettings, Object optionsMap, ConnectionListener connected, ConnectionListener failed) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Subclasses decide how the bytes from offset for len become a String. The signature lets them
     * report bad input as InvalidProtocolBufferException.
     */
    public abstract String decodeBytes(byte[] buffer, int offset, int len) throws InvalidProtocolBufferException;

    public abstract int writeString(String string, byte[] bytes, int offset, int length);
}
