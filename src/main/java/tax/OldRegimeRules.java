package tax;

import app.finance.LanvaRaConstants;
import app.finance.LimitTableConstants;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Totals3;
import app.model.YearlyTotals;
import money.MoneyMath;

import java.math.BigDecimal;

/**
 * Old-regime income tax of FY 2024-25 to FY 2026-27 (the old regime is unchanged over these
 * years): the salary exemptions, the Chapter VI-A caps, the slab tax by age group, the 87A rebate,
 * surcharge, cess and the tax paid. The year calculators fill the inputs from their input holders
 * (takeInputs, takeSalary, takeProperty and the capital gains through addGain / taxGains take the
 * holders every year shares), call compute and copy the results to the fields their reports read.
 */
public final class OldRegimeRules {
    // Inputs
    public int ageIndex;
    public int metroIndex;
    public int childrenIndex;
    public boolean disabled;
    public BigDecimal basicPay = BigDecimal.ZERO;
    public BigDecimal dearnessAllowance = BigDecimal.ZERO;
    public BigDecimal hraReceived = BigDecimal.ZERO;
    public BigDecimal ltaReceived = BigDecimal.ZERO;
    public BigDecimal transportAllowance = BigDecimal.ZERO;
    public BigDecimal conveyanceAllowance = BigDecimal.ZERO;
    public BigDecimal childrenAllowance = BigDecimal.ZERO;
    public BigDecimal uniformAllowance = BigDecimal.ZERO;
    public BigDecimal hostelAllowance = BigDecimal.ZERO;
    public BigDecimal hostelExpenses = BigDecimal.ZERO;
    public BigDecimal employerNps = BigDecimal.ZERO;
    public BigDecimal salaryTotal = BigDecimal.ZERO;
    public BigDecimal rentPaid = BigDecimal.ZERO;
    public BigDecimal ltaSpent = BigDecimal.ZERO;
    public BigDecimal childrenExpenses = BigDecimal.ZERO;
    public BigDecimal uniformExpenses = BigDecimal.ZERO;
    public BigDecimal rentReceived = BigDecimal.ZERO;
    public BigDecimal municipalTax = BigDecimal.ZERO;
    public BigDecimal loanInterest = BigDecimal.ZERO;
    public BigDecimal slabGains = BigDecimal.ZERO;
    public BigDecimal businessIncome = BigDecimal.ZERO;
    public BigDecimal agricultureIncome = BigDecimal.ZERO;
    public BigDecimal otherSources = BigDecimal.ZERO;
    public BigDecimal lotteryIncome = BigDecimal.ZERO;
    public BigDecimal cryptoIncome = BigDecimal.ZERO;
    public BigDecimal section80c = BigDecimal.ZERO;
    public BigDecimal additionalNps = BigDecimal.ZERO;
    public BigDecimal apsAdditional = BigDecimal.ZERO;
    public BigDecimal otherDeductionsClaimed = BigDecimal.ZERO;
    public BigDecimal professionalTax = BigDecimal.ZERO;
    public BigDecimal donations = BigDecimal.ZERO;
    public BigDecimal specialRateTax = BigDecimal.ZERO;
    public BigDecimal tdsPaid = BigDecimal.ZERO;
    public BigDecimal otherTaxesPaid = BigDecimal.ZERO;
    public BigDecimal relief89 = BigDecimal.ZERO;

    // The year's figures where the years differ (the defaults are FY 2024-25 on)
    public BigDecimal childrenAllowanceMonthly = LimitTableConstants.childrenAllowanceMonthly;
    public BigDecimal employerNpsLimit = LimitTableConstants.employerNpsLimit;
    /** Whether a negative annual value of the house property gets no 30% standard deduction. */
    public boolean floorPropertyDeduction = true;
    /**
     * Capital gains taxed at special rates that count, with lottery and crypto income, for the
     * surcharge band (FY 2023-24); null: the band is the net taxable income alone.
     */
    public BigDecimal specialRateIncome;

