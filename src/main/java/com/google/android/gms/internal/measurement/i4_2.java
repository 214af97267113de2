package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.chart.ChartRenderer;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.PieChartConfig;
import app.chart.PieChartData;

import java.util.List;

/**
 * The app's banner and chart helpers (R8 merged them under this name), and the safe-parcel
 * writing steps that the parcelable results use.
 */
public final class i4_2 {

    // Header of a field whose length is written after its data
    private static final int VARIABLE_LENGTH = 0xFFFF;

    private i4_2() {
    }

    /**
     * Creates a fixed-size banner ({@link AdSize#BANNER}) for the ad unit, puts it into the
     * container in place of the views there, and loads an ad request into it.
     */
    public static void loadBannerInto(Activity activity, FrameLayout container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads an ad request into a banner taken from a layout. */
    public static void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A view drawing the series of the data as lines, styled by the config. */
    public static ChartView lineChartView(Context context, LineChartData data, LineChartConfig config) {
        return new ChartView(context, new ChartRenderer(data, config));
    }

    /** A view drawing the values of the data as a pie, styled by the config. */
    public static ChartView pieChartView(Context context, PieChartData data, PieChartConfig config) {
        return new ChartView(context, new ChartRenderer(data, config));
    }

    // ── Safe-parcel writing ──────────────────────────────────────

    /** Starts an object and returns where its data begins, for endObject. */
    public static int beginObject(Parcel parcel, int id) {
        return beginVariable(parcel, id);
    }

    /** Writes the header of a field of the given fixed size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= VARIABLE_LENGTH) {
            parcel.writeInt(VARIABLE_LENGTH << 16 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Writes a parcelable field; a null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        value.writeToParcel(parcel, flags);
        endObject(parcel, start);
    }

    /** Writes a string field; a null value writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeString(value);
        endObject(parcel, start);
    }

    /** Writes a string list field; a null list writes nothing. */
    public static void writeStringList(Parcel parcel, int id, List<String> values) {
        if (values == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeStringList(values);
        endObject(parcel, start);
    }

    /** Ends the object or field begun at start by writing its length before its data. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginVariable(Parcel parcel, int id) {
        parcel.writeInt(VARIABLE_LENGTH << 16 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
