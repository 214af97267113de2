/*
 * Computes one person's income tax in a single pass of computeIncome, which reads the model
 * objects held in public fields and writes every intermediate and final figure back into public
 * fields and into the Allowed fields of allowanceDetails and deductions. The pass totals the
 * income heads, sets capital losses against gains, works out exemptions and capped deductions,
 * takes off donations, then picks one of three slab tables by categoryIndex. applyRegimeSlab,
 * computeCapitalGainsTax, computeSurcharge and processHealthCess each read or change the shared
 * totalIncome field, which by then holds tax rather than income, so they must run in the order
 * computeIncome calls them. Tax already paid is then subtracted to give an amount payable or a
 * refund, and taxSummaryMessage is built as numbered text. Most running totals are added onto
 * rather than assigned, so they need non-null starting values, and a second call on the same
 * instance adds onto the first call's totals.
 */
package tax;

import app.finance.LanvaRaConstants;
import app.finance.LimitTableConstants;
import app.model.AgriculturalIncome;
import app.model.AllowanceDetails;
import app.model.BusinessIncome;
import app.model.Deductions;
import app.model.HousePropertyIncome;
import app.model.Investments;
import app.model.OtherSourcesIncome;
import app.model.PersonalDetails;
import app.model.SalaryComponents;
import app.model.TaxPayments;
import app.model.Transaction;
import money.MoneyMath;
import text.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Inputs, intermediate figures and results all live in public mutable fields, and no method takes
 * the inputs as arguments. Callers set the model objects and the starting values before
 * computeIncome and read the results from the fields afterwards.
 */
public final class IncomeTaxCalculator {

    /**
     * Set by computeIncome to business gross receipts minus expenses, not to salary; salary is
     * totalled in grossIncome.
     */
    public BigDecimal salaryIncome;
    /**
     * Net agricultural income, receipts minus expenses. It is kept out of grossTotal but is added
     * to the slab base when isRebateEligible holds.
     */
    public BigDecimal otherIncome;
    /**
     * Accumulates other-source income (savings and deposit interest, dividends, family pension,
     * other income) and is added into grossTotal, so it raises income rather than lowering it.
     */
    public BigDecimal deductionsTotal;
    /**
     * Only assigned when house rent allowance and rent paid are both positive; otherwise the
     * starting value is what reaches totalExemptions.
     */
    public BigDecimal hraExemption;
    public BigDecimal allowanceExemption;
    public BigDecimal childrenAllowanceExemption;
    public BigDecimal hostelAllowanceExemption;
    public BigDecimal otherExemption;
    public BigDecimal section80cDeduction;
    public BigDecimal section80dDeduction;
    public BigDecimal section80eeDeduction;
    /**
     * Running total of the capped individual deductions. Each capped section adds its allowed
     * amount here and also writes that amount to the matching Allowed field of deductions.
     */
    public BigDecimal deductionsClaimed;
    /**
     * Receives LimitTableConstants.standardDeduction when grossIncome is positive, else zero, and
     * is counted in totalDeductionsTotal.
     */
    public BigDecimal entertainmentAllowance;
    /**
     * Accumulates the donation amounts actually taken off taxableNetIncome.
     */
    public BigDecimal totalDeductionsUsed;
    public BigDecimal otherDeductionBase;
    public BigDecimal advanceTaxPaid;
    public BigDecimal tdsDeducted;
    public BigDecimal otherTaxPaid;
    public BigDecimal rentDeduction;
    public BigDecimal section80uDeduction;
    public BigDecimal stcgTax; // Capital Gains
    public BigDecimal ltcgTax; // Capital Gains
    public BigDecimal surchargeOnGains;
    public BigDecimal totalLanvaRaIncome;
    /**
     * Short-term gains from transactions with status 0 to 2. They are taxed at the flat 20% in
     * computeCapitalGainsTax rather than through the slabs, and short-term losses and setOffLosses
     * reduce them.
     */
    public BigDecimal stcgCurrent;
    /**
     * Long-term gains taxed at 12.5%, fed by long-term transactions with status 1 and 3 to 7. Both
     * kinds of loss and setOffLosses reduce them.
     */
    public BigDecimal ltcgCurrent;
    /**
     * Supplies metroIndex, childrenIndex and categoryIndex.
     */
    public PersonalDetails taxableGainsSetOff;
    /**
     * Long-term gains from status 0 and 2. Only the part above LanvaRaConstants.ltcgExemptionLimit
     * is taxed, at ltcgTaxRate.
     */
    public BigDecimal longTermTaxableGain;
    public SalaryComponents salaryComponents;
    /**
     * Sum of the short-term loss amounts, handled as a negative figure. Whatever survives the
     * set-off becomes stclCarryForward.
     */
    public BigDecimal shortTermLossCurrent; // Capital Gains
    public HousePropertyIncome houseProperty;
    public BigDecimal longTermLossCurrent;
    /**
     * A raw list whose elements are read as Transaction by the loop in computeIncome.
     */
    public ArrayList transactions;
    /**
     * Only assigned when a short-term loss remains after set-off; otherwise its starting value is
     * kept and decides the wording of message item 3.
     */
    public BigDecimal stclCarryForward;
    public BusinessIncome businessIncome;
    public BigDecimal ltclCarryForward;
    public AgriculturalIncome agriculturalIncome;
    /**
     * Each slabNAmount and slabNLabel pair receives a per-band tax and its caption from the last
     * slab call made with needSetOff true. The three-band high table leaves slab4 untouched.
     */
    public BigDecimal slab1Amount;
    public OtherSourcesIncome otherSources;
    public BigDecimal slab2Amount;
    public AllowanceDetails allowanceDetails;
    public BigDecimal slab3Amount;
    public Investments investments;
    public BigDecimal slab4Amount;
    public Deductions deductions;
    /**
     * Slab tax on the full base in the two-call path; with categoryIndex 0 it is also set on the
     * single-call path.
     */
    public BigDecimal taxOnIncomeAboveSlab;
    public TaxPayments taxPayments;
    /**
     * Slab tax on the exemption limit plus agricultural income, subtracted from
     * taxOnIncomeAboveSlab.
     */
    public BigDecimal taxOnExcessSlab;
    public BigDecimal grossTotal;
    /**
     * A copy of that difference, set only when isRebateEligible holds.
     */
    public BigDecimal netTaxDifference;
    public BigDecimal totalExemptions;
    public String slab1Label;
    public BigDecimal totalDeductionsTotal;
    public String slab2Label;
    /**
     * Income left after exemptions, deductions and donations. It selects the surcharge band and
     * the rebate range, and setOffLosses measures the unused nil band against it.
     */
    public BigDecimal taxableNetIncome;
    public String slab3Label;
    /**
     * After applyRegimeSlab, the rebate actually granted: either maxRebate or the smaller tax it
     * wiped out.
     */
    public BigDecimal rebateLimit;
    public String slab4Label;
    public BigDecimal surcharge;
    public BigDecimal educationCessAmount;
    /**
     * Holds tax once the slab step runs, not income: slab tax, less rebate, plus special-rate tax,
     * surcharge and cess, less payments, floored at zero.
     */
    public BigDecimal totalIncome;
    /**
     * Set only when payments exceed tax. It is compared when building the message, so it needs a
     * starting value.
     */
    public BigDecimal refundAmount;
    public String taxSummaryMessage;
    public BigDecimal grossIncome; // Pay Head
    /**
     * House property income after the 30% deduction and loan interest, possibly capped when it is
     * a loss.
     */
    public BigDecimal taxableAmount;
    public BigDecimal standardDeductionAmount;
    /**
     * Negative excess of a house property loss beyond its cap, reported in message item 2.
     */
    public BigDecimal rentalLossCarryForward;
    /**
     * Short-term gains with status 3 to 7. Unlike stcgCurrent these are added to grossTotal and
     * taxed through the slabs.
     */
    public BigDecimal shortTermGains; // Capital Gains

