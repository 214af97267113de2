/*
 * Turns the input holders set on the public fields into an old-regime tax result by passing them
 * to an OldRegimeRules instance and copying its results back. computeTax is the only method. It
 * loads salary, exemption, property, business, agriculture and capital-gain inputs into the rules
 * object, runs taxGains and then compute, and copies each result into its matching public field.
 * The input fields must be set before computeTax is called, and the output fields keep their zero
 * or empty defaults until it returns. It also writes HRA working values back into the
 * exemptionDetails holder it was given.
 */
package tax;

import app.finance.LanvaRaConstants;
import app.model.Balances;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Totals3;
import app.model.Transaction;
import app.model.YearlyTotals;
import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * FY 2025-26 old-regime calculation used by listeners.IncomeTax2026ReportTask: computeTax reads the input
 * holders and fills the result fields the FY 2025-26 reports print.
 */
public final class OldRegimeTaxCalculator {
    /**
     * Input holders, set by the caller before computeTax. exemptionDetails, businessDetails,
     * agricultureDetails and lanvaRaEntries are dereferenced directly there, so a null in any of
     * them ends the call with a NullPointerException.
     */
    public PersonalDetails personalDetails;
    public SnapshotHolder salaryDetails;
    public DiscountTiers propertyDetails;
    public ArrayList lanvaRaEntries;
    public Bounds2 businessDetails;
    public Pair2 agricultureDetails;
    public YearlyTotals otherSourcesDetails;
    public Balances exemptionDetails;
    public Totals3 deductionDetails;
    public Ledger2 otherDeductionDetails;
    public Quad taxPaidDetails;
    /**
     * Output fields, each starting at zero or the empty string and overwritten on every call of
     * computeTax.
     */
    public String summary = "";
    public String slabLabel1 = "";
    public String slabLabel2 = "";
    public String slabLabel3 = "";
    public String slabLabel4 = "";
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
    public BigDecimal propertyLoss = BigDecimal.ZERO;
    public BigDecimal capitalGainsIncome = BigDecimal.ZERO;
    public BigDecimal businessIncome = BigDecimal.ZERO;
    public BigDecimal agricultureIncome = BigDecimal.ZERO;
    public BigDecimal otherSourcesIncome = BigDecimal.ZERO;
    public BigDecimal hraExemption = BigDecimal.ZERO;
    public BigDecimal ltaExemption = BigDecimal.ZERO;
    public BigDecimal childrenEducationExemption = BigDecimal.ZERO;
    public BigDecimal uniformExemption = BigDecimal.ZERO;
    public BigDecimal conveyanceExemption = BigDecimal.ZERO;
    public BigDecimal section80cDeduction = BigDecimal.ZERO;
    public BigDecimal npsDeduction = BigDecimal.ZERO;
    public BigDecimal apsDeduction = BigDecimal.ZERO;
    public BigDecimal otherDeductions = BigDecimal.ZERO;
    public BigDecimal standardDeduction = BigDecimal.ZERO;
    public BigDecimal donations = BigDecimal.ZERO;
    public BigDecimal professionalTax = BigDecimal.ZERO;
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
    public BigDecimal slabTax1 = BigDecimal.ZERO;
    public BigDecimal slabTax2 = BigDecimal.ZERO;
    public BigDecimal slabTax3 = BigDecimal.ZERO;
    public BigDecimal slabTax4 = BigDecimal.ZERO;
    public BigDecimal totalTax = BigDecimal.ZERO;
    public BigDecimal agricultureTaxExemption = BigDecimal.ZERO;
    public BigDecimal taxAfterAgricultureExemption = BigDecimal.ZERO;

