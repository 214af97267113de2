package com.google.android.gms.internal.ads;

/**
 * Untyped holder with eight slots, used in two roles by the app: the income-tax exemption amounts
 * of one financial year (w house rent, x LTA, y children education, z children hostel, A uniform,
 * read from table_it_exemptions) and the Mahila Samman calculator's inputs and results (w deposit,
 * x maturity, y total deposits, z total interest, A and B shares, C and v lists).
 */
public final class hy {
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
    public Object B;
    public Object C;

    public hy() {
    }

    public hy(int kind) {
    }
}