    /**
     * Leaves every field null. Callers must fill the model objects and give each accumulated or
     * compared BigDecimal field a starting value, such as zero, before computeIncome runs.
     */
    public IncomeTaxCalculator() {
    }

    // Uses the unused part of the exemption limit against the special-rate capital gains
    public final void setOffLosses(BigDecimal incomeAmount) {
        // Each slab helper calls this only when its base is within the nil band, passing that
        // band. The gap between the band and taxableNetIncome is consumed from ltcgCurrent first,
        // then longTermTaxableGain, then stcgCurrent, and none of them drops below zero. For a
        // band of 300000 and taxableNetIncome 200000 the gap is 100000: ltcgCurrent 60000 drops to
        // 0 leaving 40000, then longTermTaxableGain 50000 becomes 10000, and stcgCurrent is
        // untouched. It changes the gain fields, so it has to run before computeCapitalGainsTax.
        BigDecimal setOffAmount;

        // Zero or negative when income already fills the band, and then no gain is touched.
        setOffAmount = incomeAmount.subtract(taxableNetIncome);

        if (setOffAmount.compareTo(BigDecimal.ZERO) == 1) {
            if (ltcgCurrent.compareTo(setOffAmount) == 1 || ltcgCurrent.compareTo(setOffAmount) == 0) {
                ltcgCurrent = ltcgCurrent.subtract(setOffAmount);
                setOffAmount = BigDecimal.ZERO;
            } else {
                setOffAmount = setOffAmount.subtract(ltcgCurrent);
                ltcgCurrent = BigDecimal.ZERO;
            }
        }

        if (setOffAmount.compareTo(BigDecimal.ZERO) == 1) {
            if (longTermTaxableGain.compareTo(setOffAmount) == 1 || longTermTaxableGain.compareTo(setOffAmount) == 0) {
                longTermTaxableGain = longTermTaxableGain.subtract(setOffAmount);
                setOffAmount = BigDecimal.ZERO;
            } else {
                setOffAmount = setOffAmount.subtract(longTermTaxableGain);
                longTermTaxableGain = BigDecimal.ZERO;
            }
        }

        if (setOffAmount.compareTo(BigDecimal.ZERO) == 1) {
            if (stcgCurrent.compareTo(setOffAmount) == 1 || stcgCurrent.compareTo(setOffAmount) == 0) {
                stcgCurrent = stcgCurrent.subtract(setOffAmount);
            } else {
                setOffAmount = setOffAmount.subtract(stcgCurrent);
                stcgCurrent = BigDecimal.ZERO;
            }
        }
    }

    /**
     * computeIncome calls this after the slab helpers, which gives setOffLosses its chance, and
     * after the rebate, so the rebate only offsets slab tax. For example, stcgCurrent 100000 and
     * ltcgCurrent 80000 give stcgTax 20000 and ltcgTax 10000.
     */
    public final void computeCapitalGainsTax() {
        stcgTax = MoneyMath.multiply("0.20", stcgCurrent);
        ltcgTax = MoneyMath.multiply("0.125", ltcgCurrent);

        BigDecimal exemptionLimit = LanvaRaConstants.ltcgExemptionLimit;
        // Only the part of longTermTaxableGain above the limit is taxed, at ltcgTaxRate; at or
        // below the limit nothing is due.
        if (longTermTaxableGain.compareTo(exemptionLimit) == 1) {
            surchargeOnGains = longTermTaxableGain.subtract(exemptionLimit)
                    .multiply(LanvaRaConstants.ltcgTaxRate);
        } else {
            surchargeOnGains = BigDecimal.ZERO;
        }

        // rentDeduction and section80uDeduction hold 30% of lottery and gaming winnings, so those
        // winnings are taxed here and never pass through the slabs. The sum adds onto the existing
        // totalLanvaRaIncome, which must start at zero.
        totalLanvaRaIncome = totalLanvaRaIncome.add(stcgTax).add(ltcgTax).add(surchargeOnGains)
                .add(rentDeduction).add(section80uDeduction);

        // totalIncome already holds the slab tax after any rebate, so this puts the special-rate
        // tax on top of it.
        totalIncome = totalIncome.add(totalLanvaRaIncome);
    }

    /**
     * Must follow computeSurcharge because the 4% is taken on tax plus surcharge. For example, tax
     * 100000 and surcharge 10000 give cess 4400.
     */
    public final void processHealthCess() {
        educationCessAmount = MoneyMath.multiply("0.04", totalIncome.add(surcharge));
    }

