package app.util;

import android.widget.EditText;

import app.finance.PaymentFrequencies;

import java.math.BigDecimal;

/**
 * Checks the inputs of the loan screens. Each check returns false at the first fault and leaves
 * its message in error; a passed check leaves its value in the matching field: loanAmount,
 * interestRate, emi, tenure as typed and tenureMonths.
 */
public final class LoanInputValidator {

    /** Longest tenure accepted, in months (100 years). */
    public static final int MAX_TENURE_MONTHS = 1200;

    public Object loanAmount = BigDecimal.ZERO;
    public Object interestRate = BigDecimal.ZERO;
    public Object emi = BigDecimal.ZERO;
    public int tenure = 0;
    public int tenureMonths = 0;
    public String error = "";

    /** The loan amount: more than zero and at most PaymentFrequencies.maxAmount. */
    public final boolean checkLoanAmount(String amount) {
        if (amount.isEmpty()) {
            error = "Enter the Loan Amount";
            return false;
        }
        BigDecimal value = DecimalParser.parse(amount);
        if (value == null) {
            error = "Loan Amount is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            error = "Loan Amount should not be zero";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.maxAmount) > 0) {
            error = "Loan Amount should not be more than 9,999,999,999.00";
            return false;
        }
        loanAmount = value;
        return true;
    }

    /** The annual interest rate in percent: more than zero and at most 100. */
    public final boolean checkInterestRate(String rate) {
        if (rate.isEmpty()) {
            error = "Enter the Annual Interest Rate (%)";
            return false;
        }
        BigDecimal value = DecimalParser.parse(rate);
        if (value == null) {
            error = "Annual Interest Rate is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            error = "Annual Interest Rate should not be Zero %";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.percentScale) > 0) {
            error = "Annual Interest Rate should not be more than 100 %";
            return false;
        }
        interestRate = value;
        return true;
    }

    /**
     * The tenure in the unit of PaymentFrequencies.periodUnits (0 years, 1 months): at least one
     * month and at most MAX_TENURE_MONTHS.
     */
    public final boolean checkTenure(String tenure, int unit) {
        if (tenure.isEmpty()) {
            error = "Enter the Loan Tenure";
            return false;
        }
        int value;
        try {
            value = Integer.parseInt(tenure.trim());
        } catch (NumberFormatException ex) {
            error = "Loan Tenure is invalid";
            return false;
        }
        int months = unit == 0 ? value * 12 : value;
        if (months < 1) {
            error = "Loan Tenure should not be zero";
            return false;
        }
        if (months > MAX_TENURE_MONTHS) {
            error = "Loan Tenure should not be more than 100 years";
            return false;
        }
        this.tenure = value;
        tenureMonths = months;
        return true;
    }

    /** The EMI: more than zero and at most PaymentFrequencies.maxAmount. */
    public final boolean checkEmi(String emi) {
        if (emi.isEmpty()) {
            error = "Enter the EMI Amount";
            return false;
        }
        BigDecimal value = DecimalParser.parse(emi);
        if (value == null) {
            error = "EMI Amount is invalid";
            return false;
        }
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            error = "EMI Amount should not be zero";
            return false;
        }
        if (value.compareTo(PaymentFrequencies.maxAmount) > 0) {
            error = "EMI Amount should not be more than 9,999,999,999.00";
            return false;
        }
        this.emi = value;
        return true;
    }

    /**
     * Amount, rate and tenure in that order; the first field that fails shows the message as its
     * error.
     */
    public final boolean checkAll(EditText amount, EditText rate, EditText tenure, int unit) {
        if (!checkLoanAmount(amount.getText().toString())) {
            amount.setError(error);
            return false;
        }
        if (!checkInterestRate(rate.getText().toString())) {
            rate.setError(error);
            return false;
        }
        if (!checkTenure(tenure.getText().toString(), unit)) {
            tenure.setError(error);
            return false;
        }
        return true;
    }
}
