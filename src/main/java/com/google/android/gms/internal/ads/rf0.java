package com.google.android.gms.internal.ads;

import android.widget.EditText;

import app.finance.PaymentFrequencies;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * Checks the inputs of the loan screens. Each check returns false at the first fault and leaves
 * its message in x; a passed check leaves its value in the matching field: y the loan amount, z
 * the annual interest rate, A the EMI, v the tenure as typed and w the tenure in months.
 */
public final class rf0 {

    /** Longest tenure accepted, in months (100 years). */
    public static final int MAX_TENURE_MONTHS = 1200;

    public Object y = BigDecimal.ZERO;
    public Object z = BigDecimal.ZERO;
    public Object A = BigDecimal.ZERO;
    public int v = 0;
    public int w = 0;
    public String x = "";

    /** The loan amount: more than zero and at most PaymentFrequencies.maxAmount. */
    public final boolean e(String amount) {
        if (amount.isEmpty()) {
            x = "Enter the Loan Amount";
            return false;
        }
        BigDecimal value = DecimalParser.parse(amount);
        if (value == null) {
            x = "Loan Amount is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            x = "Loan Amount should not be zero";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.maxAmount) > 0) {
            x = "Loan Amount should not be more than 9,999,999,999.00";
            return false;
        }
        y = value;
        return true;
    }

    /** The annual interest rate in percent: more than zero and at most 100. */
    public final boolean b(String rate) {
        if (rate.isEmpty()) {
            x = "Enter the Annual Interest Rate (%)";
            return false;
        }
        BigDecimal value = DecimalParser.parse(rate);
        if (value == null) {
            x = "Annual Interest Rate is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            x = "Annual Interest Rate should not be Zero %";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.percentScale) > 0) {
            x = "Annual Interest Rate should not be more than 100 %";
            return false;
        }
        z = value;
        return true;
    }

    /**
     * The tenure in the unit of PaymentFrequencies.periodUnits (0 years, 1 months): at least one
     * month and at most MAX_TENURE_MONTHS.
     */
    public final boolean f(String tenure, int unit) {
        if (tenure.isEmpty()) {
            x = "Enter the Loan Tenure";
            return false;
        }
        int value;
        try {
            value = Integer.parseInt(tenure.trim());
        } catch (NumberFormatException ex) {
            x = "Loan Tenure is invalid";
            return false;
        }
        int months = unit == 0 ? value * 12 : value;
        if (months < 1) {
            x = "Loan Tenure should not be zero";
            return false;
        }
        if (months > MAX_TENURE_MONTHS) {
            x = "Loan Tenure should not be more than 100 years";
            return false;
        }
        v = value;
        w = months;
        return true;
    }

    /** The EMI: more than zero and at most PaymentFrequencies.maxAmount. */
    public final boolean c(String emi) {
        if (emi.isEmpty()) {
            x = "Enter the EMI Amount";
            return false;
        }
        BigDecimal value = DecimalParser.parse(emi);
        if (value == null) {
            x = "EMI Amount is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            x = "EMI Amount should not be zero";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.maxAmount) > 0) {
            x = "EMI Amount should not be more than 9,999,999,999.00";
            return false;
        }
        A = value;
        return true;
    }

    /**
     * Amount, rate and tenure in that order; the first field that fails shows the message as its
     * error.
     */
    public final boolean d(EditText amount, EditText rate, EditText tenure, int unit) {
        if (!e(amount.getText().toString())) {
            amount.setError(x);
            return false;
        }
        if (!b(rate.getText().toString())) {
            rate.setError(x);
            return false;
        }
        if (!f(tenure.getText().toString(), unit)) {
            tenure.setError(x);
            return false;
        }
        return true;
    }
}
