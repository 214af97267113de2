/*
 * Holds one snapshot that mixes identifiers, market-style figures, asset sale inputs and gain
 * results as public fields with no logic. Initializers set the first and last groups before the
 * constructor sets the block from open to closed. Almost every object field therefore starts
 * non-null, with amounts at zero, text empty and dates at construction time; saleDate is the
 * exception and starts null.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Snapshot4 {
    public int snapshotId = 0;
    public String financialYear = "";
    public int sequenceNo = 0;
    public String description = "";
    /**
     * multiplier, unitCount, ratio and rate are doubles, so values such as 0.1 are inexact; wrap
     * them with BigDecimal.valueOf before mixing them into the BigDecimal amounts.
     */
    public double multiplier = 0;
    public java.math.BigDecimal seedAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payoutAmount = java.math.BigDecimal.ZERO;
    public java.util.Date capturedDate = new java.util.Date();
    public java.math.BigDecimal highWatermark = java.math.BigDecimal.ZERO;
    public java.util.Date updatedDate = new java.util.Date();
    public java.math.BigDecimal lowWatermark = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bonusAmount = java.math.BigDecimal.ZERO;
    public java.util.Date expiryDate = new java.util.Date();
    public java.math.BigDecimal midAmount = java.math.BigDecimal.ZERO;
    public int assetTypeIndex = 0;
    public String assetType = "";
    public double unitCount = 0;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date purchaseDate = new java.util.Date();
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public java.math.BigDecimal fairMarketValue = java.math.BigDecimal.ZERO;
    public int id = 0;
    public String code = "";
    public int version = 0;
    public String label = "";
    public double ratio = 0.0d;
        public BigDecimal open;
    public BigDecimal close;
    public Date openedAt;
        public BigDecimal high;
    public BigDecimal low;
    public Date closedAt;
        public BigDecimal volume;
    public Date updatedAt;
        public BigDecimal change;
    public String note;
        public BigDecimal average;
    public BigDecimal median;
    public boolean active;
        public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;
    public BigDecimal fifth;
        public int sequence;
    public boolean closed;

    /**
     * Sets only open through closed, and runs after every initializer in the class, including
     * those declared below, so those fields are already zero or empty here.
     */
    public Snapshot4() {
        BigDecimal zero = BigDecimal.ZERO;
                open = zero;
        close = zero;
        openedAt = new Date();
                high = zero;
        low = zero;
        closedAt = new Date();
                volume = zero;
        updatedAt = new Date();
                change = zero;
        note = "";
                average = zero;
        median = zero;
        active = false;
                first = zero;
        second = zero;
        third = zero;
        fourth = zero;
        fifth = zero;
                sequence = 0;
        closed = false;
    }

    public java.math.BigDecimal acquisitionCost = java.math.BigDecimal.ZERO;
    public int assetCategory;
    public String assetName = "";
    public String assetTypeName = "";
    public boolean capped;
    public java.math.BigDecimal cappedCost = java.math.BigDecimal.ZERO;
    public int category;
    public java.math.BigDecimal excessGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal expenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fairMarketPrice = java.math.BigDecimal.ZERO;
    public boolean fmvApplicable;
    public java.math.BigDecimal fmvCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gainAmount = java.math.BigDecimal.ZERO;
    public String gainType = "";
    public java.math.BigDecimal grossGain = java.math.BigDecimal.ZERO;
    /**
     * holdingMonths and holdingPeriod are separate ints starting at 0; nothing converts between
     * them.
     */
    public int holdingMonths;
    public int holdingPeriod;
    public java.math.BigDecimal improvementAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal improvementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexLimit = java.math.BigDecimal.ZERO;
    public boolean indexed;
    public java.math.BigDecimal indexedCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedImprovement = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedImprovementCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal indexedPurchaseCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSoldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseCost = java.math.BigDecimal.ZERO;
    /**
     * quantity is a BigDecimal starting at zero and unrelated to the double unitCount above;
     * writing one leaves the other unchanged.
     */
    public java.math.BigDecimal quantity = java.math.BigDecimal.ZERO;
    public double rate;
    /**
     * saleDate has no initializer and the constructor does not set it, so it is null until
     * assigned, unlike soldDate, which starts at construction time; calling getTime on it first
     * throws NullPointerException.
     */
    public java.util.Date saleDate;
    public java.math.BigDecimal saleExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal salePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPurchaseCost = java.math.BigDecimal.ZERO;
}
