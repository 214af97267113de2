/*
 * Computes new-regime slab tax for two year layouts chosen by variant: 1 uses the BracketAmounts
 * table with six slabs, and any other value uses the ThresholdTable table with seven. bounds and
 * rates supply the table, and the static slabTaxes splits an income across the slabs and taxes
 * each part at its rate. slabTax sums those parts, and slabLabels writes each slab's text in
 * lakhs. breakdown ties these to one variant and fills arrays sized for a report layout, which
 * computeTax and computeSlabTax copy into their own sets of fields when asked. Only the slab tax,
 * description and slab label fields are written by methods here.
 */
package tax;

import app.finance.BracketAmounts;
import app.finance.CommonValues;
import app.finance.ThresholdTable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * New-regime working fields and slab tax of the FY 2024-25 (variant 1, listeners.IncomeTax2025ReportTask) and
 * FY 2025-26 (variant 2, listeners.IncomeTax2026ReportTask) calculations. The report tasks work the regime out
 * on the public fields; the slab tax itself comes from computeTax / computeSlabTax.
 */
public final class TaxSlabCalculator {
    /**
     * Fixed at construction. The value 1 selects the BracketAmounts table in both bounds and
     * rates, and every other value selects the ThresholdTable one.
     */
    public final int variant;
    public Object scratchValue1;
    public Object scratchValue2;
    public Object scratchValue3;
    public Object scratchValue4;
    public Object scratchValue5;
    public Object scratchValue6;
    public Object scratchValue7;
    public Object scratchValue8;
    public Object salaryDetails;
    public Object propertyDetails;
    public Object businessDetails;
    public Object agricultureDetails;
    public Object otherSourcesDetails;
    public Object deductionDetails;
    public Object otherDeductionDetails;
    public Object taxPaidDetails;
    public Object description7;
    public ArrayList taxSlabs;
    public ArrayList lanvaRaEntries;
    public String label = "";
    public String summary = "";
    public String description1 = "";
    public String description2 = "";
    public String description3 = "";
    public String description4 = "";
    public String description5 = "";
    public String description6 = "";
    public String slabLabel1 = "";
    public String slabLabel2 = "";
    public String slabLabel3 = "";
    public String slabLabel4 = "";
    public String slabLabel5 = "";
    public String slabLabel6 = "";
    public String slabLabel7 = "";
    public BigDecimal totalIncome = BigDecimal.ZERO;
    public BigDecimal totalExemption = BigDecimal.ZERO;
    public BigDecimal totalDeductions = BigDecimal.ZERO;
    public BigDecimal netTaxableIncome = BigDecimal.ZERO;
    public BigDecimal taxRebate = BigDecimal.ZERO;
    public BigDecimal surcharge = BigDecimal.ZERO;
    public BigDecimal cess = BigDecimal.ZERO;
    public BigDecimal taxPayable = BigDecimal.ZERO;
    public BigDecimal taxRefund = BigDecimal.ZERO;
    public BigDecimal salaryIncome = BigDecimal.ZERO;
    public BigDecimal propertyIncome = BigDecimal.ZERO;
    public BigDecimal propertyStandardDeduction = BigDecimal.ZERO;
    public BigDecimal capitalGainsIncome = BigDecimal.ZERO;
    public BigDecimal businessIncome = BigDecimal.ZERO;
    public BigDecimal agricultureIncome = BigDecimal.ZERO;
    public BigDecimal otherSourcesIncome = BigDecimal.ZERO;
    public BigDecimal transportExemption = BigDecimal.ZERO;
    public BigDecimal conveyanceExemption = BigDecimal.ZERO;
    public BigDecimal standardDeduction = BigDecimal.ZERO;
    public BigDecimal npsDeduction = BigDecimal.ZERO;
    public BigDecimal otherDeductions = BigDecimal.ZERO;
    public BigDecimal tdsDeducted = BigDecimal.ZERO;
    public BigDecimal otherTaxesPaid = BigDecimal.ZERO;
    public BigDecimal taxRelief = BigDecimal.ZERO;
    public BigDecimal lotteryTax = BigDecimal.ZERO;
    public BigDecimal cryptoTax = BigDecimal.ZERO;
    public BigDecimal stcgTax = BigDecimal.ZERO;
    public BigDecimal ltcgTax = BigDecimal.ZERO;
    public BigDecimal ltcgEquityTax = BigDecimal.ZERO;
    public BigDecimal additionalTaxTotal = BigDecimal.ZERO;
    public BigDecimal shortTermGain = BigDecimal.ZERO;
    public BigDecimal longTermGain = BigDecimal.ZERO;
    public BigDecimal longTermEquityGain = BigDecimal.ZERO;
    public BigDecimal shortTermLoss = BigDecimal.ZERO;
    public BigDecimal longTermLoss = BigDecimal.ZERO;
    public BigDecimal shortTermLossCarried = BigDecimal.ZERO;
    public BigDecimal longTermLossCarried = BigDecimal.ZERO;
    public BigDecimal totalTax = BigDecimal.ZERO;
    public BigDecimal agricultureTaxExemption = BigDecimal.ZERO;
    public BigDecimal taxAfterAgricultureExemption = BigDecimal.ZERO;
    public BigDecimal bandAmount1 = BigDecimal.ZERO;
    public BigDecimal bandAmount2 = BigDecimal.ZERO;
    public BigDecimal bandAmount3 = BigDecimal.ZERO;
    public BigDecimal bandAmount4 = BigDecimal.ZERO;
    public BigDecimal bandAmount5 = BigDecimal.ZERO;
    public BigDecimal bandAmount6 = BigDecimal.ZERO;
    public BigDecimal bandAmount7 = BigDecimal.ZERO;
    public BigDecimal bandAmount8 = BigDecimal.ZERO;
    public BigDecimal bandAmount9 = BigDecimal.ZERO;
    public BigDecimal bandAmount10 = BigDecimal.ZERO;
    public BigDecimal bandAmount11 = BigDecimal.ZERO;
    public BigDecimal bandAmount12 = BigDecimal.ZERO;
    public BigDecimal bandAmount13 = BigDecimal.ZERO;
    public BigDecimal bandAmount14 = BigDecimal.ZERO;
    public BigDecimal bandAmount15 = BigDecimal.ZERO;
    public BigDecimal bandAmount16 = BigDecimal.ZERO;
    public BigDecimal bandAmount17 = BigDecimal.ZERO;
    public BigDecimal bandAmount18 = BigDecimal.ZERO;
    public BigDecimal bandAmount19 = BigDecimal.ZERO;
    public BigDecimal bandAmount20 = BigDecimal.ZERO;
    public BigDecimal bandAmount21 = BigDecimal.ZERO;
    public BigDecimal bandAmount22 = BigDecimal.ZERO;
    public BigDecimal slabLimit1 = BigDecimal.ZERO;
    public BigDecimal slabLimit2 = BigDecimal.ZERO;
    public BigDecimal slabLimit3 = BigDecimal.ZERO;
    public BigDecimal slabLimit4 = BigDecimal.ZERO;
    public BigDecimal slabLimit5 = BigDecimal.ZERO;
    public BigDecimal slabLimit6 = BigDecimal.ZERO;
    public BigDecimal slabLimit7 = BigDecimal.ZERO;
    public BigDecimal slabLimit8 = BigDecimal.ZERO;
    public BigDecimal slabLimit9 = BigDecimal.ZERO;
    public BigDecimal slabLimit10 = BigDecimal.ZERO;
    public BigDecimal slabLimit11 = BigDecimal.ZERO;
    public BigDecimal slabLimit12 = BigDecimal.ZERO;
    public BigDecimal slabLimit13 = BigDecimal.ZERO;
    public BigDecimal slabTax1 = BigDecimal.ZERO;
    public BigDecimal slabTax2 = BigDecimal.ZERO;
    public BigDecimal slabTax3 = BigDecimal.ZERO;
    public BigDecimal slabTax4 = BigDecimal.ZERO;
    public BigDecimal slabTax5 = BigDecimal.ZERO;
    public BigDecimal slabTax6 = BigDecimal.ZERO;
    public BigDecimal slabTax7 = BigDecimal.ZERO;
    public BigDecimal slabTax8 = BigDecimal.ZERO;
    public BigDecimal slabTax9 = BigDecimal.ZERO;
    public BigDecimal slabTax10 = BigDecimal.ZERO;
    public BigDecimal slabTax11 = BigDecimal.ZERO;