    public final void computeTax() {
        // A fresh rules object is made on each call, so no working state carries over from one
        // call of computeTax to the next.
        OldRegimeRules rules = new OldRegimeRules();
        rules.takeInputs(personalDetails, otherSourcesDetails, deductionDetails, otherDeductionDetails, taxPaidDetails);
        rules.takeSalary(salaryDetails);
        // The four raw exemption amounts go straight into the rules' expense fields. After
        // compute, the exempt parts are read back from hraExemption, ltaExemption,
        // childrenExemption and uniformExemption.
        rules.rentPaid = exemptionDetails.firstExemption;
        rules.ltaSpent = exemptionDetails.secondExemption;
        rules.childrenExpenses = exemptionDetails.thirdExemption;
        rules.uniformExpenses = exemptionDetails.fourthExemption;
        rules.takeProperty(propertyDetails);
        // Each net figure is its holder's minValue less its maxValue. For example, minValue 500000
        // and maxValue 120000 give 380000. A larger maxValue gives a negative amount, which is
        // passed on as it is.
        rules.businessIncome = businessDetails.minValue.subtract(businessDetails.maxValue);
        rules.agricultureIncome = agricultureDetails.minValue.subtract(agricultureDetails.maxValue);

        // Capital gains pooled as the FY 2025-26 new regime pools them
        for (Object item : lanvaRaEntries) {
            Transaction gain = (Transaction) item;
            new TaxAccrual(0).copyFrom(gain);
            rules.addGain(gain.note, gain.status, gain.tax);
        }
        rules.taxGains();
        // The gain, loss and carried-loss figures and the separate capital-gains taxes are copied
        // out right after taxGains and before compute.
        capitalGainsIncome = rules.slabGains;
        shortTermGain = rules.shortTermGain;
        longTermGain = rules.longTermGain;
        longTermEquityGain = rules.longTermEquityGain;
        shortTermLoss = rules.shortTermLoss;
        longTermLoss = rules.longTermLoss;
        shortTermLossCarried = rules.shortTermLossCarried;
        longTermLossCarried = rules.longTermLossCarried;
        stcgTax = rules.stcgTax;
        ltcgTax = rules.ltcgTax;
        ltcgEquityTax = rules.ltcgEquityTax;
        // compute runs once every input, including the taxed gains, has been handed over. Every
        // field read below is taken from rules after it returns.
        rules.compute();

        // These lines write into the caller's exemptionDetails holder, not into this class.
        // Afterwards that holder carries the HRA limit label, the limit and the
        // rent-minus-ten-percent figure.
        exemptionDetails.code = rules.hraLimitLabel;
        exemptionDetails.valueF = rules.hraLimit;
        exemptionDetails.valueG = rules.rentMinusTenPercent;
        totalIncome = rules.totalIncome;
        totalExemption = rules.totalExemption;
        totalDeductions = rules.totalDeductions;
        netTaxableIncome = rules.netTaxableIncome;
        taxRebate = rules.rebate;
        surcharge = rules.surcharge;
        cess = rules.cess;
        taxPayable = rules.taxPayable;
        taxRefund = rules.refund;
        // The summary text is built from the carried losses copied above, so those two fields must
        // already be set at this point.
        summary = rules.summaryText(shortTermLossCarried, longTermLossCarried);
        salaryIncome = rules.salaryTotal;
        propertyIncome = rules.propertyIncome;
        propertyStandardDeduction = rules.propertyStandardDeduction;
        propertyLoss = rules.propertyLoss;
        businessIncome = rules.businessIncome;
        agricultureIncome = rules.agricultureIncome;
        otherSourcesIncome = rules.otherSources;
        hraExemption = rules.hraExemption;
        ltaExemption = rules.ltaExemption;
        childrenEducationExemption = rules.childrenExemption;
        uniformExemption = rules.uniformExemption;
        // The report's single conveyance figure adds the rules' conveyance and transport
        // exemptions together.
        conveyanceExemption = rules.conveyanceExemption.add(rules.transportExemption);
        section80cDeduction = rules.deduction80c;
        npsDeduction = rules.npsDeduction;
        apsDeduction = rules.apsDeduction;
        otherDeductions = rules.otherDeductions;
        standardDeduction = rules.standardDeduction;
        donations = rules.donations;
        professionalTax = rules.professionalTax;
        tdsDeducted = rules.tdsPaid;
        otherTaxesPaid = rules.otherTaxesPaid;
        taxRelief = rules.relief89;
        lotteryTax = rules.lotteryTax;
        cryptoTax = rules.cryptoTax;
        additionalTaxTotal = rules.additionalTaxes;
        // The four slab taxes and labels are read by index 0 to 3. rules.slabTaxes and
        // rules.slabLabels must each hold at least four entries, or these lines throw
        // ArrayIndexOutOfBoundsException.
        slabTax1 = rules.slabTaxes[0];
        slabTax2 = rules.slabTaxes[1];
        slabTax3 = rules.slabTaxes[2];
        slabTax4 = rules.slabTaxes[3];
        slabLabel1 = rules.slabLabels[0];
        slabLabel2 = rules.slabLabels[1];
        slabLabel3 = rules.slabLabels[2];
        slabLabel4 = rules.slabLabels[3];
        // totalTax takes the rules' slab tax. The next two fields carry the rules' agriculture
        // exemption and the tax left after it.
        totalTax = rules.slabTax;
        agricultureTaxExemption = rules.agricultureExemption;
        taxAfterAgricultureExemption = rules.taxAfterAgriculture;
    }
}
