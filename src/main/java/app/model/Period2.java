/*
 * Holds one record that mixes period metadata, ledger amounts, asset sale inputs and gain results
 * as public fields with no logic. Field initializers set the first and last groups before the
 * constructor body sets the middle one, so a new instance has no null field: amounts are zero,
 * text empty, and every Date is a fresh object holding the moment of construction. Booleans and
 * ints without initializers stay false and 0.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Period2 {
    public int periodId = 0;
    public String financialYear = "";
    public String description = "";
    /**
     * multiplier, noOfUnits and ratio are doubles, so a value like 0.1 is stored inexactly;
     * convert with BigDecimal.valueOf before combining them with the BigDecimal amounts, which
     * would otherwise inherit the binary error.
     */
    public double multiplier = 0;
    public java.math.BigDecimal seedAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payoutAmount = java.math.BigDecimal.ZERO;
    /**
     * Each Date initializer builds its own Date at construction time, so these fields read nearly
     * the same instant but are separate mutable objects: calling setTime on purchaseDate leaves
     * soldDate as it was.
     */
    public java.util.Date capturedDate = new java.util.Date();
    public java.math.BigDecimal highWatermark = java.math.BigDecimal.ZERO;
    public java.util.Date updatedDate = new java.util.Date();
    public java.math.BigDecimal lowWatermark = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bonusAmount = java.math.BigDecimal.ZERO;
    public java.util.Date expiryDate = new java.util.Date();
    public java.math.BigDecimal midAmount = java.math.BigDecimal.ZERO;
    public int assetTypeIndex = 0;
    public String assetType = "";
    public double noOfUnits = 0;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date purchaseDate = new java.util.Date();
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public java.math.BigDecimal fairMarketValue = java.math.BigDecimal.ZERO;
    public int number = 0;
    public String title = "";
    public int year = 0;
    public String memo = "";
    public double ratio = 0.0d;
    public BigDecimal openingBalance;
    public BigDecimal closingBalance;
    public Date startDate;
    public BigDecimal debit;
    public BigDecimal credit;
    public Date endDate;
    public BigDecimal netAmount;
    public Date postedDate;
    public BigDecimal fee;
    public String reference;
    public BigDecimal total;
    public BigDecimal subtotal;
    public boolean posted;
    public BigDecimal tax;
    public BigDecimal discount;
    public BigDecimal shipping;
    public BigDecimal rounding;
    public BigDecimal grandTotal;
    public int sequence;
    public boolean closed;

    /**
     * Assigns only the block from openingBalance to closed. It runs after every field initializer,
     * including those declared below it, so the later fields are already zero, empty or dated when
     * this body starts.
     */
    public Period2() {
        BigDecimal zero = BigDecimal.ZERO;
                openingBalance = zero;
        closingBalance = zero;
                startDate = new Date();
        debit = zero;
        credit = zero;
                endDate = new Date();
        netAmount = zero;
                postedDate = new Date();
        fee = zero;
        reference = "";
                total = zero;
        subtotal = zero;
        posted = false;
                tax = zero;
        discount = zero;
        shipping = zero;
        rounding = zero;
        grandTotal = zero;
                sequence = 0;
        closed = false;
    }

    public java.math.BigDecimal acquisitionCost = java.math.BigDecimal.ZERO;
    public String assetTypeName = "";
    /**
     * balance stands apart from openingBalance, closingBalance and netAmount; the class never
     * derives one from the others, so callers must update each one they rely on.
     */
    public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ceiling = java.math.BigDecimal.ZERO;
    public boolean cleared;
    public java.math.BigDecimal commission = java.math.BigDecimal.ZERO;
    public java.util.Date createdDate = new java.util.Date();
    public java.util.Date dueDate = new java.util.Date();
    public java.math.BigDecimal fairMarketPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal floor = java.math.BigDecimal.ZERO;
    public boolean fmvApplicable;
    public java.math.BigDecimal fmvPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gainAmount = java.math.BigDecimal.ZERO;
    public String gainType = "";
    public int holdingPeriod;
    public java.math.BigDecimal id = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal improvementCost = java.math.BigDecimal.ZERO;
    public boolean indexed;
    public java.math.BigDecimal indexedImprovementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSoldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payment = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal penalty = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
    /**
     * purchaseCost is a separate field from purchasePrice above, as is totalPurchaseCost from
     * both; writing one never changes the others, and each starts at zero.
     */
    public java.math.BigDecimal purchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quantity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saleExpenses = java.math.BigDecimal.ZERO;
    public int status;
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGainAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal typeOfIncome = java.math.BigDecimal.ZERO;
    public int version;
}
