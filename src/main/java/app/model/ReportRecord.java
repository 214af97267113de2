/*
 * Holds one report row: capital-asset details such as units, purchase, improvement and sale
 * figures and dates, followed by report metadata and summary statistics. Amounts start at
 * BigDecimal.ZERO, counts at 0, strings empty and flags false.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class ReportRecord {
    public String financialYear = "";
    public int assetTypeIndex = 0;
    public String assetType = "";
    /**
     * noOfUnits is a double rather than a BigDecimal, so fractional unit counts carry binary
     * floating-point rounding.
     */
    public double noOfUnits = 0;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    /**
     * Every Date field is a fresh java.util.Date set to construction time, not null; Date is
     * mutable, so each field holding its own object keeps a change to one from altering another.
     */
    public java.util.Date purchaseDate = new java.util.Date();
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public java.math.BigDecimal fairMarketValue = java.math.BigDecimal.ZERO;
    public int reportId = 0;
    public String title = "";
    public int pageCount = 0;
    public String footer = "";
    public int rowCount = 0;
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal average = BigDecimal.ZERO;
    public Date startDate = new Date();
    public BigDecimal minimum = BigDecimal.ZERO;
    public BigDecimal maximum = BigDecimal.ZERO;
    public Date endDate = new Date();
    public BigDecimal variance = BigDecimal.ZERO;
    public Date generatedDate = new Date();
    public BigDecimal median = BigDecimal.ZERO;
    public String category = "";
    public BigDecimal percentage = BigDecimal.ZERO;
    public BigDecimal weight = BigDecimal.ZERO;
    public boolean published = false;
    public BigDecimal delta = BigDecimal.ZERO;
    public BigDecimal spread2 = BigDecimal.ZERO;
    public BigDecimal stddev = BigDecimal.ZERO;
    public BigDecimal sumOfSquares = BigDecimal.ZERO;
    public BigDecimal trend = BigDecimal.ZERO;
    public int revision = 0;
    public boolean locked = false;
}
