package tax;

import app.finance.AmountConstantsD;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * New-regime (section 115BAC) income tax of FY 2021-22 as IncomeTaxFY2022ReportTask works it out: the task fills
 * the inputs and totals in place and takes the slab tax from computeSlabTax. Slabs: nil up to
 * Rs. 2.5 lakh, then 5%, 10%, 15%, 20% and 25% for each further Rs. 2.5 lakh and 30% above Rs. 15 lakh.
 */
public final class NewTaxSystemCalculator {
    /** The year's input records (salary, property, business, agriculture, other sources, 80C, other deductions, tax paid). */
    public Object salaryDetails;
    public Object propertyDetails;
    public Object businessDetails;
    public Object agricultureDetails;
    public Object otherIncome;
    public Object section80CDetails;
    public Object otherDeductionDetails;
    public Object taxesPaid;
    public ArrayList transactions;
    public BigDecimal totalIncome;
    public BigDecimal totalExemptions;
    public BigDecimal totalDeductions;
    public BigDecimal netTaxableIncome;
    public BigDecimal taxRebate;
    public BigDecimal surcharge;
    public BigDecimal cess;
    public BigDecimal taxPayable;
    public BigDecimal refundDue;
    public BigDecimal salaryIncome;
    public BigDecimal propertyIncome;
    public BigDecimal propertyStandardDeduction;
    public BigDecimal capitalGainsIncome;
    public BigDecimal businessIncome;
    public BigDecimal agricultureIncome;
    public BigDecimal otherSourcesIncome;
    public BigDecimal transportExemption;
    public BigDecimal conveyanceExemption;
    public BigDecimal npsDeduction;
    public BigDecimal otherDeductions;
    public BigDecimal tdsPaid;
    public BigDecimal otherTaxesPaid;
    public BigDecimal section89Relief;
    public BigDecimal lotteryTax;
    public BigDecimal stcgTax;
    public BigDecimal ltcgTax10;
    public BigDecimal ltcgTax20;
    public BigDecimal ltcgEquityTax;
    public BigDecimal additionalTaxesTotal;
    public BigDecimal stcgAmount;
    public BigDecimal ltcgAmount10;
    public BigDecimal ltcgAmount20;
    public BigDecimal ltcgEquityAmount;
    public BigDecimal shortTermLoss;
    public BigDecimal longTermLoss;
    public BigDecimal shortTermLossCarry;
    public BigDecimal longTermLossCarry;
    public BigDecimal slab1Tax;
    public BigDecimal slab2Tax;
    public BigDecimal slab3Tax;
    public BigDecimal slab4Tax;
    public BigDecimal slab5Tax;
    public BigDecimal slab6Tax;
    public BigDecimal lastSlabTax;
    public BigDecimal totalTax;
    public BigDecimal agricultureTaxExemption;
    public BigDecimal taxAfterAgricultureExemption;
    public String summaryText;
    public String slab1Label;
    public String slab2Label;
    public String slab3Label;
    public String slab4Label;
    public String slab5Label;
    public String slab6Label;
    public String lastSlabLabel;

    public NewTaxSystemCalculator(int variant) {
    }

    /**
     * Slab tax on income. When update is true the seven bands and their labels are kept in the slab
     * fields for the report; the agriculture-exemption call passes false so they stay as they are.
     */
    public BigDecimal computeSlabTax(BigDecimal income, boolean update) {
        BigDecimal[] taxes = TaxSlabCalculator.slabTaxes(income,
                new BigDecimal[]{AmountConstantsD.basicExemptionLimit, AmountConstantsD.amount500000, AmountConstantsD.amount750000,
                        AmountConstantsD.amount1000000, AmountConstantsD.amount1250000, AmountConstantsD.amount1500000},
                new BigDecimal[]{BigDecimal.ZERO, AmountConstantsD.fivePercent, AmountConstantsD.tenPercent, AmountConstantsD.fifteenPercent,
                        AmountConstantsD.twentyPercent, AmountConstantsD.twentyFivePercent, AmountConstantsD.thirtyPercent});
        if (update) {
            slab1Tax = taxes[0];
            slab1Label = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";
            slab2Tax = taxes[1];
            slab2Label = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";
            slab3Tax = taxes[2];
            slab3Label = "10% tax from \nRs. 5 Lakhs to Rs. 7.5 Lakhs";
            slab4Tax = taxes[3];
            slab4Label = "15% tax from \nRs. 7.5 Lakhs to Rs. 10 Lakhs";
            slab5Tax = taxes[4];
            slab5Label = "20% tax from \nRs. 10 Lakhs to Rs. 12.5 Lakhs";
            slab6Tax = taxes[5];
            slab6Label = "25% tax from \nRs. 12.5 Lakhs to Rs. 15 Lakhs";
            lastSlabTax = taxes[6];
            lastSlabLabel = "30% tax above \nRs. 15 Lakhs";
        }
        return taxes[0].add(taxes[1]).add(taxes[2]).add(taxes[3]).add(taxes[4]).add(taxes[5]).add(taxes[6]);
    }
}
