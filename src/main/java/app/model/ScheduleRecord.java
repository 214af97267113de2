/*
 * Holds one recurring schedule's interval, per-period and cycle amounts, run dates and flags, plus
 * a block of asset purchase and sale fields with the same names, types and starting values as in
 * ReportRecord. Amounts start at BigDecimal.ZERO, ints at 0, strings empty, and active and paused
 * false.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class ScheduleRecord {
    public int intervalDays = 0;
    public String memo = "";
    public int repetitions = 0;
    public java.math.BigDecimal perPeriod = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalDue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal penalty = java.math.BigDecimal.ZERO;
    /**
     * This block from financialYear to fairMarketValue matches ReportRecord field for field, so
     * values can be copied between the two classes one-to-one; changing a type in either block
     * breaks that match.
     */
    public String financialYear = "";
    public int assetTypeIndex = 0;
    public String assetType = "";
    /**
     * noOfUnits is a double, unlike the BigDecimal amounts around it.
     */
    public double noOfUnits = 0;
    public java.math.BigDecimal purchasePrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    /**
     * Dates such as purchaseDate, nextRun, lastRun and createdOn start at the moment of
     * construction instead of null, each as a separate mutable Date object.
     */
    public java.util.Date purchaseDate = new java.util.Date();
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public java.math.BigDecimal fairMarketValue = java.math.BigDecimal.ZERO;
    public int scheduleId = 0;
    public String scheduleName = "";
    public int runCount = 0;
    public String cycleName = "";
    public int cycleLength = 0;
    public BigDecimal cycleAmount = BigDecimal.ZERO;
    public BigDecimal cycleTotal = BigDecimal.ZERO;
    public Date nextRun = new Date();
    public BigDecimal cycleRate = BigDecimal.ZERO;
    public BigDecimal cycleFee = BigDecimal.ZERO;
    public Date lastRun = new Date();
    public BigDecimal cycleBalance = BigDecimal.ZERO;
    public Date createdOn = new Date();
    public BigDecimal cycleCredit = BigDecimal.ZERO;
    public String cycleNote = "";
    public BigDecimal cycleTax = BigDecimal.ZERO;
    public BigDecimal cycleDiscount = BigDecimal.ZERO;
    public boolean active = false;
    public BigDecimal cycleMargin = BigDecimal.ZERO;
    public BigDecimal cycleSurcharge = BigDecimal.ZERO;
    public BigDecimal cycleReserve = BigDecimal.ZERO;
    public BigDecimal cycleFloor = BigDecimal.ZERO;
    public BigDecimal cycleCeiling = BigDecimal.ZERO;
    public int cycleVersion = 0;
    public boolean paused = false;
}
