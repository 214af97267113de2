/*
 * Holds one person's tax figures in public fields and turns them into tax payable through steps
 * that each read and write those fields. applyDeductions shrinks the three capital-gains bases.
 * computeInvestmentDeductions taxes those bases at 15%, 20% and 10% and adds the result to
 * taxPayable. applyMaxDeduction takes a rebate off taxPayable, computeSurcharge sets surcharge
 * from taxPayable, and computeCess charges two cesses on taxPayable plus surcharge. No method
 * calls another, so the caller fixes the order, and each step sees whatever the earlier ones left
 * in taxPayable.
 */
package tax;

import app.finance.BasicAmountConstants;
import app.model.DeductionHeads;
import app.model.Deferral;
import app.model.ExemptionHeads;
import app.model.IncomeHeads;
import app.model.Registry;
import app.model.TaxCredits;
import app.model.Breakdown;
import app.model.Deferral;
import app.model.RateTable;
import app.model.Schedule3;
import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class DeductionCalculator {
    /**
     * Fields from here down to taxPayable have no initializer and start null. taxableIncome,
     * taxPayable, surcharge and rebate must be assigned before the methods that read them, or the
     * first compareTo or add on them throws NullPointerException.
     */
    public BigDecimal grossSalary;
    public BigDecimal basicPay;
    public BigDecimal hra;
    public BigDecimal lta;
    public BigDecimal specialAllowance;
    public BigDecimal bonus;
    public RateTable otherIncome;
    public BigDecimal rentalIncome;
    public BigDecimal interestIncome;
    public BigDecimal standardDeduction;
    public BigDecimal investmentDeduction15;
    public BigDecimal investmentDeduction10;
    public BigDecimal investmentDeduction20;
    public BigDecimal investmentBase15;
    public BigDecimal investmentBase10;
    public BigDecimal investmentBase20;
    public BigDecimal totalDeductions;
    public BigDecimal reserveAmount;
    public BigDecimal slab0Tax;
    public BigDecimal slab1Tax;
    public BigDecimal slab2Tax;
    public BigDecimal slab3Tax;
    public BigDecimal slab4Tax;
    public BigDecimal slab5Tax;
    public String employeeName;
    public String employeeCode;
    public Registry employee;
    public String employeeTitle;
    public Schedule3 salary;
    public String regimeLabel;
    public Breakdown investments;
    public ArrayList entries;
    public Deferral deductions;
    public TaxCredits personalInfo;
    public ExemptionHeads housing;
    public app.model.Deferral income;
    public BigDecimal rebateLimit;
    public BigDecimal basicExemption;
    public BigDecimal taxableIncome;
    public BigDecimal exemptionAmount;
    public BigDecimal maxDeduction;
    public BigDecimal surcharge;
    public BigDecimal cessTwoPercent;
    public BigDecimal cessOnePercent;
    public BigDecimal incomeTotal;
    public BigDecimal rebate;
    public BigDecimal slabAmount1;
    public BigDecimal slabAmount2;
    public BigDecimal slabAmount3;
    public BigDecimal slabAmount4;
    public BigDecimal slabAmount5;
    public BigDecimal slabAmount6;
    public BigDecimal surchargeAmount;
    /**
     * taxPayable is the running total: computeInvestmentDeductions adds to it, applyMaxDeduction
     * lowers it, and computeSurcharge and computeCess only read it.
     */
    public BigDecimal taxPayable;

    // Takes the amount above exemptionAmount out of the 20%, 10% and 15% bases, in that order.
    public final void applyDeductions(BigDecimal v) {
        BigDecimal zero = BigDecimal.ZERO;
        // Only the part of v above taxableIncome is taken, and nothing changes when v is at or
        // below it. Each base stops at zero, and anything left after the 15% base is dropped.
        // Example: v 1000, taxableIncome 400, base20 250, base10 500 gives base20 0 and base10
        // 150.
        v = v.subtract(taxableIncome);
        // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so == 1 means strictly
        // greater, and 5.0 and 5.00 compare equal here.
        if (v.compareTo(zero) == 1) {
            // The == 1 || == 0 pair is a greater-or-equal test: a base at least as large as the
            // remainder absorbs all of it, otherwise the base is emptied and the rest moves to the
            // next block.
            if (longTermOtherGains.compareTo(v) == 1 || longTermOtherGains.compareTo(v) == 0) {
                longTermOtherGains = longTermOtherGains.subtract(v);
                v = zero;
            } else {
                v = v.subtract(longTermOtherGains);
                longTermOtherGains = zero;
            }
        }
        // If the previous base absorbed everything, v is zero and this block and the next are
        // skipped.
        if (v.compareTo(zero) == 1) {
            if (longTermEquityGains.compareTo(v) == 1 || longTermEquityGains.compareTo(v) == 0) {
                longTermEquityGains = longTermEquityGains.subtract(v);
                v = zero;
            } else {
                v = v.subtract(longTermEquityGains);
                longTermEquityGains = zero;
            }
        }
        if (v.compareTo(zero) == 1) {
            if (shortTermEquityGains.compareTo(v) == 1 || shortTermEquityGains.compareTo(v) == 0) {
                shortTermEquityGains = shortTermEquityGains.subtract(v);
                v = zero;
            } else {
                v = v.subtract(shortTermEquityGains);
                shortTermEquityGains = zero;
            }
        }
    }

    /**
     * The rates follow the bases: shortTermEquityGains at 15%, longTermOtherGains at 20% and
     * longTermEquityGains at 10%, the reverse of the 20%, 10%, 15% order in which applyDeductions
     * drains them. The three tax fields are overwritten on each call, and otherIncomeDeduction is
     * added to taxPayable unchanged.
     */
    public final void computeInvestmentDeductions() {
        shortTermEquityTax =  MoneyMath.percentOf("0.15", shortTermEquityGains);
        longTermOtherTax =  MoneyMath.percentOf("0.20", longTermOtherGains);
        longTermEquityTax =  MoneyMath.percentOf("0.10", longTermEquityGains);
        // Reads the bases as they currently stand, so after applyDeductions it uses the reduced
        // amounts. It adds to taxPayable rather than replacing it, so a second call counts
        // everything twice.
        taxPayable = taxPayable.add(shortTermEquityTax).add(longTermOtherTax).add(longTermEquityTax).add(otherIncomeDeduction);
    }

    /**
     * Both cesses use the same base, taxPayable plus surcharge, so surcharge must be set first, by
     * computeSurcharge or by the caller. Example: taxPayable 100000 and surcharge 10000 give a
     * base of 110000, which is passed to percentOf with "0.02" and with "0.01". The cesses are
     * stored in their own fields and are not added to taxPayable.
     */
    public final void computeCess() {
        BigDecimal x = taxPayable.add(surcharge);
        educationCess =  MoneyMath.percentOf("0.02", x);
        higherEducationCess =  MoneyMath.percentOf("0.01", x);
    }

    public final void computeSurcharge() {
        // The band is chosen by taxableIncome, but the rate is applied to taxPayable. Upper
        // limits are inclusive: exactly surchargeThreshold gives zero, and exactly
        // higherSurchargeThreshold gives the 10% rate.
        if (taxableIncome.compareTo(BasicAmountConstants.surchargeThreshold) != 1) {
            surcharge = BigDecimal.ZERO;
        } else if (taxableIncome.compareTo(BasicAmountConstants.surchargeThreshold) == 1 && taxableIncome.compareTo(BasicAmountConstants.higherSurchargeThreshold) != 1) {
            surcharge =  MoneyMath.percentOf("0.10", taxPayable);
        } else if (taxableIncome.compareTo(BasicAmountConstants.higherSurchargeThreshold) == 1) {
            surcharge =  MoneyMath.percentOf("0.15", taxPayable);
        }
    }

    /**
     * Because this lowers taxPayable, its effect on surcharge and the cesses depends on whether it
     * runs before computeSurcharge and computeCess, which read taxPayable.
     */
    public final void applyMaxDeduction() {
        // Outside the range above zero up to rebateIncomeLimit, rebate keeps its previous
        // value, so it must already be non-null.
        if (taxableIncome.compareTo(BigDecimal.ZERO) == 1 && taxableIncome.compareTo(BasicAmountConstants.rebateIncomeLimit) != 1) {
            // rebateAmount replaces rebate rather than adding to it, so repeated calls give the
            // same rebate.
            rebate = BasicAmountConstants.rebateAmount;
        }
        // taxPayable is floored at zero: 8000 against a rebate of 12500 gives 0.
        if (taxPayable.compareTo(rebate) == 1) {
            taxPayable = taxPayable.subtract(rebate);
        } else {
            taxPayable = BigDecimal.ZERO;
        }
    }

    /**
     * Most fields from here on start at ZERO or an empty string, so the gains bases and their
     * taxes can be read before any assignment. actualExpenses, capitalGains, houseProperty and
     * personalDetails still start null.
     */
    public app.model.Yield actualExpenses;
    public java.math.BigDecimal additionalDeduction = java.math.BigDecimal.ZERO;
    public java.util.ArrayList capitalGains;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
    public String firstSlabLabel = "";
    public java.math.BigDecimal firstSlabTax = java.math.BigDecimal.ZERO;
    public String fourthSlabLabel = "";
    public java.math.BigDecimal fourthSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fullyExemptAllowance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal higherEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hostelExemption = java.math.BigDecimal.ZERO;
    public app.model.RateTable houseProperty;
    public java.math.BigDecimal housePropertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal housePropertyLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    /**
     * longTermEquityGains, longTermOtherGains and shortTermEquityGains are the three bases that
     * applyDeductions reduces in place and computeInvestmentDeductions then taxes.
     */
    public java.math.BigDecimal longTermEquityGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermOtherGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermOtherTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal medicalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherIncomeDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherShortTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pensionDeduction = java.math.BigDecimal.ZERO;
    public app.model.PersonalDetails personalDetails;
    public java.math.BigDecimal salaryIncome = java.math.BigDecimal.ZERO;
    public String secondSlabLabel = "";
    public java.math.BigDecimal secondSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80CDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermEquityGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxesPaid = java.math.BigDecimal.ZERO;
    public String thirdSlabLabel = "";
    public java.math.BigDecimal thirdSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal travelExemption = java.math.BigDecimal.ZERO;
}