    public TaxSlabCalculator(int variant) {
        this.variant = variant;
    }

    // Upper bounds of the slabs below the top one, and the rate of every slab.
    private BigDecimal[] bounds() {
        // Variant 1 gives five bounds and the other table six. Each table has one fewer bound than
        // rates has, because the top slab has no upper end.
        if (variant == 1) {
            return new BigDecimal[]{BracketAmounts.amount300000, BracketAmounts.amount700000,
                    BracketAmounts.amount1000000, BracketAmounts.amount1200000, BracketAmounts.amount1500000};
        }
        return new BigDecimal[]{ThresholdTable.firstLimit, ThresholdTable.secondLimit, ThresholdTable.thirdLimit,
                ThresholdTable.fourthLimit, ThresholdTable.fifthLimit, ThresholdTable.sixthLimit};
    }

    private BigDecimal[] rates() {
        if (variant == 1) {
            return new BigDecimal[]{BigDecimal.ZERO, BracketAmounts.rate5, BracketAmounts.rate10,
                    BracketAmounts.rate15, BracketAmounts.rate20, BracketAmounts.rate30};
        }
        return new BigDecimal[]{ThresholdTable.rate0, ThresholdTable.rate5, ThresholdTable.rate10, ThresholdTable.rate15,
                ThresholdTable.rate20, ThresholdTable.rate25, ThresholdTable.rate30};
    }

