/*
 * Holds one statement that mixes identifiers, ledger amounts, asset sale inputs and gain results
 * as public fields with no logic. Initializers set the first and last groups, then the constructor
 * body sets the block from openingBalance to closed. Every object field therefore starts non-null:
 * amounts at zero, text empty and each Date at construction time. Booleans and ints without
 * initializers, such as archived, hasFmv and holdingDays, start false or 0.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Statement3 {
    public int statementId = 0;
    public String financialYear = "";
    public int sequenceNo = 0;
    public String description = "";
    /**
     * rate is a double while the amounts are BigDecimal; wrap it with BigDecimal.valueOf before
     * multiplying, since new BigDecimal(0.1) keeps the full binary error of the double.
     */
    public double rate = 0;
    public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payment = java.math.BigDecimal.ZERO;
    public java.util.Date createdDate = new java.util.Date();
    /**
     * balance is separate from openingBalance, closingBalance and netAmount; nothing here keeps
     * them consistent, so each must be written on its own.
     */
    public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
    public java.util.Date settledDate = new java.util.Date();
    public java.math.BigDecimal interest = java.math.BigDecimal.ZERO;
    public java.util.Date dueDate = new java.util.Date();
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
     * Sets only openingBalance through closed. It runs after every initializer in the class, so no
     * later initializer overwrites what it assigns.
     */
    public Statement3() {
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

    /**
     * Declared after the constructor but initialized before its body runs, so these amounts and
     * strings are already zero or empty inside it.
     */
    public java.math.BigDecimal acquisitionCost = java.math.BigDecimal.ZERO;
    public boolean archived;
    public int assetCategory;
    public String assetTypeDescription = "";
    public java.math.BigDecimal ceiling = java.math.BigDecimal.ZERO;
    public boolean cleared;
    public java.math.BigDecimal commission = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal creditLimit = java.math.BigDecimal.ZERO;
    public String currency = "";
    public java.math.BigDecimal fairMarketPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal floor = java.math.BigDecimal.ZERO;
    /**
     * hasFmv and fmvTotalCost are independent: hasFmv starts false and fmvTotalCost at zero, and
     * setting one does not change the other.
     */
    public java.math.BigDecimal fmvTotalCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gainAmount = java.math.BigDecimal.ZERO;
    public String gainType = "";
    public java.math.BigDecimal gross = java.math.BigDecimal.ZERO;
    public boolean hasFmv;
    /**
     * holdingDays is an int starting at 0; this class does not compute it from purchaseDate and
     * soldDate.
     */
    public int holdingDays;
    public java.math.BigDecimal id = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal improvementCost = java.math.BigDecimal.ZERO;
    public boolean indexed;
    public java.math.BigDecimal indexedImprovementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal levy = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal margin = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSoldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal penalty = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quantity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saleExpenses = java.math.BigDecimal.ZERO;
    public int status;
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPurchaseCost = java.math.BigDecimal.ZERO;
    public int version;
}
