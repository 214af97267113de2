/*
 * Holds one record of identifiers, asset sale inputs and gain results as public fields.
 * Initializers set the first and last groups before the constructor body sets the middle one, from
 * cost to lots. So every object field is non-null: amounts zero, text empty and dates at
 * construction time. held, quarterly, lots and years are primitives left false or 0.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Record2 {
    public int recordId = 0;
    public String financialYear = "";
    public int sequenceNo = 0;
    public String description = "";
    public int categoryId = 0;
    public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal outstandingAmount = java.math.BigDecimal.ZERO;
    public java.util.Date openedDate = new java.util.Date();
    public java.math.BigDecimal residual = java.math.BigDecimal.ZERO;
    public java.util.Date closedDate = new java.util.Date();
    public java.math.BigDecimal deficit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stampDuty = java.math.BigDecimal.ZERO;
    public java.util.Date updatedDate = new java.util.Date();
    public int assetTypeIndex = 0;
    public String assetType = "";
    /**
     * noOfUnits is a double, unlike the BigDecimal amounts, so it carries binary rounding; 0.1,
     * for example, is not stored exactly.
     */
    public double noOfUnits = 0;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date purchaseDate = new java.util.Date();
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public int id = 0;
    public String code = "";
    public int year = 0;
    public String name = "";
    public int rank = 0;
    public BigDecimal cost;
    public BigDecimal value;
    public Date acquired;
    public BigDecimal proceeds;
    public BigDecimal basis;
    public Date sold;
    public BigDecimal gain;
    public Date settled;
    public String memo;
    public BigDecimal fee;
    public boolean held;
    public BigDecimal shortTerm;
    public BigDecimal longTerm;
    public BigDecimal net;
    public BigDecimal adjustment;
    public int lots;

    public Record2() {
        BigDecimal zero = BigDecimal.ZERO;
                cost = zero;
        value = zero;
        acquired = new Date();
                proceeds = zero;
        basis = zero;
        // sold is a separate Date from soldDate, as acquired is from purchaseDate; each gets its
        // own construction-time instance and neither follows the other.
        sold = new Date();
                gain = zero;
        settled = new Date();
        memo = "";
        fee = zero;
        held = false;
                shortTerm = zero;
        longTerm = zero;
        net = zero;
        adjustment = zero;
                lots = 0;
    }

    public java.math.BigDecimal extraTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal penalty = java.math.BigDecimal.ZERO;
    /**
     * purchaseDay, purchaseMonth and purchaseYear, like the sale parts further down, are
     * BigDecimal fields starting at zero; nothing here derives them from purchaseDate or soldDate.
     */
    public java.math.BigDecimal purchaseDay = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseMonth = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseYear = java.math.BigDecimal.ZERO;
    public boolean quarterly;
    public String resultLabel = "";
    public java.math.BigDecimal saleDay = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saleMonth = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal salePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal saleYear = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal transferExpenses = java.math.BigDecimal.ZERO;
    /**
     * years is an int left at 0 by default and is distinct from year, which its initializer also
     * sets to 0.
     */
    public int years;
}