    /**
     * Gives the amount in lakhs as plain text: 250000 gives "2.5" and 1000000 gives "10", because
     * toPlainString stops the stripped value printing as 1E+1. Dividing by 100000 always ends in a
     * finite decimal, so the exact divide cannot throw.
     */
    private static String lakhs(BigDecimal amount) {
        return amount.divide(new BigDecimal("100000")).stripTrailingZeros().toPlainString();
    }

    /**
     * Labels of a year's slab table: bounds are the upper ends of the slabs below the top one,
     * rates the rate of every slab.
     */
    public static String[] slabLabels(BigDecimal[] bounds, BigDecimal[] rates) {
        // One label is made per rate, and lower tracks the previous bound so each slab reads from
        // the last upper end to its own, starting at zero. The embedded newline splits a label
        // over two report lines. With bounds {300000} and two rates, the labels end "from \nRs. 0
        // to Rs. 3 Lakhs" and "above \nRs. 3 Lakhs".
        String[] labels = new String[rates.length];
        BigDecimal lower = BigDecimal.ZERO;
        for (int i = 0; i < rates.length; i++) {
            // The rate text is the rate times CommonValues.hundred, with trailing zeros stripped
            // and printed in plain form.
            String rate = rates[i].multiply(CommonValues.hundred).stripTrailingZeros().toPlainString() + "% tax ";
            if (i < bounds.length) {
                labels[i] = rate + "from \nRs. " + lakhs(lower) + " to Rs. " + lakhs(bounds[i]) + " Lakhs";
                lower = bounds[i];
            } else {
                labels[i] = rate + "above \nRs. " + lakhs(lower) + " Lakhs";
            }
        }
        return labels;
    }

    /**
     * Tax of each slab of a year's slab table (bounds, rates as slabLabels takes them) for an
     * income of t; a zero or negative income pays nothing. Every year's new regime (and the old
     * regime's bands) is taxed here.
     */
    public static BigDecimal[] slabTaxes(BigDecimal t, BigDecimal[] bounds, BigDecimal[] rates) {
        // For each slab, part is the share of t above lower and not above upper; the top slab,
        // with upper null, takes all of t above lower. Bounds must ascend for the parts to stay
        // non-negative. Example: bounds {300000, 700000}, rates {0, 0.05, 0.10} and t 800000 give
        // parts 300000, 400000 and 100000, and taxes 0, 20000 and 10000.
        BigDecimal[] taxes = new BigDecimal[rates.length];
        BigDecimal lower = BigDecimal.ZERO;
        for (int i = 0; i < rates.length; i++) {
            BigDecimal upper = i < bounds.length ? bounds[i] : null;
            BigDecimal part = BigDecimal.ZERO;
            // compareTo returning 1 means t is strictly above lower. An income exactly at lower,
            // or any income of zero or less, puts nothing into this slab or any later one.
            if (t.compareTo(lower) == 1) {
                part = (upper == null || t.compareTo(upper) != 1) ? t.subtract(lower) : upper.subtract(lower);
            }
            // A slab with no part still gets a zero entry, so the result has one element per rate.
            taxes[i] = part.multiply(rates[i]);
            if (upper != null) {
                lower = upper;
            }
        }
        return taxes;
    }

