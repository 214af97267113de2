package com.google.android.gms.internal.ads;

/**
 * Untyped data holder that the app uses for two unrelated records; readers cast each field.
 * Mahila Samman Savings Certificate (DepositClickListener, ReportTask, j_2 kind 21): w deposit
 * amount; x maturity amount, y total deposits, z total interest, A and B deposit and interest
 * shares (%), C the monthly rows and v the yearly rows. Income-tax exemptions (TaxDatabaseHelper,
 * ReportTask4): w rent, x LTA, y child education, z child hostel, A uniform, v HRA text, B and C
 * HRA amounts.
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

    /** The int tells the record kinds apart at the call site only; the fields are the same. */
    public hy(int kind) {
    }
}
