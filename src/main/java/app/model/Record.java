/*
 * Mutable record mixing amounts, text, flags, counts and dates. Values come from three sources:
 * field initializers at the top and bottom, the constructor for the middle group, and Java
 * defaults for the rest. The only fields left null are improvementDate, purchaseDate and soldDate.
 * The three dates the constructor sets hold the construction time.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Record {
    /**
     * These seven fields are set at declaration and are not touched by the constructor, so they
     * hold these values before its body runs.
     */
    public int weight = 0;
    public String note = "";
    public double factor = 0;
    public java.math.BigDecimal floor = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ceiling = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal surplus = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal median = java.math.BigDecimal.ZERO;
    public int kind;
    public BigDecimal premiumPaid;
    public BigDecimal cashflow;
    public BigDecimal exposureAmount;
    public BigDecimal drawdown;
    public BigDecimal average;
    public boolean flagged;
    public BigDecimal peak;
    public String comment;
    public BigDecimal volatility;
    public double ratio;
    public Date closedAt;
    public String label;
    public Date openedAt;
    public int sequence;
    public BigDecimal hedge;
    public Date updatedAt;
    public int count;
    public String memo;
    public BigDecimal marginRate;
    public boolean verified;
    public BigDecimal low;
    public BigDecimal opening;
    public BigDecimal closing;
    public BigDecimal high;
    /**
     * Sets every field declared from kind through high. Fields with initializers above and below
     * keep what those initializers gave them.
     */
    public Record() {
        this.kind = 0;
        this.label = "";
        this.sequence = 0;
        this.memo = "";
        this.ratio = 0.0;
        this.low = BigDecimal.ZERO;
        this.high = BigDecimal.ZERO;
        // openedAt, closedAt and updatedAt each get their own new Date from a separate call, so
        // they can differ by a millisecond. Because Date is mutable, each needs its own object, so
        // that changing one leaves the others alone.
        this.openedAt = new Date();
        this.opening = BigDecimal.ZERO;
        this.closing = BigDecimal.ZERO;
        this.closedAt = new Date();
        this.peak = BigDecimal.ZERO;
        this.updatedAt = new Date();
        this.average = BigDecimal.ZERO;
        this.comment = "";
        this.marginRate = BigDecimal.ZERO;
        this.hedge = BigDecimal.ZERO;
        // flagged and verified are set to false explicitly, the same value Java would give them by
        // default.
        this.flagged = false;
        this.premiumPaid = BigDecimal.ZERO;
        this.cashflow = BigDecimal.ZERO;
        this.exposureAmount = BigDecimal.ZERO;
        this.volatility = BigDecimal.ZERO;
        this.drawdown = BigDecimal.ZERO;
        this.count = 0;
        this.verified = false;
    }

    public int assetCategory;
    /**
     * assetType is a String here, with assetCategory as the int beside it. Transaction declares
     * assetType as an int, so the same name holds a different type in the two classes.
     */
    public String assetType = "";
    public boolean fmvApplicable;
    public java.math.BigDecimal fmvPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gainAmount = java.math.BigDecimal.ZERO;
    public String gainType = "";
    public int holdingPeriod;
    /**
     * id is a BigDecimal starting at ZERO, not an int.
     */
    public java.math.BigDecimal id = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal improvementCost = java.math.BigDecimal.ZERO;
    /**
     * improvementDate, purchaseDate and soldDate have no initializer and are not set by the
     * constructor, so they start null, unlike the three dates set above. Code that reads them must
     * check for null.
     */
    public java.util.Date improvementDate;
    public boolean indexed;
    public java.math.BigDecimal indexedImprovementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSoldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseCost = java.math.BigDecimal.ZERO;
    public java.util.Date purchaseDate;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quantity = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGainAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPurchaseCost = java.math.BigDecimal.ZERO;
}
