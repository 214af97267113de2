package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One capital-gains entry of an income-tax year: what the input screen saves, and the results
 * LanvaRaCalculator works out from it and copies back.
 * Amounts start at ZERO.
 */
public final class CapitalGainsRecord {
    public int id = 0;
    public String financialYear = "";
    public int assetType = 0;
    public String assetTypeName = "";
    public int category = 0;
    public double quantity = 0;
    public double rate = 0;
    public BigDecimal purchasePrice = BigDecimal.ZERO;
    public BigDecimal acquisitionCost = BigDecimal.ZERO;
    public Date purchaseDate = new Date();
    public BigDecimal soldPrice = BigDecimal.ZERO;
    public BigDecimal salePrice = BigDecimal.ZERO;
    public BigDecimal saleExpenses = BigDecimal.ZERO;
    public BigDecimal expenses = BigDecimal.ZERO;
    public Date soldDate = new Date();
    public Date saleDate = new Date();
    public BigDecimal fairMarketPrice = BigDecimal.ZERO;
    public BigDecimal improvementCost = BigDecimal.ZERO;
    public BigDecimal improvementAmount = BigDecimal.ZERO;
    public Date improvementDate = new Date();
    public BigDecimal indexLimit = BigDecimal.ZERO;
    public String gainType = "";
    public BigDecimal taxableGain = BigDecimal.ZERO;
    public BigDecimal excessGain = BigDecimal.ZERO;
    public boolean indexed = false;
    public BigDecimal totalCost = BigDecimal.ZERO;
    public BigDecimal indexedCost = BigDecimal.ZERO;
    public BigDecimal cappedCost = BigDecimal.ZERO;
    public BigDecimal indexedImprovement = BigDecimal.ZERO;
    public BigDecimal grossGain = BigDecimal.ZERO;
    public int holdingMonths = 0;
    public boolean capped = false;

    public CapitalGainsRecord() {
    }
}
