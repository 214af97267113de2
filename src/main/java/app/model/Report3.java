package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One capital gains tax calculation: the sale as entered and the computed gain and tax.
 * assetCategory, assetType and quantity come from initializers, which run before the constructor
 * body.
 */
public final class Report3 {
    public int assetCategory = 0;
    public String assetType = "";
    public double quantity = 0.0d;
        public BigDecimal purchaseCost;
    public BigDecimal purchaseExpenses;
    public Date purchaseDate;
        public BigDecimal soldPrice;
    public BigDecimal soldExpenses;
    public Date soldDate;
        public BigDecimal improvementCost;
    public Date improvementDate;
        public BigDecimal indexLimit;
    public String lanvaRaType;
        public BigDecimal lanvaRaAmount;
    public BigDecimal taxableLanvaRaAmount;
    public String taxPercent;
            public BigDecimal taxAmount;
    public String taxStatus;
    public BigDecimal netProfit;
    public boolean indexed;
        public BigDecimal totalPurchaseCost;
    public BigDecimal indexedTotalPurchaseCost;
    public BigDecimal fmvPurchaseCost;
        public BigDecimal indexedImprovementCost;
    public BigDecimal netSoldPrice;
        public int holdingPeriod;
    public boolean fmvApplicable;

    /**
     * Amounts start at zero, text at empty strings, and indexed and fmvApplicable at false, so no field
     * is null.
     */
    public Report3() {
        BigDecimal zero = BigDecimal.ZERO;
                purchaseCost = zero;
        purchaseExpenses = zero;
        // Each date field gets its own Date of the construction time; Date is mutable, so separate
        // instances keep an edit to one from showing in the others.
        purchaseDate = new Date();
                soldPrice = zero;
        soldExpenses = zero;
        soldDate = new Date();
                improvementCost = zero;
        improvementDate = new Date();
                indexLimit = zero;
        lanvaRaType = "";
                lanvaRaAmount = zero;
        taxableLanvaRaAmount = zero;
        taxPercent = "";
                taxAmount = zero;
        taxStatus = "";
        netProfit = zero;
        indexed = false;
                totalPurchaseCost = zero;
        indexedTotalPurchaseCost = zero;
        fmvPurchaseCost = zero;
                indexedImprovementCost = zero;
        netSoldPrice = zero;
                holdingPeriod = 0;
        fmvApplicable = false;
    }
}
