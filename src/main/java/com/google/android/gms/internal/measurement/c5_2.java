package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.finance.LanvaRaConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The app's capital-gains date rules and cost indexation (R8 merged them under this name), and
 * the sharing of report files. R8 also merged a library base type into this name, which is why
 * the class can be extended and instantiated (CompatUtils.selectAdapter returns it).
 */
public class c5_2 {

    public c5_2() {
    }

    // ── Capital-gains date rules ─────────────────────────────────

    /**
     * Sales on or after 23 July 2024 come under the second rule set: new rates, no indexation and
     * a 24-month long-term holding for every asset.
     */
    public static boolean soldUnderJuly2024Rules(Date soldDate) {
        return !soldDate.before(startOfDay(2024, Calendar.JULY, 23));
    }

    /**
     * Sales up to 31 March 2018 lie in the window where long-term gains on listed equity were
     * exempt; from 1 April 2018 they are taxed above the threshold.
     */
    public static boolean soldBeforeApril2018(Date soldDate) {
        return soldDate.before(startOfDay(2018, Calendar.APRIL, 1));
    }

    /**
     * Purchases on or after 1 February 2018 keep their cost as is. Earlier purchases get the cost
     * floor of the fair market value on 31 January 2018.
     */
    public static boolean boughtFromFebruary2018(Date purchaseDate) {
        return !purchaseDate.before(startOfDay(2018, Calendar.FEBRUARY, 1));
    }

    /**
     * Units bought before 1 April 2023 can still become long term; units bought from then on are
     * always short term, whatever the holding period.
     */
    public static boolean boughtBeforeApril2023(Date purchaseDate) {
        return purchaseDate.before(startOfDay(2023, Calendar.APRIL, 1));
    }

    /**
     * Sales on or after 1 April 2017 need 24 months of holding to be long term; earlier sales
     * need 36.
     */
    public static boolean soldFromApril2017(Date soldDate) {
        return !soldDate.before(startOfDay(2017, Calendar.APRIL, 1));
    }

    /**
     * The cost indexed from the purchase year to the sale year: cost × index of the sale year /
     * index of the purchase year, to two decimals. Sales up to 2016-17 use the index based on
     * 1981-82, later sales the one based on 2001-02. A purchase before a table's first year takes
     * that first year's index; a sale after a table's last year takes the last year's.
     */
    public static BigDecimal indexedCost(BigDecimal cost, Date purchaseDate, Date soldDate) {
        int saleYear = financialYear(soldDate);
        String[][] table = saleYear <= 2016
                ? LanvaRaConstants.costInflationIndex1981
                : LanvaRaConstants.priceIndex2001;
        BigDecimal purchaseIndex = indexOf(table, financialYear(purchaseDate));
        BigDecimal saleIndex = indexOf(table, saleYear);
        return cost.multiply(saleIndex).divide(purchaseIndex, 2, RoundingMode.HALF_UP);
    }

    // ── Sharing report files ─────────────────────────────────────

    /**
     * Offers the report files to an app chosen by the user: a multiple-send intent with the
     * subject and the files, readable by every app that can take it.
     */
    public static void shareReports(Activity activity, String subject, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (uris.size() != 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            for (ResolveInfo info : activity.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                for (Uri uri : uris) {
                    activity.grantUriPermission(info.activityInfo.packageName, uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        activity.startActivity(Intent.createChooser(intent, "Choose an Email App"));
    }

    /** shareReports with the inflation calculator's subject. */
    public static void shareInflationReports(Activity activity, ArrayList<Uri> uris) {
        shareReports(activity, "Inflation Calculator Reports", uris);
    }

    // ── Helpers ──────────────────────────────────────────────────

    private static Date startOfDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    // The year a financial year starts in: April 2020 to March 2021 is 2020
    private static int financialYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return calendar.get(Calendar.MONTH) < Calendar.APRIL ? year - 1 : year;
    }

    // Rows run one a year from the first, so the row is the year less the first row's year
    private static BigDecimal indexOf(String[][] table, int financialYear) {
        int first = Integer.parseInt(table[0][0].substring(0, 4));
        int row = Math.max(0, Math.min(table.length - 1, financialYear - first));
        return new BigDecimal(table[row][1]);
    }
}