    // Capital gains pooled by addGain, taxed at special rates by taxGains (FY 2025-26 on)
    public BigDecimal shortTermGain = BigDecimal.ZERO;
    public BigDecimal longTermGain = BigDecimal.ZERO;
    public BigDecimal longTermEquityGain = BigDecimal.ZERO;
    public BigDecimal shortTermLoss = BigDecimal.ZERO;
    public BigDecimal longTermLoss = BigDecimal.ZERO;
    public BigDecimal shortTermLossCarried = BigDecimal.ZERO;
    public BigDecimal longTermLossCarried = BigDecimal.ZERO;
    public BigDecimal stcgTax = BigDecimal.ZERO;
    public BigDecimal ltcgTax = BigDecimal.ZERO;
    public BigDecimal ltcgEquityTax = BigDecimal.ZERO;

    // Results
    public BigDecimal hraExemption = BigDecimal.ZERO;
    public BigDecimal hraLimit = BigDecimal.ZERO;
    public BigDecimal rentMinusTenPercent = BigDecimal.ZERO;
    public String hraLimitLabel = "";
    public BigDecimal ltaExemption = BigDecimal.ZERO;
    public BigDecimal transportExemption = BigDecimal.ZERO;
    public BigDecimal conveyanceExemption = BigDecimal.ZERO;
    public BigDecimal childrenExemption = BigDecimal.ZERO;
    public BigDecimal uniformExemption = BigDecimal.ZERO;
    public BigDecimal hostelExemption = BigDecimal.ZERO;
    public BigDecimal totalExemption = BigDecimal.ZERO;
    public BigDecimal propertyStandardDeduction = BigDecimal.ZERO;
    public BigDecimal propertyIncome = BigDecimal.ZERO;
    public BigDecimal propertyLoss = BigDecimal.ZERO;
    public BigDecimal totalIncome = BigDecimal.ZERO;
    public BigDecimal standardDeduction = BigDecimal.ZERO;
    public BigDecimal deduction80c = BigDecimal.ZERO;
    public BigDecimal employerNpsDeduction = BigDecimal.ZERO;
    public BigDecimal npsDeduction = BigDecimal.ZERO;
    public BigDecimal apsDeduction = BigDecimal.ZERO;
    public BigDecimal selfDisabilityLimit = BigDecimal.ZERO;
    public BigDecimal dependentDisabilityLimit = BigDecimal.ZERO;
    public BigDecimal otherDeductions = BigDecimal.ZERO;
    public BigDecimal totalDeductions = BigDecimal.ZERO;
    public BigDecimal netTaxableIncome = BigDecimal.ZERO;
    public BigDecimal[] slabTaxes = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
    public String[] slabLabels = {"", "", "", ""};
    public BigDecimal slabTax = BigDecimal.ZERO;
    public BigDecimal agricultureExemption = BigDecimal.ZERO;
    public BigDecimal taxAfterAgriculture = BigDecimal.ZERO;
    public BigDecimal rebate = BigDecimal.ZERO;
    public BigDecimal lotteryTax = BigDecimal.ZERO;
    public BigDecimal cryptoTax = BigDecimal.ZERO;
    public BigDecimal additionalTaxes = BigDecimal.ZERO;
    public BigDecimal surcharge = BigDecimal.ZERO;
    public BigDecimal cess = BigDecimal.ZERO;
    public BigDecimal taxPayable = BigDecimal.ZERO;
    public BigDecimal refund = BigDecimal.ZERO;