    /**
     * Runs every stage in sequence, and later stages read fields set by earlier ones, so
     * reordering the blocks changes the results. Most totals use field = field.add(...) and build
     * on whatever the field held before the call.
     */
    public final void computeIncome() {

        // grossIncome = Salary
        grossIncome = grossIncome.add((BigDecimal) salaryComponents.basicPay)
                .add((BigDecimal) salaryComponents.dearnessAllowance)
                .add((BigDecimal) salaryComponents.houseRentAllowance)
                .add((BigDecimal) salaryComponents.travelAllowance)
                .add((BigDecimal) salaryComponents.bonus)
                .add((BigDecimal) salaryComponents.commission)
                .add((BigDecimal) salaryComponents.exemptAllowance)
                .add((BigDecimal) salaryComponents.childrenAllowance)
                .add((BigDecimal) salaryComponents.hostelAllowance)
                .add((BigDecimal) salaryComponents.perquisites)
                .add((BigDecimal) salaryComponents.leaveEncashment)
                .add((BigDecimal) salaryComponents.otherAllowances);

        // Net annual value is rent received less municipal taxes; the 30% deduction and loan
        // interest then come off it.
        BigDecimal netAnnualValue = houseProperty.rentReceived.subtract(houseProperty.municipalTaxes);
        // 30% standard deduction on the net annual value
        standardDeductionAmount = MoneyMath.multiply("0.30", netAnnualValue);
        taxableAmount = netAnnualValue.subtract(standardDeductionAmount).subtract(houseProperty.loanInterest);

        // A loss is capped at the negated LimitTableConstants.priceIndex, and the part below the
        // cap is kept as a negative rentalLossCarryForward. With a cap of 200000, a loss of
        // -260000 gives taxableAmount -200000 and a carry-forward of -60000.
        if (taxableAmount.compareTo(BigDecimal.ZERO) == -1) {
            BigDecimal lossLimit = MoneyMath.multiply("-1", LimitTableConstants.priceIndex);
            if (taxableAmount.compareTo(lossLimit) == -1) {
                rentalLossCarryForward = taxableAmount.subtract(lossLimit);
                taxableAmount = lossLimit;
            }
        }

        // Each transaction's tax amount goes to a bucket chosen by its note text (short or long
        // term, with gain or loss label) and by its status code. A note matching none of the four
        // labels adds nothing.
        for (java.util.Iterator<Transaction> iterator = transactions.iterator(); iterator.hasNext();) {

            Transaction next = iterator.next();
            TaxAccrual taxAccrual = new TaxAccrual(0);
            taxAccrual.copyFrom(next);

            // For short-term gains, status 3 to 7 go to shortTermGains (slab-taxed through
            // grossTotal) and status 0 to 2 go to stcgCurrent (flat rate). Any other status is
            // dropped.
            if (next.note.equals("Short Term - " + LanvaRaConstants.gainLossLabels[0])) {
                if (next.status == 3
                        || next.status == 4
                        || next.status == 5
                        || next.status == 6
                        || next.status == 7) {
                    shortTermGains = shortTermGains.add(next.tax);
                }

                if (next.status == 0
                        || next.status == 1
                        || next.status == 2) {
                    BigDecimal taxableValue = next.tax;
                    stcgCurrent = stcgCurrent.add(taxableValue);
                }
            }

            // For long-term gains, status 0 and 2 go to longTermTaxableGain and statuses 1 and 3
            // to 7 go to ltcgCurrent; status 7 lands in ltcgCurrent whether or not the transaction
            // is active.
            if (next.note.equals("Long Term - " + LanvaRaConstants.gainLossLabels[0])) {
                if (next.status == 1
                        || next.status == 3
                        || next.status == 4
                        || next.status == 5) {
                    BigDecimal taxableValue = next.tax;
                    ltcgCurrent = ltcgCurrent.add(taxableValue);
                }

                if (next.status == 6) {
                    BigDecimal taxableValue = next.tax;
                    ltcgCurrent = ltcgCurrent.add(taxableValue);
                }

                if (next.status == 0
                        || next.status == 2) {
                    BigDecimal taxableValue = next.tax;
                    longTermTaxableGain = longTermTaxableGain.add(taxableValue);
                }

                if (next.status == 7) {
                    if (next.active) {
                        BigDecimal taxableValue = next.tax;
                        ltcgCurrent = ltcgCurrent.add(taxableValue);
                    } else {
                        BigDecimal taxableValue = next.tax;
                        ltcgCurrent = ltcgCurrent.add(taxableValue);
                    }
                }
            }

            // Loss rows are summed without any status filter.
            if (next.note.equals("Short Term - " + LanvaRaConstants.gainLossLabels[1])) {
                BigDecimal taxableValue = next.tax;
                shortTermLossCurrent = shortTermLossCurrent.add(taxableValue);
            }

            if (next.note.equals("Long Term - " + LanvaRaConstants.gainLossLabels[1])) {
                BigDecimal taxableValue = next.tax;
                longTermLossCurrent = longTermLossCurrent.add(taxableValue);
            }
        }

        // Long-term loss is set first against ltcgCurrent, then against longTermTaxableGain, and
        // the arithmetic treats the loss as negative. A loss of -30000 against ltcgCurrent 50000
        // leaves 20000 and clears the loss; against ltcgCurrent 10000 it leaves a loss of -20000
        // for the next step.
        if (longTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal negatedLoss = (MoneyMath.multiply("-1", longTermLossCurrent));
            if (ltcgCurrent.compareTo(negatedLoss) == 1) {
                ltcgCurrent = ltcgCurrent.subtract(negatedLoss);
                longTermLossCurrent = BigDecimal.ZERO;
            } else {
                longTermLossCurrent = longTermLossCurrent.add(ltcgCurrent);
                ltcgCurrent = BigDecimal.ZERO;
            }
        }
        if (longTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal negatedLoss = (MoneyMath.multiply("-1", longTermLossCurrent));
            if (longTermTaxableGain.compareTo(negatedLoss) == 1) {
                longTermTaxableGain = longTermTaxableGain.subtract(negatedLoss);
                longTermLossCurrent = BigDecimal.ZERO;
            } else {
                longTermLossCurrent = longTermLossCurrent.add(longTermTaxableGain);
                longTermTaxableGain = BigDecimal.ZERO;
            }
        }

        // Any loss still left is carried forward as a negative amount; with nothing left the field
        // keeps its starting value.
        if (longTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            ltclCarryForward = longTermLossCurrent;
        }

        // Short-term loss goes against stcgCurrent first and then against ltcgCurrent, so it can
        // absorb flat-rate long-term gains. It never reaches longTermTaxableGain or
        // shortTermGains, and long-term loss never reaches short-term gains.
        if (shortTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal negatedLoss = (MoneyMath.multiply("-1", shortTermLossCurrent));
            if (stcgCurrent.compareTo(negatedLoss) == 1) {
                stcgCurrent = stcgCurrent.subtract(negatedLoss);
                shortTermLossCurrent = BigDecimal.ZERO;
            } else {
                shortTermLossCurrent = shortTermLossCurrent.add(stcgCurrent);
                stcgCurrent = BigDecimal.ZERO;
            }
        }

        if (shortTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal negatedLoss = (MoneyMath.multiply("-1", shortTermLossCurrent));
            if (ltcgCurrent.compareTo(negatedLoss) == 1) {
                ltcgCurrent = ltcgCurrent.subtract(negatedLoss);
                shortTermLossCurrent = BigDecimal.ZERO;
            } else {
                shortTermLossCurrent = shortTermLossCurrent.add(ltcgCurrent);
                ltcgCurrent = BigDecimal.ZERO;
            }
        }

        if (shortTermLossCurrent.compareTo(BigDecimal.ZERO) != 0) {
            stclCarryForward = shortTermLossCurrent;
        }

        // Business and agricultural income are each receipts minus expenses and can be negative.
        salaryIncome = businessIncome.grossReceipts.subtract(businessIncome.expenses);
        otherIncome = agriculturalIncome.grossReceipts.subtract(agriculturalIncome.expenses);
        // Lottery and gaming winnings are left out of this sum and are handled by the next two
        // lines.
        deductionsTotal = deductionsTotal.add(otherSources.savingsInterest)
                .add(otherSources.depositInterest)
                .add(otherSources.dividends)
                .add(otherSources.familyPension)
                .add(otherSources.otherIncome);
        rentDeduction = MoneyMath.multiply("0.30", otherSources.lotteryWinnings);
        section80uDeduction = MoneyMath.multiply("0.30", otherSources.gamingWinnings);

        // grossTotal combines salary, house property (possibly negative), slab-taxed short-term
        // gains, business income and other-source income. Flat-rate capital gains and agricultural
        // income are not in it.
        grossTotal = grossTotal.add(grossIncome).add(taxableAmount).add(shortTermGains).add(salaryIncome)
                .add(deductionsTotal);

        // The HRA exemption needs a positive allowance and positive rent. metroIndex 0 to 3
        // selects the 50% rule and any other value the 40% rule. The exemption is the least of the
        // allowance, that share of basic plus DA, and rent less 10% of basic plus DA, floored at
        // zero. With basic plus DA 400000, metroIndex 0, allowance 180000 and rent 150000, the
        // three figures are 180000, 200000 and 110000, so the exemption is 110000.
        if (((BigDecimal) salaryComponents.houseRentAllowance).compareTo(BigDecimal.ZERO) == 1
                && allowanceDetails.rentPaid.compareTo(BigDecimal.ZERO) == 1) {

            BigDecimal grossRent = (BigDecimal) salaryComponents.houseRentAllowance;
            BigDecimal basicAndDa = ((BigDecimal) salaryComponents.basicPay)
                    .add((BigDecimal) salaryComponents.dearnessAllowance);

            BigDecimal hraLimit;
            if (taxableGainsSetOff.metroIndex != 0 && taxableGainsSetOff.metroIndex != 1
                    && taxableGainsSetOff.metroIndex != 2 && taxableGainsSetOff.metroIndex != 3) {
                hraLimit = PercentUtil.percentOf(0.4, basicAndDa);
                allowanceDetails.hraPercentLimit = hraLimit;
                allowanceDetails.hraRuleLabel = "40% of (Basic Pay + DA)";
            } else {
                hraLimit = PercentUtil.percentOf(0.5, basicAndDa);
                allowanceDetails.hraPercentLimit = hraLimit;
                allowanceDetails.hraRuleLabel = "50% of (Basic Pay + DA)";
            }

            BigDecimal tenPercent = PercentUtil.percentOf(0.1, basicAndDa);
            BigDecimal rentPaidMinusTenPercent = allowanceDetails.rentPaid.subtract(tenPercent);
            allowanceDetails.excessRentPaid = rentPaidMinusTenPercent;

            hraExemption = grossRent;

            if (hraLimit.compareTo(grossRent) == -1) {
                hraExemption = hraLimit;
            }

            if (rentPaidMinusTenPercent.compareTo(hraExemption) == -1) {
                hraExemption = rentPaidMinusTenPercent;
            }

            if (hraExemption.compareTo(BigDecimal.ZERO) == -1) {
                hraExemption = BigDecimal.ZERO;
            }
        } else {
            // Without both allowance and rent, only the rule label is set, so the display still
            // names the percentage that would apply.
            if (taxableGainsSetOff.metroIndex != 0 && taxableGainsSetOff.metroIndex != 1
                    && taxableGainsSetOff.metroIndex != 2 && taxableGainsSetOff.metroIndex != 3) {
                allowanceDetails.hraRuleLabel = "40% of (Basic Pay + DA)";
            } else {
                allowanceDetails.hraRuleLabel = "50% of (Basic Pay + DA)";
            }
        }

        // Travel, children and hostel exemptions each take the claimed amount capped at the
        // matching salary component, and keep their starting value when that component is zero.
        if (((BigDecimal) salaryComponents.travelAllowance).compareTo(BigDecimal.ZERO) == 1) {
            allowanceExemption = allowanceDetails.travelAllowanceClaim;
            if (allowanceExemption.compareTo((BigDecimal) salaryComponents.travelAllowance) == 1) {
                allowanceExemption = (BigDecimal) salaryComponents.travelAllowance;
            }
        }

        if (((BigDecimal) salaryComponents.childrenAllowance).compareTo(BigDecimal.ZERO) == 1) {
            childrenAllowanceExemption = allowanceDetails.childrenAllowanceClaim;
            if (childrenAllowanceExemption.compareTo((BigDecimal) salaryComponents.childrenAllowance) == 1) {
                childrenAllowanceExemption = (BigDecimal) salaryComponents.childrenAllowance;
            }

            // The children exemption is also capped by childrenIndex: 0 allows nothing, 1 allows
            // twelve months of childrenAllowanceMonthly, and 2 or 3 allow twice that. Any other
            // value gets no count cap. With a monthly figure of 100 the caps would be 1200 and
            // 2400.
            int childrenCount = taxableGainsSetOff.childrenIndex;
            if (childrenCount == 0) {
                childrenAllowanceExemption = BigDecimal.ZERO;
            } else if (childrenCount == 1) {
                BigDecimal yearlyLimit = MoneyMath.multiply("12", LimitTableConstants.childrenAllowanceMonthly);
                if (childrenAllowanceExemption.compareTo(yearlyLimit) == 1) {
                    childrenAllowanceExemption = yearlyLimit;
                }
            } else if (childrenCount == 2 || childrenCount == 3) {
                BigDecimal yearlyLimit = MoneyMath.multiply("2",
                        MoneyMath.multiply("12", LimitTableConstants.childrenAllowanceMonthly));
                if (childrenAllowanceExemption.compareTo(yearlyLimit) == 1) {
                    childrenAllowanceExemption = yearlyLimit;
                }
            }
        }

        if (((BigDecimal) salaryComponents.hostelAllowance).compareTo(BigDecimal.ZERO) == 1) {
            hostelAllowanceExemption = allowanceDetails.hostelAllowanceClaim;
            if (hostelAllowanceExemption.compareTo((BigDecimal) salaryComponents.hostelAllowance) == 1) {
                hostelAllowanceExemption = (BigDecimal) salaryComponents.hostelAllowance;
            }
        }

        if (((BigDecimal) salaryComponents.exemptAllowance).compareTo(BigDecimal.ZERO) == 1) {
            // The whole exempt allowance is exempted, with no cap.
            otherExemption = (BigDecimal) salaryComponents.exemptAllowance;
        }

        // Adds onto the starting value of totalExemptions.
        totalExemptions = totalExemptions.add(hraExemption).add(allowanceExemption)
                .add(childrenAllowanceExemption).add(hostelAllowanceExemption).add(otherExemption);

        // The standard deduction is granted only when there is salary income.
        if (grossIncome.compareTo(BigDecimal.ZERO) == 1) {
            entertainmentAllowance = LimitTableConstants.standardDeduction;
        } else {
            entertainmentAllowance = BigDecimal.ZERO;
        }

        // The 80C investments are summed onto the starting value of section80cDeduction and the
        // total is capped at section80CLimit.
        section80cDeduction = section80cDeduction.add(investments.lifeInsurancePremium)
                .add(investments.providentFund)
                .add(investments.publicProvidentFund)
                .add(investments.elssInvestment)
                .add(investments.nscInvestment)
                .add(investments.tuitionFees)
                .add(investments.homeLoanPrincipal)
                .add(investments.sukanyaSamriddhi)
                .add(investments.taxSaverDeposit)
                .add(investments.seniorCitizenSavings)
                .add(investments.stampDuty)
                .add(investments.pensionPlan)
                .add(investments.infrastructureBonds)
                .add(investments.ulipPremium)
                .add(investments.postOfficeDeposit)
                .add(investments.annuityPlan)
                .add(investments.otherInvestments);

        if (section80cDeduction.compareTo(LimitTableConstants.section80CLimit) == 1) {
            section80cDeduction = LimitTableConstants.section80CLimit;
        }

        // section80dDeduction here holds NPS amounts: the own contribution in full plus the
        // additional contribution up to npsAdditionalLimit. section80eeDeduction gets the employer
        // contribution up to employerNpsLimit.
        section80dDeduction = section80dDeduction.add(investments.npsContribution);
        if (investments.additionalNpsContribution.compareTo(LimitTableConstants.npsAdditionalLimit) == 1) {
            section80dDeduction = section80dDeduction.add(LimitTableConstants.npsAdditionalLimit);
        } else {
            section80dDeduction = section80dDeduction.add(investments.additionalNpsContribution);
        }

        if (investments.employerNpsContribution.compareTo(LimitTableConstants.employerNpsLimit) == 1) {
            section80eeDeduction = LimitTableConstants.employerNpsLimit;
        } else {
            section80eeDeduction = investments.employerNpsContribution;
        }

        BigDecimal healthClaimed;
        BigDecimal healthLimit;
        // Self health insurance is capped by the ordinary limit for categoryIndex 0 and by the
        // senior limit for every other category. healthClaimed and healthLimit feed the check-up
        // calculation below.
        if (taxableGainsSetOff.categoryIndex == 0) {
            BigDecimal limit = LimitTableConstants.healthInsuranceLimit;
            if (deductions.selfHealthInsurance.compareTo(limit) == 1) {
                deductionsClaimed = deductionsClaimed.add(limit);
                deductions.selfHealthInsuranceAllowed = limit;
                healthClaimed = BigDecimal.ZERO.add(limit);
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.selfHealthInsurance);
                healthClaimed = BigDecimal.ZERO.add(deductions.selfHealthInsuranceAllowed = deductions.selfHealthInsurance);
            }
            healthLimit = BigDecimal.ZERO.add(limit);
        } else {
            BigDecimal limit = LimitTableConstants.seniorHealthInsuranceLimit;
            if (deductions.selfHealthInsurance.compareTo(limit) == 1) {
                deductionsClaimed = deductionsClaimed.add(limit);
                deductions.selfHealthInsuranceAllowed = limit;
                healthClaimed = BigDecimal.ZERO.add(limit);
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.selfHealthInsurance);
                healthClaimed = BigDecimal.ZERO.add(deductions.selfHealthInsuranceAllowed = deductions.selfHealthInsurance);
            }
            healthLimit = BigDecimal.ZERO.add(limit);
        }

        // Parents' insurance is capped separately. Its allowed part is added to the claimed total
        // and its limit to the combined limit.
        BigDecimal parentsLimit = LimitTableConstants.parentsHealthInsuranceLimit;
        BigDecimal totalClaimed;
        if (deductions.parentsHealthInsurance.compareTo(parentsLimit) == 1) {
            deductionsClaimed = deductionsClaimed.add(parentsLimit);
            deductions.parentsHealthInsuranceAllowed = parentsLimit;
            totalClaimed = healthClaimed.add(parentsLimit);
        } else {
            deductionsClaimed = deductionsClaimed.add(deductions.parentsHealthInsurance);
            totalClaimed = healthClaimed.add(deductions.parentsHealthInsuranceAllowed = deductions.parentsHealthInsurance);
        }
        BigDecimal totalLimit = healthLimit.add(parentsLimit);

        // The check-up is allowed only within the unused health insurance limit
        BigDecimal unusedLimit = totalLimit.subtract(totalClaimed);
        // The check-up is capped first by preventiveCheckupLimit and then by the unused limit. If
        // the limits sum to 75000 and 70000 is claimed, 5000 is unused, and a check-up of 8000
        // yields 5000.
        BigDecimal checkup = deductions.preventiveCheckup;
        if (checkup.compareTo(LimitTableConstants.preventiveCheckupLimit) == 1) {
            checkup = LimitTableConstants.preventiveCheckupLimit;
        }
        if (checkup.compareTo(unusedLimit) != 1) {
            unusedLimit = checkup;
        }
        deductionsClaimed = deductionsClaimed.add(unusedLimit);
        deductions.preventiveCheckupAllowed = unusedLimit;

        BigDecimal dependentDeduction;
        // A severe-disability flag overrides the ordinary one, so at most one dependent-disability
        // amount is added. Self disability below follows the same rule.
        if (deductions.dependentDisability == 1) {
            dependentDeduction = LimitTableConstants.dependentDisabilityDeduction;
        } else {
            dependentDeduction = BigDecimal.ZERO;
        }

        if (deductions.severeDependentDisability == 1) {
            dependentDeduction = LimitTableConstants.severeDependentDisabilityDeduction;
        }

        deductionsClaimed = deductionsClaimed.add(dependentDeduction);

        deductions.dependentDisabilityAllowed = dependentDeduction;

        BigDecimal selfDeduction;
        if (deductions.selfDisability == 1) {
            selfDeduction = LimitTableConstants.selfDisabilityDeduction;
        } else {
            selfDeduction = BigDecimal.ZERO;
        }

        if (deductions.severeSelfDisability == 1) {
            selfDeduction = LimitTableConstants.severeSelfDisabilityDeduction;
        }

        deductionsClaimed = deductionsClaimed.add(selfDeduction);

        deductions.selfDisabilityAllowed = selfDeduction;

        // Medical treatment is capped by the limit for categoryIndex 0, 1 or 2. Any other category
        // adds nothing and leaves medicalTreatmentAllowed unset.
        if (taxableGainsSetOff.categoryIndex == 0) {
            if (deductions.medicalTreatment.compareTo(LimitTableConstants.medicalTreatmentLimit) == 1) {
                deductionsClaimed = deductionsClaimed.add(LimitTableConstants.medicalTreatmentLimit);
                deductions.medicalTreatmentAllowed = LimitTableConstants.medicalTreatmentLimit;
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.medicalTreatment);
                deductions.medicalTreatmentAllowed = deductions.medicalTreatment;
            }

        }

        if (taxableGainsSetOff.categoryIndex == 1) {
            if (deductions.medicalTreatment.compareTo(LimitTableConstants.seniorMedicalTreatmentLimit) == 1) {
                deductionsClaimed = deductionsClaimed.add(LimitTableConstants.seniorMedicalTreatmentLimit);
                deductions.medicalTreatmentAllowed = LimitTableConstants.seniorMedicalTreatmentLimit;
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.medicalTreatment);
                deductions.medicalTreatmentAllowed = deductions.medicalTreatment;
            }

        }

        if (taxableGainsSetOff.categoryIndex == 2) {
            if (deductions.medicalTreatment.compareTo(LimitTableConstants.superSeniorMedicalTreatmentLimit) == 1) {
                deductionsClaimed = deductionsClaimed.add(LimitTableConstants.superSeniorMedicalTreatmentLimit);
                deductions.medicalTreatmentAllowed = LimitTableConstants.superSeniorMedicalTreatmentLimit;
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.medicalTreatment);
                deductions.medicalTreatmentAllowed = deductions.medicalTreatment;
            }

        }

        // Education loan interest is added with no cap.
        deductionsClaimed = deductionsClaimed.add(deductions.educationLoanInterest);

        // Housing loan interest counts only when housingLoanClaimed is 1, capped at
        // housingLoanInterestLimit.
        if (deductions.housingLoanClaimed == 1) {
            if (deductions.housingLoanInterest.compareTo(LimitTableConstants.housingLoanInterestLimit) == 1) {
                deductionsClaimed = deductionsClaimed.add(LimitTableConstants.housingLoanInterestLimit);
                deductions.housingLoanInterestAllowed = LimitTableConstants.housingLoanInterestLimit;
            } else {
                deductionsClaimed = deductionsClaimed.add(deductions.housingLoanInterest);
                deductions.housingLoanInterestAllowed = deductions.housingLoanInterest;
            }

        }

        // Category 0 always gets the savings-interest deduction. Categories 1 and 2 get the
        // deposit-interest deduction when deposit interest is positive and fall back to savings
        // interest otherwise, so no run applies both.
        if (taxableGainsSetOff.categoryIndex == 0) {
            applySavingsInterestDeduction();
        }

        if (taxableGainsSetOff.categoryIndex == 1 || taxableGainsSetOff.categoryIndex == 2) {
            if (deductions.depositInterest.compareTo(BigDecimal.ZERO) == 1) {
                if (deductions.depositInterest.compareTo(LimitTableConstants.depositInterestLimit) == 1) {
                    deductionsClaimed = deductionsClaimed.add(LimitTableConstants.depositInterestLimit);
                    deductions.depositInterestAllowed = LimitTableConstants.depositInterestLimit;
                } else {
                    deductionsClaimed = deductionsClaimed.add(deductions.depositInterest);
                    deductions.depositInterestAllowed = deductions.depositInterest;
                }

            } else {
                applySavingsInterestDeduction();
            }
        }

        BigDecimal homeLoanInterestAllowed;
        // The home loan interest cap depends on propertyType. Type 0 with both affordable
        // conditions and type 1 with all three first-home conditions use their own limits; every
        // other case uses homeLoanInterestLimit. An unknown type allows nothing.
        switch (deductions.propertyType) {
            case 0:
                if (deductions.affordableHomeCondition == 1 && deductions.affordableLoanCondition == 1) {
                    if (deductions.homeLoanInterest.compareTo(LimitTableConstants.affordableHomeLoanInterestLimit) == 1) {
                        deductionsClaimed = deductionsClaimed.add(LimitTableConstants.affordableHomeLoanInterestLimit);
                        homeLoanInterestAllowed = LimitTableConstants.affordableHomeLoanInterestLimit;
                    } else {
                        deductionsClaimed = deductionsClaimed.add(deductions.homeLoanInterest);
                        homeLoanInterestAllowed = deductions.homeLoanInterest;
                    }
                } else if (deductions.homeLoanInterest.compareTo(LimitTableConstants.homeLoanInterestLimit) == 1) {
                    deductionsClaimed = deductionsClaimed.add(LimitTableConstants.homeLoanInterestLimit);
                    homeLoanInterestAllowed = LimitTableConstants.homeLoanInterestLimit;
                } else {
                    deductionsClaimed = deductionsClaimed.add(deductions.homeLoanInterest);
                    homeLoanInterestAllowed = deductions.homeLoanInterest;
                }
                break;
            case 1:
                if (deductions.firstHomeCondition == 1 && deductions.loanAmountCondition == 1
                        && deductions.propertyValueCondition == 1) {
                    if (deductions.homeLoanInterest.compareTo(LimitTableConstants.firstHomeLoanInterestLimit) == 1) {
                        deductionsClaimed = deductionsClaimed.add(LimitTableConstants.firstHomeLoanInterestLimit);
                        homeLoanInterestAllowed = LimitTableConstants.firstHomeLoanInterestLimit;
                    } else {
                        deductionsClaimed = deductionsClaimed.add(deductions.homeLoanInterest);
                        homeLoanInterestAllowed = deductions.homeLoanInterest;
                    }
                } else if (deductions.homeLoanInterest.compareTo(LimitTableConstants.homeLoanInterestLimit) == 1) {
                    deductionsClaimed = deductionsClaimed.add(LimitTableConstants.homeLoanInterestLimit);
                    homeLoanInterestAllowed = LimitTableConstants.homeLoanInterestLimit;
                } else {
                    deductionsClaimed = deductionsClaimed.add(deductions.homeLoanInterest);
                    homeLoanInterestAllowed = deductions.homeLoanInterest;
                }
                break;
            case 2:
                if (deductions.homeLoanInterest.compareTo(LimitTableConstants.homeLoanInterestLimit) == 1) {
                    deductionsClaimed = deductionsClaimed.add(LimitTableConstants.homeLoanInterestLimit);
                    homeLoanInterestAllowed = LimitTableConstants.homeLoanInterestLimit;
                } else {
                    deductionsClaimed = deductionsClaimed.add(deductions.homeLoanInterest);
                    homeLoanInterestAllowed = deductions.homeLoanInterest;
                }
                break;
            default:
                homeLoanInterestAllowed = BigDecimal.ZERO;
                break;
        }

        deductions.homeLoanInterestAllowed = homeLoanInterestAllowed;

        // Rent deduction when no house rent allowance is received
        if (((BigDecimal) salaryComponents.houseRentAllowance).compareTo(BigDecimal.ZERO) == 0
                && allowanceDetails.rentPaid.compareTo(BigDecimal.ZERO) == 1) {

            // The least of 60000, rent paid less 10% of grossIncome, and 25% of grossIncome, floored
            // at zero. e.g.
            // grossIncome 600000 and rent 100000: 60000, 40000 and 150000 give 40000.
            BigDecimal limit = new BigDecimal("60000.00");
            BigDecimal tenPercentOfSalary = MoneyMath.multiply("0.10", grossIncome);
            BigDecimal excessRent = allowanceDetails.rentPaid.subtract(tenPercentOfSalary);
            BigDecimal minAmount = MoneyMath.multiply("0.25", grossIncome);

            if (excessRent.compareTo(limit) == -1) {
                limit = excessRent;
            }

            if (minAmount.compareTo(limit) != -1) {
                minAmount = limit;
            }

            if (minAmount.compareTo(BigDecimal.ZERO) == -1) {
                minAmount = BigDecimal.ZERO;
            }

            deductionsClaimed = deductionsClaimed.add(minAmount);

            deductions.rentPaidDeduction = minAmount;
        }

        // Other deductions are added uncapped.
        deductionsClaimed = deductionsClaimed.add(deductions.otherDeductions);

        // Adds the standard deduction, the capped 80C total, both NPS figures and all capped
        // deductions onto the starting value.
        totalDeductionsTotal = totalDeductionsTotal.add(entertainmentAllowance)
                .add(section80cDeduction)
                .add(section80dDeduction)
                .add(section80eeDeduction)
                .add(deductionsClaimed);

        otherDeductionBase = taxPayments.otherDeduction;

        // Income after exemptions, deductions and taxPayments.otherDeduction; it can be negative
        // at this point.
        taxableNetIncome = grossTotal.subtract(totalExemptions).subtract(totalDeductionsTotal)
                .subtract(otherDeductionBase);

        // Fully deductible donations come off only while they are below the remaining income.
        // Otherwise income is taken to zero and only that much is recorded as used. Political
        // donations then follow the same rule.
        if (deductions.donationsFull.compareTo(taxableNetIncome) == -1) {
            taxableNetIncome = taxableNetIncome.subtract(deductions.donationsFull);
            totalDeductionsUsed = totalDeductionsUsed.add(deductions.donationsFull);
        } else {
            totalDeductionsUsed = totalDeductionsUsed.add(taxableNetIncome);
            taxableNetIncome = BigDecimal.ZERO;
        }

        if (deductions.politicalDonations.compareTo(taxableNetIncome) == -1) {
            taxableNetIncome = taxableNetIncome.subtract(deductions.politicalDonations);
            totalDeductionsUsed = totalDeductionsUsed.add(deductions.politicalDonations);
        } else {
            totalDeductionsUsed = totalDeductionsUsed.add(taxableNetIncome);
            taxableNetIncome = BigDecimal.ZERO;
        }

        // g is 10% of the income left after the first two donation steps, and it caps both limited
        // donation classes. Income 1000000 gives g 100000, so donationsLimited 150000 deducts
        // 100000, and donationsHalfLimited 80000 deducts its half, 40000.
        BigDecimal g = MoneyMath.multiply("0.10", taxableNetIncome);
        if (deductions.donationsLimited.compareTo(g) == 1) {
            taxableNetIncome = taxableNetIncome.subtract(g);
            totalDeductionsUsed = totalDeductionsUsed.add(g);
        } else {
            taxableNetIncome = taxableNetIncome.subtract(deductions.donationsLimited);
            totalDeductionsUsed = totalDeductionsUsed.add(deductions.donationsLimited);
        }

        BigDecimal e = MoneyMath.multiply("0.50", deductions.donationsHalfLimited);
        if (e.compareTo(g) == 1) {
            taxableNetIncome = taxableNetIncome.subtract(g);
            totalDeductionsUsed = totalDeductionsUsed.add(g);
        } else {
            taxableNetIncome = taxableNetIncome.subtract(e);
            totalDeductionsUsed = totalDeductionsUsed.add(e);
        }

        // categoryIndex picks the slab table: 0 the basic-exemption table, 1 the senior table, and
        // 2 the table whose nil band is middleSlabLimit. For any other value no slab,
        // capital-gains, surcharge or cess step runs.
        int ageCategory = taxableGainsSetOff.categoryIndex;
        if (ageCategory == 0) {
            BigDecimal exemptionLimit = LimitTableConstants.basicExemptionLimit;
            // When isRebateEligible holds, agricultural income joins the base. The tax is the slab
            // tax on income plus agricultural income, minus the slab tax on the exemption limit
            // plus agricultural income. The second call passes false, so the slab fields keep the
            // first call's breakdown.
            if (isRebateEligible(exemptionLimit)) {
                BigDecimal t = taxableNetIncome.add(otherIncome);
                taxOnIncomeAboveSlab = computeSlabTaxLow(t, true);

                t = exemptionLimit.add(otherIncome);
                taxOnExcessSlab = computeSlabTaxLow(t, false);
                totalIncome = taxOnIncomeAboveSlab.subtract(taxOnExcessSlab);
                netTaxDifference = totalIncome;
            } else {
                taxOnIncomeAboveSlab = computeSlabTaxLow(taxableNetIncome, true);
                totalIncome = taxOnIncomeAboveSlab;
            }

            // The rebate runs before capital-gains tax is added, so it only offsets slab tax.
            applyRegimeSlab();
            computeCapitalGainsTax();
            computeSurcharge();
            processHealthCess();
        } else if (ageCategory == 1) {
            BigDecimal exemptionLimit = LimitTableConstants.seniorExemptionLimit;
            if (isRebateEligible(exemptionLimit)) {
                BigDecimal t = taxableNetIncome.add(otherIncome);
                taxOnIncomeAboveSlab = computeSlabTaxMid(t, true);

                t = exemptionLimit.add(otherIncome);
                taxOnExcessSlab = computeSlabTaxMid(t, false);
                totalIncome = taxOnIncomeAboveSlab.subtract(taxOnExcessSlab);
                netTaxDifference = totalIncome;
            } else {
                totalIncome = computeSlabTaxMid(taxableNetIncome, true);
            }

            applyRegimeSlab();
            computeCapitalGainsTax();
            computeSurcharge();
            processHealthCess();
        } else if (ageCategory == 2) {
            BigDecimal exemptionLimit = LimitTableConstants.middleSlabLimit;
            if (isRebateEligible(exemptionLimit)) {
                BigDecimal t = taxableNetIncome.add(otherIncome);
                taxOnIncomeAboveSlab = computeSlabTaxHigh(t, true);

                t = exemptionLimit.add(otherIncome);
                taxOnExcessSlab = computeSlabTaxHigh(t, false);
                totalIncome = taxOnIncomeAboveSlab.subtract(taxOnExcessSlab);
                netTaxDifference = totalIncome;
            } else {
                totalIncome = computeSlabTaxHigh(taxableNetIncome, true);
            }

            // Category 2 has no rebate step.
            computeCapitalGainsTax();
            computeSurcharge();
            processHealthCess();
        }

        // computeSurcharge and processHealthCess only store their figures; they are added to the
        // tax here.
        totalIncome = totalIncome.add(surcharge).add(educationCessAmount);

        advanceTaxPaid = taxPayments.advanceTax;
        tdsDeducted = taxPayments.tds;
        otherTaxPaid = taxPayments.otherTax;

        // Payments come off in turn. A negative result becomes refundAmount and the payable tax is
        // floored at zero. Tax 50000 against payments of 65000 gives a refund of 15000 and
        // totalIncome 0.
        totalIncome = totalIncome.subtract(advanceTaxPaid);
        totalIncome = totalIncome.subtract(tdsDeducted);

        totalIncome = totalIncome.subtract(otherTaxPaid);
        if (totalIncome.compareTo(BigDecimal.ZERO) == -1) {
            refundAmount = (MoneyMath.multiply("-1", totalIncome));
            totalIncome = BigDecimal.ZERO;
        }

        // Message item 1 reports a refund when refundAmount is positive and the amount payable
        // otherwise.
        if (refundAmount.compareTo(BigDecimal.ZERO) == 1) {
            StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
            taxSummaryMessage = MoneyMath.appendAmount(refundAmount, builder, "\n\n");
        } else {
            StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
            taxSummaryMessage = MoneyMath.appendAmount(totalIncome, builder, "\n\n");
        }

        // Items 2 to 4 report carry-forwards. Only a field that compares equal to zero gets the
        // "don't have" wording, so these fields need a zero starting value.
        if (rentalLossCarryForward.compareTo(BigDecimal.ZERO) == 0) {
            taxSummaryMessage = StringUtil.concat(taxSummaryMessage,
                    "2) You don't have any Rental Property Income Loss to be carried forward for next financial years. \n\n");
        } else {
            StringBuilder builder = StringUtil.builderOf(taxSummaryMessage,
                    "2) You have Rental Property Income loss of Rs. ");
            taxSummaryMessage = MoneyMath.appendAmount(rentalLossCarryForward, builder,
                    " to be carried forward for next financial years. \n\n");
        }

        if (stclCarryForward.compareTo(BigDecimal.ZERO) == 0) {
            taxSummaryMessage = StringUtil.concat(taxSummaryMessage,
                    "3) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
        } else {
            StringBuilder builder = StringUtil.builderOf(taxSummaryMessage,
                    "3) You have Short Term Capital Loss (STCL) of Rs. ");
            taxSummaryMessage = MoneyMath.appendAmount(stclCarryForward, builder,
                    " to be carried forward for next financial years. \n\n");
        }

        // Item 4 ends without a trailing blank line; the return only skips the loss wording.
        if (ltclCarryForward.compareTo(BigDecimal.ZERO) == 0) {
            taxSummaryMessage = StringUtil.concat(taxSummaryMessage,
                    "4) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
            return;
        }
        StringBuilder builder = StringUtil.builderOf(taxSummaryMessage,
                "4) You have Long Term Capital Loss (LTCL) of Rs. ");
        taxSummaryMessage = MoneyMath.appendAmount(ltclCarryForward, builder,
                " to be carried forward for next financial years.");
    }

    // Surcharge Computation
    public final void computeSurcharge() {
        // The band is chosen by taxableNetIncome, but the rate applies to totalIncome, the tax so
        // far including special-rate tax. Each band excludes its lower threshold and includes its
        // upper one. Income between surchargeThresholdMid and surchargeThresholdHigh with tax
        // 400000 gives a surcharge of 60000.
        BigDecimal lowThreshold = LimitTableConstants.surchargeThresholdLow;
        if (taxableNetIncome.compareTo(lowThreshold) != 1) {
            surcharge = BigDecimal.ZERO;
            return;
        }

        if (taxableNetIncome.compareTo(lowThreshold) == 1
                && taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdMid) != 1) {
            surcharge = MoneyMath.multiply("0.10", totalIncome);
            return;
        }

        if (taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdMid) == 1
                && taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdHigh) != 1) {
            surcharge = MoneyMath.multiply("0.15", totalIncome);
            return;
        }

        if (taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdHigh) == 1
                && taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdTop) != 1) {
            surcharge = MoneyMath.multiply("0.25", totalIncome);
            return;
        }

        if (taxableNetIncome.compareTo(LimitTableConstants.surchargeThresholdTop) == 1) {
            surcharge = MoneyMath.multiply("0.37", totalIncome);
        }
    }

    // Rebate for incomes up to the rebate income limit
    public final void applyRegimeSlab() {
        // Applies only when 0 < taxableNetIncome ≤ middleSlabLimit. Tax above maxRebate is reduced
        // by maxRebate; smaller tax is wiped out, and rebateLimit records the amount removed.
        // Outside that range rebateLimit keeps its previous value.
        if (taxableNetIncome.compareTo(BigDecimal.ZERO) == 1
                && taxableNetIncome.compareTo(LimitTableConstants.middleSlabLimit) != 1) {
            rebateLimit = LimitTableConstants.maxRebate;
            if (totalIncome.compareTo(rebateLimit) == 1) {
                totalIncome = totalIncome.subtract(rebateLimit);
            } else {
                rebateLimit = totalIncome;
                totalIncome = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Adds savings interest capped at savingsInterestLimit to deductionsClaimed and records the
     * allowed part. computeIncome calls it at most once per run.
     */
    public final void applySavingsInterestDeduction() {
        BigDecimal limit = LimitTableConstants.savingsInterestLimit;
        if (deductions.savingsInterest.compareTo(limit) == 1) {
            deductionsClaimed = deductionsClaimed.add(limit);
            deductions.savingsInterestAllowed = limit;
            return;
        }
        deductionsClaimed = deductionsClaimed.add(deductions.savingsInterest);
        deductions.savingsInterestAllowed = deductions.savingsInterest;
    }

    /**
     * Slab tax on the basic-exemption table: a nil band up to basicExemptionLimit, a low band up
     * to middleSlabLimit, a middle band up to upperSlabLimit, and a top band above. setOffLosses
     * runs whenever amount is within the nil band, whatever needSetOff says. needSetOff true only
     * controls whether the per-band tax and captions are stored.
     */
    public final BigDecimal computeSlabTaxLow(BigDecimal amount, boolean needSetOff) {
        BigDecimal zero = BigDecimal.ZERO;
        BigDecimal nilSlab = LimitTableConstants.basicExemptionLimit;

        // At or below the nil band every part ends at zero, so the tax is zero and the unused band
        // goes to setOffLosses.
        if (amount.compareTo(nilSlab) != 1) {
            setOffLosses(nilSlab);
        }

        BigDecimal lowSlab;
        BigDecimal nilPart;
        // In the low band the tax is nilSlab at nilRate plus (amount - nilSlab) at lowRate.
        if (amount.compareTo(nilSlab) == 1 && amount.compareTo(LimitTableConstants.middleSlabLimit) != 1) {
            lowSlab = amount.subtract(nilSlab);
            nilPart = nilSlab;
        } else {
            lowSlab = zero;
            nilPart = lowSlab;
        }

        BigDecimal midSlab = LimitTableConstants.middleSlabLimit;
        BigDecimal midPart;
        // In the middle band the low-band width becomes basicExemptionLimit, and only amount -
        // middleSlabLimit is taxed at middleRate. Amount 700000 with middleSlabLimit 500000 gives
        // midPart 200000.
        if (amount.compareTo(midSlab) == 1 && amount.compareTo(LimitTableConstants.upperSlabLimit) != 1) {
            midPart = amount.subtract(midSlab);
            nilPart = nilSlab;
            lowSlab = nilPart;
        } else {
            midPart = zero;
        }

        BigDecimal upperLimit = LimitTableConstants.upperSlabLimit;
        BigDecimal topSlab;
        // Above upperSlabLimit, nilSlab and midSlab keep their constant values and act as full
        // band widths. The else branch swaps in the computed parts for lower amounts.
        if (amount.compareTo(upperLimit) == 1) {
            topSlab = amount.subtract(upperLimit);
            lowSlab = nilSlab;
        } else {
            topSlab = zero;
            midSlab = midPart;
            nilSlab = nilPart;
        }

        BigDecimal taxSlab1 = nilSlab.multiply(LimitTableConstants.nilRate);
        BigDecimal taxSlab2 = lowSlab.multiply(LimitTableConstants.lowRate);
        BigDecimal taxSlab3 = midSlab.multiply(LimitTableConstants.middleRate);
        BigDecimal taxSlab4 = topSlab.multiply(LimitTableConstants.topRate);
        BigDecimal tax = MoneyMath.sum(zero, taxSlab1, taxSlab2, taxSlab3, taxSlab4);

        if (needSetOff) {

            slab1Amount = taxSlab1;
            slab1Label = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";

            slab2Amount = taxSlab2;
            slab2Label = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";

            slab3Amount = taxSlab3;
            slab3Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";

            slab4Amount = taxSlab4;
            slab4Label = "30% tax above \nRs. 10 Lakhs";
        }

        return tax;
    }

    /**
     * Follows the same scheme as computeSlabTaxLow, with seniorExemptionLimit as the nil band and
     * seniorLowSlabWidth as the full low band once amount passes middleSlabLimit. Only the
     * captions differ besides that.
     */
    public final BigDecimal computeSlabTaxMid(BigDecimal amount, boolean needSetOff) {
        BigDecimal zero = BigDecimal.ZERO;
        BigDecimal nilSlab = LimitTableConstants.seniorExemptionLimit;

        if (amount.compareTo(nilSlab) != 1) {
            setOffLosses(nilSlab);
        }

        BigDecimal lowSlab;
        BigDecimal nilPart;
        if (amount.compareTo(nilSlab) == 1 && amount.compareTo(LimitTableConstants.middleSlabLimit) != 1) {
            lowSlab = amount.subtract(nilSlab);
            nilPart = nilSlab;
        } else {
            lowSlab = zero;
            nilPart = lowSlab;
        }

        BigDecimal midSlab = LimitTableConstants.middleSlabLimit;
        BigDecimal midPart;
        if (amount.compareTo(midSlab) == 1 && amount.compareTo(LimitTableConstants.upperSlabLimit) != 1) {
            // Past middleSlabLimit the low band is charged at its full senior width, not at amount
            // - nilSlab.
            lowSlab = LimitTableConstants.seniorLowSlabWidth;
            midPart = amount.subtract(midSlab);
            nilPart = nilSlab;
        } else {
            midPart = zero;
        }

        BigDecimal upperLimit = LimitTableConstants.upperSlabLimit;
        BigDecimal topSlab;
        if (amount.compareTo(upperLimit) == 1) {
            lowSlab = LimitTableConstants.seniorLowSlabWidth;
            topSlab = amount.subtract(upperLimit);
        } else {
            topSlab = zero;
            nilSlab = nilPart;
            midSlab = midPart;
        }

        BigDecimal taxSlab1 = nilSlab.multiply(LimitTableConstants.nilRate);
        BigDecimal taxSlab2 = lowSlab.multiply(LimitTableConstants.lowRate);
        BigDecimal taxSlab3 = midSlab.multiply(LimitTableConstants.middleRate);
        BigDecimal taxSlab4 = topSlab.multiply(LimitTableConstants.topRate);
        BigDecimal tax = MoneyMath.sum(zero, taxSlab1, taxSlab2, taxSlab3, taxSlab4);

        if (needSetOff) {
            slab1Amount = taxSlab1;
            slab1Label = "0% tax from \nRs. 0 to Rs. 3 Lakhs";

            slab2Amount = taxSlab2;
            slab2Label = "5% tax from \nRs. 3 Lakhs to Rs. 5 Lakhs";

            slab3Amount = taxSlab3;
            slab3Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";

            slab4Amount = taxSlab4;
            slab4Label = "30% tax above \nRs. 10 Lakhs";
        }
        return tax;
    }

    /**
     * Three-band version: nothing up to middleSlabLimit, middleRate up to upperSlabLimit, and
     * topRate above. middleSlabLimit serves as the middle-band width once amount passes
     * upperSlabLimit. It fills slab1 to slab3 only.
     */
    public final BigDecimal computeSlabTaxHigh(BigDecimal amount, boolean needSetOff) {
        BigDecimal zero = BigDecimal.ZERO;
        BigDecimal nilSlab = LimitTableConstants.middleSlabLimit;

        if (amount.compareTo(nilSlab) != 1) {
            setOffLosses(nilSlab);
        }

        BigDecimal midSlab;
        BigDecimal nilPart;
        if (amount.compareTo(nilSlab) == 1 && amount.compareTo(LimitTableConstants.upperSlabLimit) != 1) {
            midSlab = amount.subtract(nilSlab);
            nilPart = nilSlab;
        } else {
            midSlab = zero;
            nilPart = midSlab;
        }

        BigDecimal upperLimit = LimitTableConstants.upperSlabLimit;
        BigDecimal topSlab;
        if (amount.compareTo(upperLimit) == 1) {
            topSlab = amount.subtract(upperLimit);
            midSlab = nilSlab;
        } else {
            topSlab = zero;
            nilSlab = nilPart;
        }

        BigDecimal taxSlab1 = nilSlab.multiply(LimitTableConstants.nilRate);
        BigDecimal taxSlab2 = midSlab.multiply(LimitTableConstants.middleRate);
        BigDecimal taxSlab3 = topSlab.multiply(LimitTableConstants.topRate);
        BigDecimal tax = zero.add(taxSlab1).add(taxSlab2).add(taxSlab3);

        if (needSetOff) {
            slab1Amount = taxSlab1;
            slab1Label = "0% tax from \nRs. 0 to Rs. 5 Lakhs";
            slab2Amount = taxSlab2;
            slab2Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
            slab3Amount = taxSlab3;
            slab3Label = "30% tax above \nRs. 10 Lakhs";
        }

        return tax;
    }

    /**
     * True only when net agricultural income exceeds agriculturalIncomeLimit and grossTotal
     * exceeds the given limit. It reads otherIncome and grossTotal, so it needs computeIncome to
     * have set them first.
     */
    public final boolean isRebateEligible(BigDecimal limit) {
        return otherIncome.compareTo(LimitTableConstants.agriculturalIncomeLimit) == 1
                && grossTotal.compareTo(limit) == 1;
    }
}
