/*
 * Mutable holder for summary statistics, percentile values and a second group of amount fields.
 * Every field is a BigDecimal except label. The constructor fills the first sixteen fields, and
 * the later fields get ZERO from their own initializers. As a result, no field starts null.
 */
package app.model;

import java.math.BigDecimal;

public final class Metrics {
    public BigDecimal min;
    public BigDecimal max;
    public BigDecimal median;
    public BigDecimal mean;
    public String label;
    public BigDecimal total;
    public BigDecimal p99;
    public BigDecimal variance;
    public BigDecimal p95;
    public BigDecimal skew;
    /**
     * sum and total are separate fields that both start at ZERO. Neither is derived from the other
     * here, so code that fills one must set the other too.
     */
    public BigDecimal sum;
    /**
     * stdDev is kept apart from variance, and no code here computes one from the other. For
     * example, a variance of 4 leaves stdDev at ZERO until it is set to 2 explicitly.
     */
    public BigDecimal stdDev;
    public BigDecimal p90;
    public BigDecimal p75;
    /**
     * p50 and median are separate fields, and nothing here keeps them equal.
     */
    public BigDecimal p50;
    public BigDecimal p25;
    /**
     * Sets all sixteen fields declared above. The initializers of the fields declared below run
     * before this body even though they appear later in the source, so those fields are already
     * ZERO here.
     */
    public Metrics() {
        this.mean = BigDecimal.ZERO;
        this.median = BigDecimal.ZERO;
        this.variance = BigDecimal.ZERO;
        this.stdDev = BigDecimal.ZERO;
        this.min = BigDecimal.ZERO;
        this.max = BigDecimal.ZERO;
        this.sum = BigDecimal.ZERO;
        this.total = BigDecimal.ZERO;
        this.p25 = BigDecimal.ZERO;
        this.p50 = BigDecimal.ZERO;
        this.p75 = BigDecimal.ZERO;
        this.p90 = BigDecimal.ZERO;
        this.p95 = BigDecimal.ZERO;
        this.p99 = BigDecimal.ZERO;
        this.skew = BigDecimal.ZERO;
        // label is the only non-numeric field and starts as the empty string rather than null.
        this.label = "";
    }

    /**
     * From here on, each field gets ZERO from its own initializer. A field added to this group
     * needs no constructor change, while a field added to the group above must also be set in the
     * constructor or it starts null.
     */
    public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal carryover = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal emiPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal expenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal expensesToDate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepayments = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepaymentsToDate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestToDate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal paythru = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pendingC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pendingD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal period = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodT = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodV = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalAfterPay = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalR = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalToDate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalW = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saverBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saverTransactions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal sumS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPaidToDate = java.math.BigDecimal.ZERO;
}