    private static BigDecimal min(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) == 1 ? b : a;
    }

    private static BigDecimal positive(BigDecimal a) {
        return a.compareTo(BigDecimal.ZERO) == 1 ? a : BigDecimal.ZERO;
    }

    // Basic exemption limit of the age group: below 60, 60 to 80, above 80.
    private BigDecimal exemptionLimit() {
        if (ageIndex == 1) {
            return LimitTableConstants.seniorExemptionLimit;
        }
        if (ageIndex == 2) {
            return LimitTableConstants.middleSlabLimit;
        }
        return LimitTableConstants.basicExemptionLimit;
    }

    /**
     * Slab tax of income by the old-regime bands (nil up to the age group's exemption limit, 5% up
     * to 5 lakh, 20% up to 10 lakh, 30% above); store keeps each band's tax and label.
     */
    public BigDecimal slabTax(BigDecimal income, boolean store) {
        BigDecimal[] bounds = {exemptionLimit(), LimitTableConstants.middleSlabLimit, LimitTableConstants.upperSlabLimit};
        BigDecimal[] rates = {LimitTableConstants.nilRate, LimitTableConstants.lowRate, LimitTableConstants.middleRate, LimitTableConstants.topRate};
        BigDecimal[] taxes = TaxSlabCalculator.slabTaxes(income, bounds, rates);
        String[] labels = TaxSlabCalculator.slabLabels(bounds, rates);
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < 4; i++) {
            if (i > 0 && i < 3 && bounds[i].compareTo(bounds[i - 1]) != 1) {
                // A band the exemption limit already covers (5% band above 80 years) is empty.
                labels[i] = "";
                taxes[i] = BigDecimal.ZERO;
            }
            total = total.add(taxes[i]);
        }
        if (store) {
            slabTaxes = taxes;
            slabLabels = labels;
        }
        return total;
    }

    /**
     * Chapter VI-A and home-loan deductions claimed on the other-deductions screen (columns as
     * TaxDatabaseHelper.loadDeductionsOthersB reads them), each within its limit; donations go to
     * donations, the rest to otherDeductionsClaimed. Call after ageIndex is set.
     */
    public void takeOtherDeductions(Ledger2 claims) {
        boolean senior = ageIndex > 0;
        BigDecimal medical = min(claims.openingBalance.add(min(claims.netBalance, LimitTableConstants.preventiveCheckupLimit)),
                senior ? LimitTableConstants.seniorHealthInsuranceLimit : LimitTableConstants.healthInsuranceLimit);
        BigDecimal parents = min(claims.closingBalance, LimitTableConstants.parentsHealthInsuranceLimit);
        selfDisabilityLimit = claims.countE == 1 ? LimitTableConstants.severeSelfDisabilityDeduction
                : claims.countD == 1 ? LimitTableConstants.selfDisabilityDeduction : BigDecimal.ZERO;
        dependentDisabilityLimit = claims.countG == 1 ? LimitTableConstants.severeDependentDisabilityDeduction
                : claims.countF == 1 ? LimitTableConstants.dependentDisabilityDeduction : BigDecimal.ZERO;
        BigDecimal critical = min(claims.amountH, senior ? LimitTableConstants.seniorMedicalTreatmentLimit : LimitTableConstants.medicalTreatmentLimit);
        BigDecimal interest = senior ? min(claims.amountP.add(claims.amountQ), LimitTableConstants.depositInterestLimit)
                : min(claims.amountP, LimitTableConstants.savingsInterestLimit);
        BigDecimal homeLoan = min(claims.amountR, LimitTableConstants.homeLoanInterestLimit);
        BigDecimal vehicleLoan = claims.countJ == 1 ? min(claims.amountK, LimitTableConstants.housingLoanInterestLimit) : BigDecimal.ZERO;
        // The deductions pages print the disability limits granted from the claims.
        claims.selfDisability = selfDisabilityLimit;
        claims.dependentDisability = dependentDisabilityLimit;
        donations = claims.amountL.add(MoneyMath.applyRate("0.50", claims.amountM)).add(claims.amountN)
                .add(MoneyMath.applyRate("0.50", claims.amountO));
        otherDeductionsClaimed = MoneyMath.sum(medical, parents, selfDisabilityLimit, dependentDisabilityLimit, critical)
                .add(claims.amountI).add(interest).add(homeLoan).add(vehicleLoan).add(claims.amountY);
    }

    /**
     * The inputs every year's old regime reads from the same screens' holders: the personal
     * details, other sources (lottery and crypto apart), 80C with the NPS and APS columns, the other
     * deductions and the tax paid.
     */
    public void takeInputs(PersonalDetails person, YearlyTotals others, Totals3 c80, Ledger2 claims, Quad paid) {
        ageIndex = person.categoryIndex;
        metroIndex = person.metroIndex;
        childrenIndex = person.childrenIndex;
        disabled = claims.countD == 1 || claims.countE == 1;
        otherSources = MoneyMath.sum(others.yearOne, others.yearTwo, others.yearThree, others.yearFour, others.yearSeven);
        lotteryIncome = others.yearFive;
        cryptoIncome = others.yearSix;
        section80c = sum80c(c80);
        employerNps = c80.vacancy;
        additionalNps = c80.maintenance;
        apsAdditional = c80.gain;
        takeOtherDeductions(claims);
        professionalTax = paid.first;
        tdsPaid = paid.second;
        otherTaxesPaid = paid.third;
        relief89 = paid.fourth;
    }

    private static BigDecimal amount(Object slot) {
        return slot == null ? BigDecimal.ZERO : (BigDecimal) slot;
    }

    /** The 80C claims of the 80C screen (its NPS and APS columns apart). */
    public static BigDecimal sum80c(Totals3 c80) {
        return MoneyMath.sum(c80.cost, c80.value, c80.income, c80.expense, c80.profit).add(c80.cashFlow).add(c80.equity)
                .add(c80.debt).add(c80.balance).add(c80.interest).add(c80.principal).add(c80.tax).add(c80.fees).add(c80.deposit)
                .add(c80.rent).add(c80.reserve).add(c80.net);
    }

    /** Salary held as the twelve slots of SnapshotHolder (FY 2023-24 to FY 2025-26); an empty slot is nil. */
    public void takeSalary(SnapshotHolder salary) {
        basicPay = amount(salary.slotOne);
        dearnessAllowance = amount(salary.slotTwo);
        hraReceived = amount(salary.slotThree);
        ltaReceived = amount(salary.slotFour);
        transportAllowance = amount(salary.slotSix);
        conveyanceAllowance = amount(salary.slotSeven);
        childrenAllowance = amount(salary.slotEight);
        uniformAllowance = amount(salary.slotNine);
        Object[] slots = {salary.slotOne, salary.slotTwo, salary.slotThree, salary.slotFour, salary.slotFive, salary.slotSix,
                salary.slotSeven, salary.slotEight, salary.slotNine, salary.slotTen, salary.slotEleven, salary.slotTwelve};
        for (Object slot : slots) {
            salaryTotal = salaryTotal.add(amount(slot));
        }
    }

    /** House property: rent received, municipal tax and the loan interest. */
    public void takeProperty(DiscountTiers property) {
        rentReceived = property.tierOne;
        municipalTax = property.tierTwo;
        loanInterest = property.tierFour;
    }

    /**
     * One sale's gain or loss as the year's gain calculator named it (FY 2025-26 on): short-term
     * gains of asset types 3 to 7 are taxed at the slab rates, of types 0 to 2 apart; long-term
     * gains of listed equity (types 0 and 2) apart from the others.
     */
    public void addGain(String gainType, int category, BigDecimal amount) {
        String[] labels = LanvaRaConstants.gainLossLabels;
        if (gainType.equals("Short Term - " + labels[0])) {
            if (category >= 3 && category <= 7) {
                slabGains = slabGains.add(amount);
            } else if (category >= 0 && category <= 2) {
                shortTermGain = shortTermGain.add(amount);
            }
        } else if (gainType.equals("Long Term - " + labels[0])) {
            if (category == 0 || category == 2) {
                longTermEquityGain = longTermEquityGain.add(amount);
            } else {
                longTermGain = longTermGain.add(amount);
            }
        } else if (gainType.equals("Short Term - " + labels[1])) {
            shortTermLoss = shortTermLoss.add(amount);
        } else if (gainType.equals("Long Term - " + labels[1])) {
            longTermLoss = longTermLoss.add(amount);
        }
    }

    /**
     * Sets the pooled losses off (long-term against long-term gains, short-term against all) and
     * taxes what is left as specialRateTax: STCG at 20%, LTCG at 12.5%, listed-equity LTCG above
     * the exemption threshold.
     */
    public void taxGains() {
        BigDecimal[] ltPools = {longTermGain, longTermEquityGain};
        longTermLossCarried = setOff(ltPools, longTermLoss);
        BigDecimal[] stPools = {shortTermGain, ltPools[0], ltPools[1]};
        shortTermLossCarried = setOff(stPools, shortTermLoss);
        shortTermGain = stPools[0];
        longTermGain = stPools[1];
        longTermEquityGain = stPools[2];
        stcgTax = MoneyMath.applyRate("0.20", shortTermGain);
        ltcgTax = MoneyMath.applyRate("0.125", longTermGain);
        ltcgEquityTax = longTermEquityGain.compareTo(LanvaRaConstants.highThreshold) == 1
                ? longTermEquityGain.subtract(LanvaRaConstants.highThreshold).multiply(LanvaRaConstants.midRateTier) : BigDecimal.ZERO;
        specialRateTax = stcgTax.add(ltcgTax).add(ltcgEquityTax);
    }

    /** Sets a loss (negative) off against the gain pools in their order; returns the loss left. */
    public static BigDecimal setOff(BigDecimal[] pools, BigDecimal loss) {
        for (int i = 0; i < pools.length && loss.signum() < 0; i++) {
            BigDecimal used = pools[i].min(loss.negate());
            pools[i] = pools[i].subtract(used);
            loss = loss.add(used);
        }
        return loss;
    }

    public void compute() {
        // Salary exemptions (section 10)
        BigDecimal basicDa = basicPay.add(dearnessAllowance);
        hraLimit = MoneyMath.applyRate(metroIndex <= 3 ? "0.50" : "0.40", basicDa);
        hraLimitLabel = metroIndex <= 3 ? "50% of (Basic Pay + DA)" : "40% of (Basic Pay + DA)";
        rentMinusTenPercent = positive(rentPaid.subtract(MoneyMath.applyRate("0.10", basicDa)));
        hraExemption = rentPaid.compareTo(BigDecimal.ZERO) == 1 ? min(min(hraReceived, hraLimit), rentMinusTenPercent) : BigDecimal.ZERO;
        ltaExemption = min(ltaReceived, ltaSpent);
        if (disabled) {
            transportExemption = positive(transportAllowance);
        }
        conveyanceExemption = positive(conveyanceAllowance);
        BigDecimal childLimit = childrenAllowanceMonthly.multiply(new BigDecimal("12"))
                .multiply(new BigDecimal(Math.min(childrenIndex, 2)));
        childrenExemption = min(min(childrenAllowance, childrenExpenses), childLimit);
        uniformExemption = min(uniformAllowance, uniformExpenses);
        // Children hostel allowance: Rs. 300 a month for each of up to two children
        BigDecimal hostelLimit = new BigDecimal("3600").multiply(new BigDecimal(Math.min(childrenIndex, 2)));
        hostelExemption = min(min(hostelAllowance, hostelExpenses), hostelLimit);
        totalExemption = hraExemption.add(ltaExemption).add(transportExemption).add(conveyanceExemption)
                .add(childrenExemption).add(uniformExemption).add(hostelExemption);

        // House property: 30% standard deduction of the net annual value, loss set off up to 2 lakh
        BigDecimal annualValue = rentReceived.subtract(municipalTax);
        propertyStandardDeduction = MoneyMath.applyRate("0.30", annualValue);
        if (floorPropertyDeduction) {
            propertyStandardDeduction = positive(propertyStandardDeduction);
        }
        propertyIncome = annualValue.subtract(propertyStandardDeduction).subtract(loanInterest);
        BigDecimal lossCap = LimitTableConstants.amount200000.negate();
        if (propertyIncome.compareTo(lossCap) == -1) {
            propertyLoss = propertyIncome.subtract(lossCap);
            propertyIncome = lossCap;
        }

        totalIncome = salaryTotal.add(propertyIncome).add(slabGains).add(businessIncome).add(otherSources);

        // Deductions: standard deduction (salary only), 80C cap, NPS 80CCD(2) and 80CCD(1B)
        standardDeduction = salaryTotal.compareTo(BigDecimal.ZERO) == 1 ? min(salaryTotal, LimitTableConstants.standardDeduction) : BigDecimal.ZERO;
        deduction80c = min(section80c, LimitTableConstants.section80CLimit);
        employerNpsDeduction = min(employerNps, employerNpsLimit);
        npsDeduction = employerNpsDeduction.add(min(additionalNps, LimitTableConstants.npsAdditionalLimit));
        apsDeduction = min(apsAdditional, LimitTableConstants.npsAdditionalLimit);
        otherDeductions = otherDeductionsClaimed;
        totalDeductions = standardDeduction.add(deduction80c).add(npsDeduction).add(apsDeduction).add(otherDeductions);
        netTaxableIncome = totalIncome.subtract(totalExemption).subtract(totalDeductions).subtract(professionalTax).subtract(donations);

        // Slab tax, with partial integration of agricultural income
        BigDecimal limit = exemptionLimit();
        if (agricultureIncome.compareTo(LimitTableConstants.agriculturalIncomeLimit) == 1 && netTaxableIncome.compareTo(limit) == 1) {
            slabTax = slabTax(netTaxableIncome.add(agricultureIncome), true);
            agricultureExemption = slabTax(limit.add(agricultureIncome), false);
            taxAfterAgriculture = slabTax.subtract(agricultureExemption);
        } else {
            slabTax = slabTax(netTaxableIncome, true);
            taxAfterAgriculture = slabTax;
        }
        taxPayable = taxAfterAgriculture;

        // Section 87A rebate up to 12,500 for a net income of up to 5 lakh
        if (netTaxableIncome.compareTo(BigDecimal.ZERO) == 1 && netTaxableIncome.compareTo(LimitTableConstants.middleSlabLimit) != 1) {
            rebate = min(taxPayable, LimitTableConstants.amount12500);
            taxPayable = taxPayable.subtract(rebate);
        }

        lotteryTax = MoneyMath.applyRate("0.30", lotteryIncome);
        cryptoTax = MoneyMath.applyRate("0.30", cryptoIncome);
        additionalTaxes = specialRateTax.add(lotteryTax).add(cryptoTax);
        taxPayable = taxPayable.add(additionalTaxes);

        // Surcharge by net income band, then 4% health and education cess
        BigDecimal bandIncome = specialRateIncome == null ? netTaxableIncome
                : positive(netTaxableIncome).add(specialRateIncome).add(lotteryIncome).add(cryptoIncome);
        if (bandIncome.compareTo(LimitTableConstants.surchargeThresholdTop) == 1) {
            surcharge = taxPayable.multiply(new BigDecimal("0.37"));
        } else if (bandIncome.compareTo(LimitTableConstants.surchargeThresholdHigh) == 1) {
            surcharge = taxPayable.multiply(LimitTableConstants.rate25);
        } else if (bandIncome.compareTo(LimitTableConstants.surchargeThresholdMid) == 1) {
            surcharge = taxPayable.multiply(LimitTableConstants.rate15);
        } else if (bandIncome.compareTo(LimitTableConstants.surchargeThresholdLow) == 1) {
            surcharge = taxPayable.multiply(LimitTableConstants.rate10);
        }
        cess = MoneyMath.applyRate("0.04", taxPayable.add(surcharge));
        taxPayable = taxPayable.add(surcharge).add(cess).subtract(tdsPaid).subtract(otherTaxesPaid).subtract(relief89);
        if (taxPayable.compareTo(BigDecimal.ZERO) == -1) {
            refund = taxPayable.negate();
            taxPayable = BigDecimal.ZERO;
        }
    }

    /** The result sentence shown under the figures. */
    public String summaryText(BigDecimal stLossCarried, BigDecimal ltLossCarried) {
        String text;
        if (refund.compareTo(BigDecimal.ZERO) == 1) {
            text = MoneyMath.appendAmountText(refund, new StringBuilder("1) You will get Income Tax Refund amount of Rs. "), "\n\n");
        } else {
            text = MoneyMath.appendAmountText(taxPayable, new StringBuilder("1) You need to pay Income Tax amount of Rs. "), "\n\n");
        }
        if (stLossCarried.compareTo(BigDecimal.ZERO) == 0) {
            text += "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n";
        } else {
            text += MoneyMath.appendAmountText(stLossCarried, new StringBuilder("2) You have Short Term Capital Loss (STCL) of Rs. "), " to be carried forward for next financial years. \n\n");
        }
        if (ltLossCarried.compareTo(BigDecimal.ZERO) == 0) {
            text += "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.";
        } else {
            text += MoneyMath.appendAmountText(ltLossCarried, new StringBuilder("3) You have Long Term Capital Loss (LTCL) of Rs. "), " to be carried forward for next financial years.");
        }
        return text;
    }
}
