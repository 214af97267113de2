/*
 * A plain holder with no logic: each amount starts at BigDecimal.ZERO and each choice at 0, so a
 * field left unset reads as nil rather than null.
 */
package model;

import java.math.BigDecimal;

/**
 * One financial year's row of table_it_deductions_others in the FY 2020-21 layout: premiums,
 * disability choices (spinner positions), interest, donations, the first-home and electric-vehicle
 * choices, and the tax already paid.
 */
public final class DeductionsOthers {
    public String financialYear = "";
    public BigDecimal mediclaimPremiumFamily = BigDecimal.ZERO;
    public BigDecimal mediclaimPremiumParents = BigDecimal.ZERO;
    public BigDecimal preventiveHealthCheckupCost = BigDecimal.ZERO;
    /**
     * These four, and the first-home and electric-vehicle choice fields below, are ints because
     * they hold spinner positions, not amounts.
     */
    public int selfDisabled = 0;
    public int selfDisabledSevere = 0;
    public int dependentsDisabled = 0;
    public int dependentsDisabledSevere = 0;
    public BigDecimal criticalDiseases = BigDecimal.ZERO;
    public BigDecimal eduLoanInterest = BigDecimal.ZERO;
    public BigDecimal donations100Percent = BigDecimal.ZERO;
    public BigDecimal donations50Percent = BigDecimal.ZERO;
    public BigDecimal donations100PercentWithLimit = BigDecimal.ZERO;
    public BigDecimal donations50PercentWithLimit = BigDecimal.ZERO;
    public BigDecimal sbAccInterest = BigDecimal.ZERO;
    public BigDecimal fdrdInterest = BigDecimal.ZERO;
    public BigDecimal homeLoanInterestSelf = BigDecimal.ZERO;
    public int firstHome = 0;
    public int firstHomePeriod = 0;
    public int firstHomeCost = 0;
    public int firstHomeLoan = 0;
    public int firstHomePeriodSec80EEA = 0;
    public int firstHomeCostSec80EEA = 0;
    public int electricVehicle = 0;
    /**
     * This is the one amount of the electric-vehicle group; electricVehicle above holds only the
     * choice.
     */
    public BigDecimal electricVehicleLoanInterest = BigDecimal.ZERO;
    /**
     * taxPaidPT and taxPaidTDS hold the tax already paid, kept apart from the deduction amounts
     * above.
     */
    public BigDecimal taxPaidPT = BigDecimal.ZERO;
    public BigDecimal taxPaidTDS = BigDecimal.ZERO;
    public BigDecimal others = BigDecimal.ZERO;
}
