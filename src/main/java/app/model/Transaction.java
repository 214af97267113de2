/*
 * Mutable transaction holder combining amounts, dates, text, flags and a group of purchase and
 * sale fields. Values come from three sources: initializers at the top and bottom, the constructor
 * for the middle group, and Java defaults for the rest. Every field starts non-null except
 * improvementDate, purchaseDate and soldDate.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Transaction {
    public int sequence = 0;
    public String memo = "";
    /**
     * ratio starts at 0, and the constructor sets rate to 0.0. Both are doubles using binary
     * floating point, unlike the BigDecimal amounts, so mixing them with amounts needs a
     * conversion.
     */
    public double ratio = 0;
    public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payment = java.math.BigDecimal.ZERO;
    /**
     * createdDate and postedDate each take the construction time from their own new Date, as do
     * startDate, endDate and dueDate in the constructor. These are five separate mutable objects,
     * so changing one leaves the others alone.
     */
    public java.util.Date createdDate = new java.util.Date();
    public java.math.BigDecimal commission = java.math.BigDecimal.ZERO;
    public java.util.Date postedDate = new java.util.Date();
    public java.math.BigDecimal penalty = java.math.BigDecimal.ZERO;
    public BigDecimal amount;
    public BigDecimal balance;
    public Date startDate;
    public Date endDate;
    public BigDecimal total;
    public String name;
    public Date dueDate;
    public BigDecimal fee;
    public int status;
    public String note;
    public BigDecimal minimum;
    public BigDecimal maximum;
    public String reference;
    public BigDecimal tax;
    public BigDecimal discount;
    public int type;
    public double rate;
    public boolean active;
    public BigDecimal rebate;
    public BigDecimal subtotal;
    public BigDecimal reserve;
    public BigDecimal surcharge;
    public BigDecimal credit;
    public int period;
    public boolean recurring;
    /**
     * Sets every field declared from amount through recurring. Fields with initializers above and
     * below already hold their values, and active and recurring are set to false, the same value
     * Java would give them.
     */
    public Transaction() {
        this.minimum = BigDecimal.ZERO;
        this.maximum = BigDecimal.ZERO;
        this.startDate = new Date();
        this.amount = BigDecimal.ZERO;
        this.balance = BigDecimal.ZERO;
        this.endDate = new Date();
        this.total = BigDecimal.ZERO;
        this.dueDate = new Date();
        this.fee = BigDecimal.ZERO;
        this.note = "";
        this.tax = BigDecimal.ZERO;
        this.discount = BigDecimal.ZERO;
        this.type = 0;
        this.name = "";
        this.status = 0;
        this.reference = "";
        this.active = false;
        this.rate = 0.0;
        this.rebate = BigDecimal.ZERO;
        this.subtotal = BigDecimal.ZERO;
        this.reserve = BigDecimal.ZERO;
        this.surcharge = BigDecimal.ZERO;
        this.credit = BigDecimal.ZERO;
        this.period = 0;
        this.recurring = false;
    }

    /**
     * This group matches Record's purchase and sale fields with some differences. Here assetType
     * is an int and its text is held in assetTypeName. There is no assetCategory, id or
     * purchasePrice.
     */
    public int assetType;
    public String assetTypeName = "";
    public boolean fmvApplicable;
    public java.math.BigDecimal fmvPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gainAmount = java.math.BigDecimal.ZERO;
    public String gainType = "";
    public int holdingPeriod;
    public java.math.BigDecimal improvementCost = java.math.BigDecimal.ZERO;
    /**
     * improvementDate, purchaseDate and soldDate are the only fields left null by construction.
     * Code that reads them must check for null.
     */
    public java.util.Date improvementDate;
    public boolean indexed;
    public java.math.BigDecimal indexedImprovementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSoldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseCost = java.math.BigDecimal.ZERO;
    public java.util.Date purchaseDate;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quantity = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGainAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPurchaseCost = java.math.BigDecimal.ZERO;
}