    /** Slab tax of t by a year's slab table (bounds, rates as slabLabels takes them). */
    public static BigDecimal slabTax(BigDecimal t, BigDecimal[] bounds, BigDecimal[] rates) {
        // This is the sum of slabTaxes; for the example above, 0 + 20000 + 10000 = 30000.
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal tax : slabTaxes(t, bounds, rates)) {
            total = total.add(tax);
        }
        return total;
    }

    // This variant's slab tax of t; slab and text (as long as the report's slab fields) take each
    // slab's tax and label.
    private BigDecimal breakdown(BigDecimal t, BigDecimal[] slab, String[] text) {
        // The table is built fresh on each call through bounds and rates. Copying stops at
        // slab.length, so slots beyond the table are padded with zero and "", and slabs beyond the
        // arrays are left out of the breakdown. The returned total still covers every slab of the
        // table, so variant 2's seventh slab counts in computeTax's total even though its six-slot
        // arrays cannot hold it.
        BigDecimal[] taxes = slabTaxes(t, bounds(), rates());
        String[] labels = slabLabels(bounds(), rates());
        for (int i = 0; i < slab.length; i++) {
            slab[i] = i < taxes.length ? taxes[i] : BigDecimal.ZERO;
            text[i] = i < labels.length ? labels[i] : "";
        }
        return slabTax(t, bounds(), rates());
    }

    /**
     * Slab tax of t (FY 2024-25 layout); storeBreakdown also keeps each slab's tax in slabTax4 to
     * slabTax9 and its label in description1 to description6.
     */
    public final BigDecimal computeTax(BigDecimal t, boolean storeBreakdown) {
        // Six slots, matching variant 1's six rates. With variant 2, the top slab's tax is in the
        // returned total but not in the stored fields.
        BigDecimal[] slab = new BigDecimal[6];
        String[] text = new String[6];
        BigDecimal total = breakdown(t, slab, text);
        // Without storeBreakdown no field changes and the call only returns the tax. slabTax4 to
        // slabTax7 are shared with computeSlabTax, so whichever of the two stored last decides
        // their values.
        if (storeBreakdown) {
            slabTax4 = slab[0];
            slabTax5 = slab[1];
            slabTax6 = slab[2];
            slabTax7 = slab[3];
            slabTax8 = slab[4];
            slabTax9 = slab[5];
            description1 = text[0];
            description2 = text[1];
            description3 = text[2];
            description4 = text[3];
            description5 = text[4];
            description6 = text[5];
        }
        return total;
    }

    /**
     * Slab tax of t (FY 2025-26 layout); storeBreakdown also keeps each slab's tax in slabTax1 to
     * slabTax7 and its label in slabLabel1 to slabLabel7.
     */
    public final BigDecimal computeSlabTax(BigDecimal t, boolean storeBreakdown) {
        // Seven slots, matching the ThresholdTable's seven rates. With variant 1, the seventh slot
        // is zero and its label empty.
        BigDecimal[] slab = new BigDecimal[7];
        String[] text = new String[7];
        BigDecimal total = breakdown(t, slab, text);
        // Overwrites slabTax4 to slabTax7, which computeTax also fills.
        if (storeBreakdown) {
            slabTax1 = slab[0];
            slabTax2 = slab[1];
            slabTax3 = slab[2];
            slabTax4 = slab[3];
            slabTax5 = slab[4];
            slabTax6 = slab[5];
            slabTax7 = slab[6];
            slabLabel1 = text[0];
            slabLabel2 = text[1];
            slabLabel3 = text[2];
            slabLabel4 = text[3];
            slabLabel5 = text[4];
            slabLabel6 = text[5];
            slabLabel7 = text[6];
        }
        return total;
    }
}
