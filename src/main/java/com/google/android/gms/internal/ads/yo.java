package com.google.android.gms.internal.ads;

/**
 * Inputs and results of the generic (future cost) inflation calculation. InflationActivity fills
 * a (years), c (current cost) and d (yearly inflation rate in percent); InflationReportTask2 fills
 * e (future cost), f (total increase), b (the summary sentence) and g (one Quote3 per year).
 * The amount slots hold BigDecimal values and the row slot an ArrayList; readers cast them.
 */
public final class yo {
    public int a;
    public String b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
