/*
 * Computes slab income tax for an amount. computeTax splits the amount into seven bands bounded by
 * AmountConstantsC limits, multiplies each band by its rate and returns the sum. When the amount
 * lies within the first band, it also drains four deduction fields in turn, and later calls see
 * those changed values. With storeBreakdown set, it leaves each band's tax and a fixed description
 * in the slab fields for display.
 */
package tax;

import app.finance.AmountConstantsC;
import app.model.BalanceSheet;
import app.model.Bounds2;
import app.model.Pair2;
import app.model.Schedule3;
import app.model.Totals3;
import app.model.Quad;
import app.model.Yield;
import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TaxSlabCalculator2 {
    /**
     * Fields up to slabAmount8 start null. computeTax reads standardDeductionAmount and the four
     * deduction fields only on the first-band path, and writes slab0Tax to slab6Tax and their
     * descriptions only when storeBreakdown is true.
     */
    public BigDecimal section80c;
    public BigDecimal basicLimit;
    public BigDecimal hraDeduction;
    public BigDecimal ltaDeduction;
    public BigDecimal medicalDeduction;
    public BigDecimal educationDeduction;
    public BigDecimal loanInterest;
    public BigDecimal donationAmount;
    public BigDecimal savingsAmount;
    public BigDecimal pensionAmount;
    public BigDecimal deduction15;
    public BigDecimal deduction10;
    public BigDecimal deduction20;
    public BigDecimal deduction15Base;
    public BigDecimal otherDeduction;
    public BigDecimal insuranceAmount;
    public BigDecimal rentAmount;
    public BigDecimal extraDeduction;
    public BigDecimal slab0Tax;
    public BigDecimal slab1Tax;
    public BigDecimal slab2Tax;
    public BigDecimal slab3Tax;
    public BigDecimal slab4Tax;
    public BigDecimal slab5Tax;
    public BigDecimal slab6Tax;
    public BigDecimal slab7Tax;
    public Schedule3 salaryDetails;
    public BigDecimal employeeLimit;
    public Quad taxRegime;
    public BigDecimal regimeLimit;
    public ArrayList entries;
    public String slab0Description;
    public String slab1Description;
    public String slab2Description;
    public String slab3Description;
    public String slab4Description;
    public String slab5Description;
    public String slab6Description;
    public Pair2 personalDetails;
    public Bounds2 rebateInfo;
    public Yield incomeDetails;
    public Totals3 housingDetails;
    public BalanceSheet otherIncome;
    public BigDecimal taxableSalary;
    public BigDecimal netSalary;
    public BigDecimal dedSection16;
    public BigDecimal standardDeductionAmount;
    public BigDecimal housingDeduction;
    public BigDecimal transportDeduction;
    public BigDecimal medicalDeductionLimit;
    public BigDecimal professionalTax;
    public BigDecimal grossTaxable;
    public String regimeName;
    public BigDecimal slabAmount1;
    public BigDecimal slabAmount2;
    public BigDecimal slabAmount3;
    public BigDecimal slabAmount4;
    public BigDecimal slabAmount5;
    public BigDecimal slabAmount6;
    public BigDecimal slabAmount7;
    public BigDecimal slabAmount8;

    // Splits the income across the slabs and returns the summed slab tax;
    // storeBreakdown also keeps each slab's tax and description.
    public final BigDecimal computeTax(BigDecimal t, boolean storeBreakdown) {
        BigDecimal zero = BigDecimal.ZERO;
        BigDecimal slabWidth = AmountConstantsC.BASIC_EXEMPTION_LIMIT;
        // != 1 means t is at or below slabWidth, which includes zero and negative t.
        if (t.compareTo(slabWidth) != 1) {
            // Income within the first slab uses up the deduction bases in turn.
            BigDecimal remaining = slabWidth.subtract(standardDeductionAmount);
            // The amount taken is slabWidth minus standardDeductionAmount, whatever t is, and it
            // is spent against deduction20, deduction10, deduction15Base and deduction15 in that
            // order. Example: slabWidth 250000, standardDeductionAmount 50000, deduction20 120000
            // and deduction10 100000 give remaining 200000. That leaves deduction20 at 0 and
            // deduction10 at 20000, and the later two are untouched.
            if (remaining.compareTo(zero) == 1) {
                // The deduction fields are changed in place, so each call that takes this path
                // lowers them again.
                if (deduction20.compareTo(remaining) == 1 || deduction20.compareTo(remaining) == 0) {
                    deduction20 = deduction20.subtract(remaining);
                    remaining = zero;
                } else {
                    remaining = remaining.subtract(deduction20);
                    deduction20 = zero;
                }
            }
            if (remaining.compareTo(zero) == 1) {
                if (deduction10.compareTo(remaining) == 1 || deduction10.compareTo(remaining) == 0) {
                    deduction10 = deduction10.subtract(remaining);
                    remaining = zero;
                } else {
                    remaining = remaining.subtract(deduction10);
                    deduction10 = zero;
                }
            }
            if (remaining.compareTo(zero) == 1) {
                if (deduction15Base.compareTo(remaining) == 1 || deduction15Base.compareTo(remaining) == 0) {
                    deduction15Base = deduction15Base.subtract(remaining);
                    remaining = zero;
                } else {
                    remaining = remaining.subtract(deduction15Base);
                    deduction15Base = zero;
                }
            }
            // deduction15 is the last base; whatever is still left after it is not kept anywhere.
            if (remaining.compareTo(zero) == 1) {
                if (deduction15.compareTo(remaining) == 1 || deduction15.compareTo(remaining) == 0) {
                    deduction15 = deduction15.subtract(remaining);
                } else {
                    remaining.subtract(deduction15);
                    deduction15 = zero;
                }
            }
        }
        // Each band test has an exclusive lower bound and an inclusive upper bound. A t above
        // slabWidth and exactly equal to slabBound1 falls wholly in slab 1, and slab2Amount stays
        // zero.
        BigDecimal slab0Amount;
        BigDecimal slab1Amount;
        if (t.compareTo(slabWidth) == 1 && t.compareTo(AmountConstantsC.slabBound1) != 1) {
            slab1Amount = t.subtract(slabWidth);
            slab0Amount = slabWidth;
        } else {
            // slab0Amount becomes slabWidth only when t is above slabWidth, so at or below it,
            // slab 0 is taxed on zero rather than on t.
            slab1Amount = zero;
            slab0Amount = zero;
        }
        BigDecimal slab2Amount;
        if (t.compareTo(AmountConstantsC.slabBound1) == 1 && t.compareTo(AmountConstantsC.slabBound2) != 1) {
            slab2Amount = t.subtract(AmountConstantsC.slabBound1);
            // A higher band fills every lower band with slabWidth rather than with the gap between
            // bounds, so each band is taken to be slabWidth wide. Example: slabWidth 250000,
            // slabBound1 500000, slabBound2 750000 and t 600000 give slab0 and slab1 250000 each
            // and slab2Amount 100000.
            slab0Amount = slabWidth;
            slab1Amount = slabWidth;
        } else {
            slab2Amount = zero;
        }
        BigDecimal slab3Amount;
        if (t.compareTo(AmountConstantsC.slabBound2) == 1 && t.compareTo(AmountConstantsC.slabBound3) != 1) {
            slab3Amount = t.subtract(AmountConstantsC.slabBound2);
            slab0Amount = slabWidth;
            slab1Amount = slabWidth;
            slab2Amount = slabWidth;
        } else {
            slab3Amount = zero;
        }
        BigDecimal slab4Amount;
        if (t.compareTo(AmountConstantsC.slabBound3) == 1 && t.compareTo(AmountConstantsC.slabBound4) != 1) {
            slab4Amount = t.subtract(AmountConstantsC.slabBound3);
            slab0Amount = slabWidth;
            slab1Amount = slabWidth;
            slab2Amount = slabWidth;
            slab3Amount = slabWidth;
        } else {
            slab4Amount = zero;
        }
        BigDecimal slab5Amount;
        if (t.compareTo(AmountConstantsC.slabBound4) == 1 && t.compareTo(AmountConstantsC.slabBound5) != 1) {
            slab5Amount = t.subtract(AmountConstantsC.slabBound4);
            slab0Amount = slabWidth;
            slab1Amount = slabWidth;
            slab2Amount = slabWidth;
            slab3Amount = slabWidth;
            slab4Amount = slabWidth;
        } else {
            slab5Amount = zero;
        }
        BigDecimal slab6Amount;
        // The top band has no upper bound: everything above slabBound5 falls in slab 6.
        if (t.compareTo(AmountConstantsC.slabBound5) == 1) {
            slab6Amount = t.subtract(AmountConstantsC.slabBound5);
            slab0Amount = slabWidth;
            slab1Amount = slabWidth;
            slab2Amount = slabWidth;
            slab3Amount = slabWidth;
            slab4Amount = slabWidth;
            slab5Amount = slabWidth;
        } else {
            slab6Amount = zero;
        }
        // multiply applies no rounding, so each tax's scale is the amount's scale plus the rate's
        // scale.
        BigDecimal tax0 = slab0Amount.multiply(AmountConstantsC.slabRate0);
        BigDecimal tax1 = slab1Amount.multiply(AmountConstantsC.slabRate1);
        BigDecimal tax2 = slab2Amount.multiply(AmountConstantsC.slabRate2);
        BigDecimal tax3 = slab3Amount.multiply(AmountConstantsC.slabRate3);
        BigDecimal tax4 = slab4Amount.multiply(AmountConstantsC.slabRate4);
        BigDecimal tax5 = slab5Amount.multiply(AmountConstantsC.slabRate5);
        BigDecimal tax6 = slab6Amount.multiply(AmountConstantsC.slabRate6);
        // totalTax combines tax0 to tax3 through MoneyMath.sum starting from zero, then adds tax4
        // to tax6.
        BigDecimal totalTax = MoneyMath.sum(zero, tax0, tax1, tax2, tax3).add(tax4).add(tax5).add(tax6);
        // When storeBreakdown is false, slab0Tax to slab6Tax and the descriptions keep what an
        // earlier call left. The description text is fixed and does not read AmountConstantsC, so
        // it does not follow changes to the bounds or rates.
        if (storeBreakdown) {
            slab0Tax = tax0;
            slab0Description = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";
            slab1Tax = tax1;
            slab1Description = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";
            slab2Tax = tax2;
            slab2Description = "10% tax from \nRs. 5 Lakhs to Rs. 7.5 Lakhs";
            slab3Tax = tax3;
            slab3Description = "15% tax from \nRs. 7.5 Lakhs to Rs. 10 Lakhs";
            slab4Tax = tax4;
            slab4Description = "20% tax from \nRs. 10 Lakhs to Rs. 12.5 Lakhs";
            slab5Tax = tax5;
            slab5Description = "25% tax from \nRs. 12.5 Lakhs to Rs. 15 Lakhs";
            slab6Tax = tax6;
            slab6Description = "30% tax above \nRs. 15 Lakhs";
        }
        return totalTax;
    }

    /**
     * longTermLoss is the only field in this class given an initial value, and computeTax does not
     * read it.
     */
    public java.math.BigDecimal longTermLoss = java.math.BigDecimal.ZERO;
}
