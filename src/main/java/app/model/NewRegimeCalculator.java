/*
 * Holds one new-regime computation as public fields, with amounts starting at ZERO and labels as
 * empty strings. The only calculation done here is the slab tax, which is handed to
 * tax.TaxSlabCalculator; every other field is filled in from outside. Call computeSlabTax with
 * storeBreakdown true whenever the per-band fields must match the income just taxed.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Working fields of the FY 2026-27 new-regime calculation, which listeners.IncomeTax2027ReportTask works out on
 * them; computeSlabTax gives the slab tax (section 115BAC bands of the year).
 */
public final class NewRegimeCalculator {
    /**
     * The detail holders are typed Object, so any code reading them has to cast each one back to
     * the type that was stored.
     */
    public Object salaryDetails;
    public Object propertyDetails;
    public Object businessDetails;
    public Object agricultureDetails;
    public Object otherSources;
    public Object deductionDetails;
    public Object otherDeductionDetails;
    public Object taxesPaid;
    public ArrayList capitalGains;
    public String summary = "";
    public String slab1Label = "";
    public String slab2Label = "";
    public String slab3Label = "";
    public String slab4Label = "";
    public String slab5Label = "";
    public String slab6Label = "";
    public String slab7Label = "";
    /**
     * Every amount starts at ZERO rather than null, so a field never written reads as zero and can
     * be added without a null check.
     */
    public BigDecimal additionalTaxesTotal = BigDecimal.ZERO;
    public BigDecimal agricultureIncome = BigDecimal.ZERO;
    public BigDecimal agricultureTaxExemption = BigDecimal.ZERO;
    public BigDecimal businessIncome = BigDecimal.ZERO;
    public BigDecimal capitalGainsIncome = BigDecimal.ZERO;
    public BigDecimal cess = BigDecimal.ZERO;
    public BigDecimal conveyanceExemption = BigDecimal.ZERO;
    public BigDecimal cryptoTax = BigDecimal.ZERO;
    public BigDecimal longTermLoss = BigDecimal.ZERO;
    public BigDecimal longTermLossCarried = BigDecimal.ZERO;
    public BigDecimal lotteryTax = BigDecimal.ZERO;
    public BigDecimal ltcg = BigDecimal.ZERO;
    public BigDecimal ltcgEquity = BigDecimal.ZERO;
    public BigDecimal ltcgEquityTax = BigDecimal.ZERO;
    public BigDecimal ltcgTax = BigDecimal.ZERO;
    public BigDecimal marginalRelief = BigDecimal.ZERO;
    public BigDecimal netTaxableIncome = BigDecimal.ZERO;
    public BigDecimal npsDeductions = BigDecimal.ZERO;
    public BigDecimal otherDeductions = BigDecimal.ZERO;
    public BigDecimal otherSourcesIncome = BigDecimal.ZERO;
    public BigDecimal otherTaxesPaid = BigDecimal.ZERO;
    public BigDecimal propertyIncome = BigDecimal.ZERO;
    public BigDecimal propertyStandardDeduction = BigDecimal.ZERO;
    public BigDecimal rebate87A = BigDecimal.ZERO;
    public BigDecimal salaryIncome = BigDecimal.ZERO;
    public BigDecimal section89Relief = BigDecimal.ZERO;
    public BigDecimal shortTermLoss = BigDecimal.ZERO;
    public BigDecimal shortTermLossCarried = BigDecimal.ZERO;
    public BigDecimal slab1Tax = BigDecimal.ZERO;
    public BigDecimal slab2Tax = BigDecimal.ZERO;
    public BigDecimal slab3Tax = BigDecimal.ZERO;
    public BigDecimal slab4Tax = BigDecimal.ZERO;
    public BigDecimal slab5Tax = BigDecimal.ZERO;
    public BigDecimal slab6Tax = BigDecimal.ZERO;
    public BigDecimal slab7Tax = BigDecimal.ZERO;
    public BigDecimal standardDeduction = BigDecimal.ZERO;
    public BigDecimal stcg = BigDecimal.ZERO;
    public BigDecimal stcgTax = BigDecimal.ZERO;
    public BigDecimal surcharge = BigDecimal.ZERO;
    public BigDecimal taxAfterAgriculture = BigDecimal.ZERO;
    public BigDecimal taxPayable = BigDecimal.ZERO;
    public BigDecimal taxRefund = BigDecimal.ZERO;
    public BigDecimal tdsDeducted = BigDecimal.ZERO;
    public BigDecimal totalDeductions = BigDecimal.ZERO;
    public BigDecimal totalExemption = BigDecimal.ZERO;
    public BigDecimal totalIncome = BigDecimal.ZERO;
    public BigDecimal totalTax = BigDecimal.ZERO;
    public BigDecimal transportExemption = BigDecimal.ZERO;

    /**
     * The variant is ignored, so every instance starts with the same defaults.
     */
    public NewRegimeCalculator(int variant) {}

    /**
     * Slab tax of income; storeBreakdown also keeps each band's tax in slab1Tax to slab7Tax and
     * its label in slab1Label to slab7Label.
     */
    public final BigDecimal computeSlabTax(BigDecimal income, boolean storeBreakdown) {
        // A new slab calculator is built on each call, so no band values carry over from an
        // earlier call on this object.
        tax.TaxSlabCalculator slabs = new tax.TaxSlabCalculator(2);
        // The breakdown flag passed down is always true, whatever storeBreakdown is. Only the copy
        // below depends on storeBreakdown.
        BigDecimal total = slabs.computeSlabTax(income, true);
        // With storeBreakdown false, slab1Tax to slab7Tax and their labels keep whatever they held
        // before. They can then describe a different income than the total this call returns.
        if (storeBreakdown) {
            slab1Tax = slabs.slabTax1;
            slab2Tax = slabs.slabTax2;
            slab3Tax = slabs.slabTax3;
            slab4Tax = slabs.slabTax4;
            slab5Tax = slabs.slabTax5;
            slab6Tax = slabs.slabTax6;
            slab7Tax = slabs.slabTax7;
            slab1Label = slabs.slabLabel1;
            slab2Label = slabs.slabLabel2;
            slab3Label = slabs.slabLabel3;
            slab4Label = slabs.slabLabel4;
            slab5Label = slabs.slabLabel5;
            slab6Label = slabs.slabLabel6;
            slab7Label = slabs.slabLabel7;
        }
        // The total is returned the same way whether or not the breakdown was stored.
        return total;
    }
}
