/*
 * Computes an income tax figure from input records held in loosely typed public fields, and writes
 * the intermediate amounts and a numbered text summary back into public fields for other code to
 * read. computeTaxSummary is the main path. It first converts records of the older layout through
 * takeFy2021Records. It then sums salary, house property, capital gain, rental and savings income,
 * and subtracts capped deductions and exemptions. Finally it picks a slab method by categoryIndex,
 * applies rebate, special-rate gains tax, surcharge and cess in that order, and nets off taxes
 * already paid. The slab methods, offsetCarryForward and computeSavingsDeductions share the gain
 * fields, so the slab call must come before computeSavingsDeductions, and computeSurcharge before
 * computeCess. computeTaxForRegime is a separate path: it pools capital gains itself, hands
 * everything else to OldRegimeRules, and copies the results into the second block of fields.
 */
package app.model;

import app.finance.AmountConstantsC;
import app.finance.LanvaRaConstants;
import calculation.ComputedAmounts;
import tax.LoanCalculator;
import money.MoneyMath;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import tax.TaxUtils;
import text.StringUtil;

/**
 * Calculates the income tax and builds a text summary of the result.
 */
public final class TaxCalculator {
	
	/** The taxpayer. */
	public Object profile;
	
	/** The income. */
	public Object income;
	
	/** The salary. */
	public Object salary;
	
	/** The transactions. */
	public ArrayList transactions;
	
	/** The rental. */
	public Object rental;
	
	/** The other income. */
	public Object otherIncome;
	
	/** The savings. */
	public Object savings;

	/** The tax summary. */
	public Object taxSummary;
	
	/** The exemptions. */
	public Object exemptions;
	
	/** The deductions. */
	public Object deductions;
	
	/** The salary state. */
	public Object salaryState;
	
	/** The total income. */
	public BigDecimal totalIncome;
	
	/** The total deductions. */
	public BigDecimal totalDeductions;
	
	/** The total exemptions. */
	public BigDecimal totalExemptions;
	
	/** The net income. */
	public BigDecimal netIncome;
	
	/** The surplus. */
	public BigDecimal surplus;
	
	/** The surcharge. */
	public BigDecimal surcharge;
	
	/** The cess. */
	public BigDecimal cess;
	
	/** The tax payable. */
	public BigDecimal taxPayable;
	
	/** The refund due. */
	public BigDecimal refundDue;
	
	/** The summary text. */
	public String summaryText;
	
	/** The income sum. */
	public BigDecimal incomeSum;
	
	/** The salary income. */
	public BigDecimal salaryIncome;
	
	/** The standard deduction. */
	public BigDecimal standardDeduction;
	
	/** The rental loss carry. */
	public BigDecimal rentalLossCarry;
	
	/** The short term gains. */
	public BigDecimal shortTermGains;
	
	/** The rental income net. */
	public BigDecimal rentalIncomeNet;
	
	/** The income for rebate. */
	public BigDecimal incomeForRebate;
	
	/** The savings deductions. */
	public BigDecimal savingsDeductions;
	
	/** The rebate. */
	public BigDecimal rebate;
	
	/** The section limit. */
	public BigDecimal sectionLimit;
	
	/** The medical limit. */
	public BigDecimal medicalLimit;
	
	/** The life insurance limit. */
	public BigDecimal lifeInsuranceLimit;
	
	/** The other deduction limit. */
	public BigDecimal otherDeductionLimit;
	
	/** The allowance total. */
	public BigDecimal allowanceTotal;
	
	/** The special allowance. */
	public BigDecimal specialAllowance;
	
	/** The children allowance. */
	public BigDecimal childrenAllowance;
	
	/** The gross salary. */
	public BigDecimal grossSalary;
	
	/** The entertainment deduction. */
	public BigDecimal entertainmentDeduction;
	
	/** The carried loss total. */
	public BigDecimal carriedLossTotal;
	
	/** The house loan interest. */
	public BigDecimal houseLoanInterest;
	
	/** The pension deduction. */
	public BigDecimal pensionDeduction;
	
	/** The savings limit. */
	public BigDecimal savingsLimit;
	
	/** The section80 C. */
	public BigDecimal section80C;
	
	/** The section80 D. */
	public BigDecimal section80D;
	
	/** The section80 E. */
	public BigDecimal section80E;
	
	/** The section80 ttb. */
	public BigDecimal section80TTB;
	
	/** The savings total. */
	public BigDecimal savingsTotal;
	
	/** The short term cap gain. */
	public BigDecimal shortTermCapGain;
	
	/** The mid term cap gain. */
	public BigDecimal midTermCapGain;
	
	/** The long term cap gain. */
	public BigDecimal longTermCapGain;
	
	/** The long term gain other. */
	public BigDecimal longTermGainOther;
	
	/** The short term loss. */
	public BigDecimal shortTermLoss;
	
	/** The long term loss. */
	public BigDecimal longTermLoss;
	
	/** The short term loss carry. */
	public BigDecimal shortTermLossCarry;
	
	/** The long term loss carry. */
	public BigDecimal longTermLossCarry;
	
	/** The slab1 tax. */
	public BigDecimal slab1Tax;
	
	/** The slab2 tax. */
	public BigDecimal slab2Tax;
	
	/** The slab3 tax. */
	public BigDecimal slab3Tax;
	
	/** The slab4 tax. */
	public BigDecimal slab4Tax;
	
	/** The tax on income. */
	public BigDecimal taxOnIncome;
	
	/** The tax on ceiling. */
	public BigDecimal taxOnCeiling;
	
	/** The slab1 label. */
	public String slab1Label;
	
	/** The slab2 label. */
	public String slab2Label;
	
	/** The slab3 label. */
	public String slab3Label;
	
	/** The slab4 label. */
	public String slab4Label;
	
	/**
	 * Instantiates a new tax calculator.
	 */
	public TaxCalculator() {
		// Each Object field gets a holder type here, and computeTaxSummary casts each one back to
		// exactly this type. A caller may store the older record types instead; takeFy2021Records
		// converts those first, but only when income holds a Schedule3. Any other type fails with
		// ClassCastException at the cast.
		profile = new PersonalDetails();
		// A caller may replace this with a Schedule3. takeFy2021Records then swaps it back to a
		// SnapshotHolder, and also replaces salary, savings, deductions and salaryState, before
		// any cast runs.
		income = new SnapshotHolder(3);
		salary = new DiscountTiers(5);
		// The sales list read by both compute paths. An empty list leaves every gain and loss
		// total at zero.
		transactions = new ArrayList();
		rental = new Pair2(7);
		otherIncome = new Bounds2(6);
		savings = new ComputedAmounts(2);
		taxSummary = new Balances(5);
		exemptions = new Totals3(5);
		deductions = new Ledger2(4);
		// Read as the tax-paid Quad at the start of computeTaxSummary. The rebate branches there
		// later store a BigDecimal in this field, so only that first read may cast it to Quad.
		salaryState = new Quad(5);
		// Every amount starts at zero because the compute methods add onto these fields rather
		// than assign them (incomeSum, totalIncome, savingsTotal, grossSalary and others). A
		// second run on the same instance therefore adds onto the first run's totals.
		totalIncome = BigDecimal.ZERO;
		totalDeductions = BigDecimal.ZERO;
		totalExemptions = BigDecimal.ZERO;
		netIncome = BigDecimal.ZERO;
		surplus = BigDecimal.ZERO;
		surcharge = BigDecimal.ZERO;
		cess = BigDecimal.ZERO;
		taxPayable = BigDecimal.ZERO;
		refundDue = BigDecimal.ZERO;
		summaryText = "";
		incomeSum = BigDecimal.ZERO;
		salaryIncome = BigDecimal.ZERO;
		standardDeduction = BigDecimal.ZERO;
		rentalLossCarry = BigDecimal.ZERO;
		shortTermGains = BigDecimal.ZERO;
		rentalIncomeNet = BigDecimal.ZERO;
		incomeForRebate = BigDecimal.ZERO;
		savingsDeductions = BigDecimal.ZERO;
		rebate = BigDecimal.ZERO;
		sectionLimit = BigDecimal.ZERO;
		medicalLimit = BigDecimal.ZERO;
		lifeInsuranceLimit = BigDecimal.ZERO;
		otherDeductionLimit = BigDecimal.ZERO;
		allowanceTotal = BigDecimal.ZERO;
		specialAllowance = BigDecimal.ZERO;
		childrenAllowance = BigDecimal.ZERO;
		grossSalary = BigDecimal.ZERO;
		entertainmentDeduction = BigDecimal.ZERO;
		carriedLossTotal = BigDecimal.ZERO;
		houseLoanInterest = BigDecimal.ZERO;
		pensionDeduction = BigDecimal.ZERO;
		savingsLimit = BigDecimal.ZERO;
		section80C = BigDecimal.ZERO;
		section80D = BigDecimal.ZERO;
		section80E = BigDecimal.ZERO;
		section80TTB = BigDecimal.ZERO;
		savingsTotal = BigDecimal.ZERO;
		shortTermCapGain = BigDecimal.ZERO;
		midTermCapGain = BigDecimal.ZERO;
		longTermCapGain = BigDecimal.ZERO;
		longTermGainOther = BigDecimal.ZERO;
		shortTermLoss = BigDecimal.ZERO;
		longTermLoss = BigDecimal.ZERO;
		shortTermLossCarry = BigDecimal.ZERO;
		longTermLossCarry = BigDecimal.ZERO;
		slab1Tax = BigDecimal.ZERO;
		slab2Tax = BigDecimal.ZERO;
		slab3Tax = BigDecimal.ZERO;
		slab4Tax = BigDecimal.ZERO;
		taxOnIncome = BigDecimal.ZERO;
		taxOnCeiling = BigDecimal.ZERO;
		slab1Label = "";
		slab2Label = "";
		slab3Label = "";
		slab4Label = "";
	}

	/**
	 * Offset carry forward.
	 *
	 * @param rawGrossSalary the raw gross salary
	 */
	public void offsetCarryForward(BigDecimal rawGrossSalary) {

		// rawGrossSalary is the exempt limit a slab method passes in, so the difference is the
		// unused part of that limit above netIncome. For example, a limit of 250000 with netIncome
		// 180000 leaves 70000 of room. If netIncome is above the limit, the room is negative and
		// no step below runs.
		BigDecimal adjustedGrossSalary = rawGrossSalary.subtract(netIncome);

		// The room is spent in a fixed order: longTermCapGain, midTermCapGain, longTermGainOther,
		// then shortTermCapGain. With 70000 of room, a longTermCapGain of 50000 drops to zero and
		// leaves 20000; a midTermCapGain of 30000 then drops to 10000 and the room is gone. The
		// reduced pools are what computeSavingsDeductions taxes later.
		if (adjustedGrossSalary.compareTo(BigDecimal.ZERO) == 1) {
			// The test is greater-or-equal. A pool at least as large as the room keeps the excess
			// and ends the offset. A smaller pool is zeroed, and the room shrinks by its value.
			if (longTermCapGain.compareTo(adjustedGrossSalary) == 1
					|| longTermCapGain.compareTo(adjustedGrossSalary) == 0) {
				longTermCapGain = longTermCapGain.subtract(adjustedGrossSalary);
				adjustedGrossSalary = BigDecimal.ZERO;
			} else {
				adjustedGrossSalary = adjustedGrossSalary.subtract(longTermCapGain);
				longTermCapGain = BigDecimal.ZERO;
			}
		}
		if (adjustedGrossSalary.compareTo(BigDecimal.ZERO) == 1) {
			if (midTermCapGain.compareTo(adjustedGrossSalary) == 1
					|| midTermCapGain.compareTo(adjustedGrossSalary) == 0) {
				midTermCapGain = midTermCapGain.subtract(adjustedGrossSalary);
				adjustedGrossSalary = BigDecimal.ZERO;
			} else {
				adjustedGrossSalary = adjustedGrossSalary.subtract(midTermCapGain);
				midTermCapGain = BigDecimal.ZERO;
			}
		}
		if (adjustedGrossSalary.compareTo(BigDecimal.ZERO) == 1) {
			if (longTermGainOther.compareTo(adjustedGrossSalary) == 1
					|| longTermGainOther.compareTo(adjustedGrossSalary) == 0) {
				longTermGainOther = longTermGainOther.subtract(adjustedGrossSalary);
				adjustedGrossSalary = BigDecimal.ZERO;
			} else {
				adjustedGrossSalary = adjustedGrossSalary.subtract(longTermGainOther);
				longTermGainOther = BigDecimal.ZERO;
			}
		}
		// shortTermCapGain is the last pool. Room still left after it stays in the local variable
		// and is not stored in any field.
		if (adjustedGrossSalary.compareTo(BigDecimal.ZERO) == 1) {
			if (shortTermCapGain.compareTo(adjustedGrossSalary) == 1
					|| shortTermCapGain.compareTo(adjustedGrossSalary) == 0) {
				shortTermCapGain = shortTermCapGain.subtract(adjustedGrossSalary);
			} else {
				adjustedGrossSalary = adjustedGrossSalary.subtract(shortTermCapGain);
				shortTermCapGain = BigDecimal.ZERO;
			}
		}

	}

	/**
	 * Compute savings deductions.
	 */
	public void computeSavingsDeductions() {

		// Taxes the gain pools left after set-off and offset at flat rates: shortTermCapGain at
		// 0.15, longTermCapGain at 0.20 and midTermCapGain at 0.10. The section80 fields receive
		// these computed tax amounts.
		section80C = TaxUtils.scale("0.15", shortTermCapGain);
		section80E = TaxUtils.scale("0.20", longTermCapGain);
		section80D = TaxUtils.scale("0.10", midTermCapGain);
		// longTermGainOther is taxed only on the part above LanvaRaConstants.lowThreshold, at
		// lowRateTier; at or below the threshold this tax is zero. With a threshold T, a gain of T
		// plus 50000 is taxed on 50000 alone.
		if (longTermGainOther.compareTo(LanvaRaConstants.lowThreshold) == 1) {
			section80TTB = longTermGainOther.subtract(LanvaRaConstants.lowThreshold)
					.multiply(LanvaRaConstants.lowRateTier);
		} else {
			section80TTB = BigDecimal.ZERO;
		}

		// savingsLimit (0.30 of the savings amountF, set in computeTaxSummary) joins the
		// special-rate taxes here. The whole sum goes onto taxPayable after applyRebate has run in
		// categories 0 and 1, so the rebate never reduces these amounts. savingsTotal is
		// accumulated, so a second call adds the same taxes again.
		savingsTotal = savingsTotal.add(section80C).add(section80E).add(section80D).add(section80TTB)
				.add(savingsLimit);

		taxPayable = taxPayable.add(savingsTotal);
	}

	/**
	 * Compute cess.
	 */
	public void computeCess() {

		// Cess is 4% of the tax plus surcharge, so computeSurcharge must run first. For example,
		// tax 100000 and surcharge 10000 give cess 4400. taxPayable itself is not changed here;
		// computeTaxSummary adds surcharge and cess afterwards.
		cess = TaxUtils.scale("0.04", taxPayable.add(surcharge));
	}

	/**
	 * Compute tax summary.
	 */
	public void computeTaxSummary() {

		// Must run before the casts below. When income holds the older Schedule3 layout, this call
		// swaps in the holder types those casts expect.
		takeFy2021Records();
		SnapshotHolder schedule = (SnapshotHolder) income;
		// The tax paid screen's Quad: professional tax, TDS, other taxes paid and Section 89 relief.
		Quad taxPaid = (Quad) salaryState;
		// incomeSum is the sum of all twelve slots. Each slot is cast to BigDecimal, so every slot
		// must hold a non-null BigDecimal or the addition fails. Later checks read single slots
		// (one, two, three, four, seven, eight, nine) from the same holder.
		this.incomeSum = incomeSum.add(((BigDecimal) schedule.slotOne)).add(((BigDecimal) schedule.slotTwo)).add(((BigDecimal) schedule.slotThree)).add(((BigDecimal) schedule.slotFour))
				.add(((BigDecimal) schedule.slotFive)).add(((BigDecimal) schedule.slotSix)).add(((BigDecimal) schedule.slotSeven)).add(((BigDecimal) schedule.slotEight)).add(((BigDecimal) schedule.slotNine))
				.add(((BigDecimal) schedule.slotTen)).add((BigDecimal) schedule.slotEleven).add((BigDecimal) schedule.slotTwelve);

		DiscountTiers property = (DiscountTiers) salary;
		// The annual value is tierOne less tierTwo. 30% of it is taken as standardDeduction, and
		// tierFour is subtracted from the rest. Example: 300000 less 20000 is 280000, 30% of that
		// is 84000, and with tierFour 250000 the result is -54000.
		BigDecimal annualValue = property.tierOne.subtract(property.tierTwo);
		standardDeduction = TaxUtils.scale("0.30", annualValue);
		salaryIncome = annualValue.subtract(standardDeduction).subtract(property.tierFour);

		// A negative result is allowed only down to minus houseLossLimit, and the excess goes to
		// rentalLossCarry. With a limit of 50000, -54000 becomes -50000 and rentalLossCarry holds
		// -4000. That negative figure is the amount used in item 2 of the summary.
		if (salaryIncome.compareTo(BigDecimal.ZERO) == -1) {
			BigDecimal salaryIncomeLowerLimit = TaxUtils.scale("-1", AmountConstantsC.houseLossLimit);
			if (salaryIncome.compareTo(salaryIncomeLowerLimit) == -1) {
				rentalLossCarry = salaryIncome.subtract(salaryIncomeLowerLimit);
				salaryIncome = TaxUtils.scale("-1", AmountConstantsC.houseLossLimit);
			}
		}

		// transactions is a raw list of ScheduleRecord (FY 2020-21) or Statement3 (FY 2021-22) sales;
		// any other element throws ClassCastException here.
		Iterator capitalGainsListIterator = transactions.iterator();
		while (capitalGainsListIterator.hasNext()) {
			Object sale = capitalGainsListIterator.next();
			ScheduleRecord capitalGains;
			if (sale instanceof Statement3) {
				// The FY 2021-22 sale's gain comes from GainCalculator, in the same terms
				Statement3 statement = (Statement3) sale;
				// applyStatement fills the statement's gain fields first. They are then copied
				// into a new ScheduleRecord so both layouts go through the same pool checks below.
				new tax.GainCalculator(0).applyStatement(statement);
				capitalGains = new ScheduleRecord();
				capitalGains.cycleNote = statement.gainType;
				capitalGains.runCount = statement.assetCategory;
				capitalGains.cycleTax = statement.gainAmount;
				capitalGains.active = statement.indexed;
			} else {
				capitalGains = (ScheduleRecord) sale;
				// exportTo is called on the record before its cycleNote, runCount and cycleTax
				// fields are read below.
				LoanCalculator incomeTaxCalculatorHelper = new LoanCalculator();
				incomeTaxCalculatorHelper.exportTo(capitalGains);
			}

			// Short term gains
			if (capitalGains.cycleNote.equals("Short Term" + " - " + LanvaRaConstants.gainLossLabels[0])) {
				if (capitalGains.runCount == 3 || capitalGains.runCount == 4 || capitalGains.runCount == 5
						|| capitalGains.runCount == 6 || capitalGains.runCount == 7) {
					shortTermGains = shortTermGains.add(capitalGains.cycleTax);
				}
				if (capitalGains.runCount == 0 || capitalGains.runCount == 1 || capitalGains.runCount == 2) {
					shortTermCapGain = shortTermCapGain.add(capitalGains.cycleTax);
				}
			}

			// Long term gains
			if (capitalGains.cycleNote.equals("Long Term" + " - " + LanvaRaConstants.gainLossLabels[0])) {
				if (capitalGains.runCount == 1 || capitalGains.runCount == 3 || capitalGains.runCount == 4
						|| capitalGains.runCount == 5) {
					longTermCapGain = longTermCapGain.add(capitalGains.cycleTax);
				}
				if (capitalGains.runCount == 6) {
					midTermCapGain = midTermCapGain.add(capitalGains.cycleTax);
				}
				if (capitalGains.runCount == 0 || capitalGains.runCount == 2) {
					longTermGainOther = longTermGainOther.add(capitalGains.cycleTax);
				}
				if (capitalGains.runCount == 7) {
					if (capitalGains.active) {
						longTermCapGain = longTermCapGain.add(capitalGains.cycleTax);
					} else {
						midTermCapGain = midTermCapGain.add(capitalGains.cycleTax);
					}
				}
			}

			// Short term losses
			if (capitalGains.cycleNote.equals("Short Term" + " - " + LanvaRaConstants.gainLossLabels[1])) {
				// Losses are summed whatever their category. The set-off below treats each loss as
				// a negative number: it compares each gain with minus the loss and adds the loss
				// onto the gain.
				shortTermLoss = shortTermLoss.add(capitalGains.cycleTax);
			}

			// Long term losses
			if (capitalGains.cycleNote.equals("Long Term" + " - " + LanvaRaConstants.gainLossLabels[1])) {
				longTermLoss = longTermLoss.add(capitalGains.cycleTax);
			}
		}

		// Worked example of the three long-term steps: a loss of -80000 against longTermCapGain
		// 50000 leaves -30000 and zeroes that gain; against midTermCapGain 20000 it leaves -10000;
		// against longTermGainOther 40000 the gain becomes 30000 and the loss 0.
		if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off long term loss against longTermCapGain
			BigDecimal longTermLossLowerLimit = TaxUtils.scale("-1", longTermLoss);
			// If the gain is larger than the loss, the gain keeps the difference and the loss is
			// used up. Otherwise the gain is zeroed and the loss shrinks by it. The same rule
			// holds in each set-off step below.
			if (longTermCapGain.compareTo(longTermLossLowerLimit) == 1) {
				longTermCapGain = longTermCapGain.subtract(longTermLossLowerLimit);
				longTermLoss = BigDecimal.ZERO;
			} else if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {
				longTermLoss = longTermLoss.add(longTermCapGain);
				longTermCapGain = BigDecimal.ZERO;
			}

		}

		if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off long term loss against midTermCapGain
			BigDecimal longTermLossLowerLimit = TaxUtils.scale("-1", longTermLoss);
			if (midTermCapGain.compareTo(longTermLossLowerLimit) == 1) {
				midTermCapGain = midTermCapGain.subtract(longTermLossLowerLimit);
				longTermLoss = BigDecimal.ZERO;
			} else if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {
				longTermLoss = longTermLoss.add(midTermCapGain);
				midTermCapGain = BigDecimal.ZERO;
			}

		}

		if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off long term loss against longTermGainOther
			BigDecimal longTermLossLowerLimit = TaxUtils.scale("-1", longTermLoss);
			if (longTermGainOther.compareTo(longTermLossLowerLimit) == 1) {
				longTermGainOther = longTermGainOther.subtract(longTermLossLowerLimit);
				longTermLoss = BigDecimal.ZERO;
			} else if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {
				longTermLoss = longTermLoss.add(longTermGainOther);
				longTermGainOther = BigDecimal.ZERO;
			}
		}

		// Only long-term loss that none of the three pools absorbed is kept for carry-forward; it
		// is reported in item 4 of the summary.
		if (longTermLoss.compareTo(BigDecimal.ZERO) != 0) {
			longTermLossCarry = longTermLoss;
		}

		// Long-term loss has already been set off, so short-term loss only sees what is left of
		// longTermCapGain. It goes against that first, then shortTermCapGain, then midTermCapGain.
		if (shortTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off short term loss against longTermCapGain
			BigDecimal shortTermLossLowerLimit = TaxUtils.scale("-1", shortTermLoss);
			if (longTermCapGain.compareTo(shortTermLossLowerLimit) == 1) {
				longTermCapGain = longTermCapGain.subtract(shortTermLossLowerLimit);
				shortTermLoss = BigDecimal.ZERO;
			} else if (longTermCapGain.compareTo(BigDecimal.ZERO) != 0) {
				shortTermLoss = shortTermLoss.add(longTermCapGain);
				longTermCapGain = BigDecimal.ZERO;
			}

		}

		if (shortTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off short term loss against shortTermCapGain
			BigDecimal shortTermLossLowerLimit = TaxUtils.scale("-1", shortTermLoss);
			if (shortTermCapGain.compareTo(shortTermLossLowerLimit) == 1) {
				shortTermCapGain = shortTermCapGain.subtract(shortTermLossLowerLimit);
				shortTermLoss = BigDecimal.ZERO;
			} else {
				shortTermLoss = shortTermLoss.add(shortTermCapGain);
				shortTermCapGain = BigDecimal.ZERO;
			}
		}

		if (shortTermLoss.compareTo(BigDecimal.ZERO) != 0) {

			// Set off short term loss against midTermCapGain
			BigDecimal shortTermLossLowerLimit = TaxUtils.scale("-1", shortTermLoss);
			if (midTermCapGain.compareTo(shortTermLossLowerLimit) == 1) {
				midTermCapGain = midTermCapGain.subtract(shortTermLossLowerLimit);
				shortTermLoss = BigDecimal.ZERO;
			} else if (shortTermLoss.compareTo(BigDecimal.ZERO) != 0) {
				shortTermLoss = shortTermLoss.add(midTermCapGain);
				midTermCapGain = BigDecimal.ZERO;
			}

		}

		// Short-term loss left after all three pools is kept for carry-forward and reported in
		// item 3 of the summary.
		if (shortTermLoss.compareTo(BigDecimal.ZERO) != 0) {
			shortTermLossCarry = shortTermLoss;
		}

		Pair2 rentalValues = (Pair2) rental;
		// Rental income is the Pair2's minValue less its maxValue. A negative result lowers
		// totalIncome directly.
		rentalIncomeNet = rentalValues.minValue.subtract(rentalValues.maxValue);

		Bounds2 otherIncomeValues = (Bounds2) otherIncome;
		// incomeForRebate is the Bounds2's lower less upper. It is not part of totalIncome. It
		// decides isRebateEligible, and in that case it is added to the income passed to the slab
		// methods.
		incomeForRebate = otherIncomeValues.lower.subtract(otherIncomeValues.upper);

		ComputedAmounts savingsValues = (ComputedAmounts) savings;
		// amountA, amountB, amountC and amountE are summed as ordinary income and join totalIncome
		// below. amountF is kept out: it is taxed flat at 0.30 through savingsLimit, which
		// computeSavingsDeductions adds to the tax.
		savingsDeductions = savingsDeductions.add(savingsValues.amountA).add(savingsValues.amountB)
				.add(savingsValues.amountC).add(savingsValues.amountE);

		savingsLimit = TaxUtils.scale("0.30", savingsValues.amountF);
		// totalIncome gathers the salary slots, house property, slab-rate short-term gains, rental
		// and the summed savings amounts. The special-rate gain pools stay outside and are taxed
		// separately.
		totalIncome = totalIncome.add(incomeSum).add(salaryIncome).add(shortTermGains).add(rentalIncomeNet)
				.add(savingsDeductions);

		Balances balances = (Balances) taxSummary;
		PersonalDetails details = (PersonalDetails) profile;

		// The rent exemption is the smallest of three amounts, floored at zero: slotThree; a share
		// of slotOne plus slotTwo (0.5 for metroIndex 0 to 3, else 0.4); and valueA less 10% of
		// slotOne plus slotTwo. Example: slots of 400000 and 100000, valueA 120000, slotThree
		// 150000 and metroIndex 1 give 150000, 250000 and 70000, so 70000.
		if (((BigDecimal) schedule.slotThree).compareTo(BigDecimal.ZERO) == 1 && balances.valueA.compareTo(BigDecimal.ZERO) == 1) {

			BigDecimal houseRent = ((BigDecimal) schedule.slotThree);
			BigDecimal SocialSecurity50Percent = ((BigDecimal) schedule.slotOne).add(((BigDecimal) schedule.slotTwo));

			if (details.metroIndex == 0 || details.metroIndex == 1 || details.metroIndex == 2
					|| details.metroIndex == 3) {
				SocialSecurity50Percent = MoneyMath.applyRate("0.5", SocialSecurity50Percent);
				// valueF, valueG and code are written back into the shared Balances record, so
				// that record carries the limits that were used.
				balances.valueF = SocialSecurity50Percent;
				balances.code = "50% of (Basic Pay + DA)";
			} else {
				SocialSecurity50Percent = MoneyMath.applyRate("0.4", SocialSecurity50Percent);
				balances.valueF = SocialSecurity50Percent;
				balances.code = "40% of (Basic Pay + DA)";
			}

			BigDecimal HRRHandler = ((BigDecimal) schedule.slotOne).add(((BigDecimal) schedule.slotTwo));
			HRRHandler = MoneyMath.applyRate("0.1", HRRHandler);
			HRRHandler = balances.valueA.subtract(HRRHandler);
			balances.valueG = HRRHandler;
			rebate = houseRent;
			if (SocialSecurity50Percent.compareTo(houseRent) == -1) {
				rebate = SocialSecurity50Percent;
			}
			if (HRRHandler.compareTo(rebate) == -1) {
				rebate = HRRHandler;
			}
			if (rebate.compareTo(BigDecimal.ZERO) == -1) {
				rebate = BigDecimal.ZERO;
			}
		} else {
			// Without a rent claim only the label is set, so code names the applicable share on
			// every path through this method.
			if (details.metroIndex == 0 || details.metroIndex == 1 || details.metroIndex == 2
					|| details.metroIndex == 3) {
				balances.code = "50% of (Basic Pay + DA)";
			} else {
				balances.code = "40% of (Basic Pay + DA)";
			}
		}

		// Each deduction below applies only when its slot is positive, and it is the smaller of
		// that slot and the matching Balances limit. A slot of zero or less leaves the field at
		// its starting zero.
		if (((BigDecimal) schedule.slotFour).compareTo(BigDecimal.ZERO) == 1) {
			sectionLimit = balances.valueB;
			if (sectionLimit.compareTo(((BigDecimal) schedule.slotFour)) == 1) {
				sectionLimit = ((BigDecimal) schedule.slotFour);
			}
		}

		if (((BigDecimal) schedule.slotEight).compareTo(BigDecimal.ZERO) == 1) {
			medicalLimit = balances.valueC;
			if (medicalLimit.compareTo(((BigDecimal) schedule.slotEight)) == 1) {
				medicalLimit = ((BigDecimal) schedule.slotEight);
			}
			BigDecimal childLimit;
			// The medical amount is then capped by childrenIndex. Index 0 allows nothing; 1 allows
			// twelve months of childAllowancePerMonth; 2 and 3 allow twice that. Any other index
			// keeps the earlier minimum.
			switch (details.childrenIndex) {
			case 0:
				medicalLimit = BigDecimal.ZERO;
				break;
			case 1:
				childLimit = TaxUtils.scale("12", AmountConstantsC.childAllowancePerMonth);
				if (medicalLimit.compareTo(childLimit) == 1) {
					medicalLimit = childLimit;
				}
				break;
			case 2:
				childLimit = TaxUtils.scale("2", TaxUtils.scale("12", AmountConstantsC.childAllowancePerMonth));
				if (medicalLimit.compareTo(childLimit) == 1) {
					medicalLimit = childLimit;
				}
				break;
			case 3:
				childLimit = TaxUtils.scale("2", TaxUtils.scale("12", AmountConstantsC.childAllowancePerMonth));
				if (medicalLimit.compareTo(childLimit) == 1) {
					medicalLimit = childLimit;
				}
				break;
			default:
				break;
			}
		}

		if (((BigDecimal) schedule.slotNine).compareTo(BigDecimal.ZERO) == 1) {
			lifeInsuranceLimit = balances.valueD;
			if (lifeInsuranceLimit.compareTo(((BigDecimal) schedule.slotNine)) == 1) {
				lifeInsuranceLimit = ((BigDecimal) schedule.slotNine);
			}
		}

		if (((BigDecimal) schedule.slotSeven).compareTo(BigDecimal.ZERO) == 1) {
			// slotSeven is taken in full, with no cap.
			otherDeductionLimit = ((BigDecimal) schedule.slotSeven);
		}
		// The rent exemption and the four slot amounts are subtracted from totalIncome together
		// when netIncome is formed.
		totalDeductions = totalDeductions.add(rebate).add(sectionLimit).add(medicalLimit).add(lifeInsuranceLimit)
				.add(otherDeductionLimit);

		// The fixed standardDeductionAmount is given only when incomeSum is positive, so a return
		// with no salary slots gets none.
		if (incomeSum.compareTo(BigDecimal.ZERO) == 1) {
			entertainmentDeduction = AmountConstantsC.standardDeductionAmount;
		} else {
			entertainmentDeduction = BigDecimal.ZERO;
		}

		Totals3 totals = (Totals3) exemptions;
		// The seventeen Totals3 amounts are summed and the total is capped at allowanceTotalCap.
		// Below, vacancy is added in full, maintenance is capped at maintenanceCap, and gain is
		// capped at gainCap.
		allowanceTotal = allowanceTotal.add(totals.cost).add(totals.value).add(totals.income)
				.add(totals.expense).add(totals.profit).add(totals.cashFlow).add(totals.equity)
				.add(totals.debt).add(totals.balance).add(totals.interest).add(totals.principal)
				.add(totals.tax).add(totals.fees).add(totals.deposit).add(totals.rent)
				.add(totals.reserve).add(totals.net);

		if (allowanceTotal.compareTo(AmountConstantsC.allowanceTotalCap) == 1) {
			allowanceTotal = AmountConstantsC.allowanceTotalCap;
		}
		specialAllowance = specialAllowance.add(totals.vacancy);
		if (totals.maintenance.compareTo(AmountConstantsC.maintenanceCap) == 1) {
			specialAllowance = specialAllowance.add(AmountConstantsC.maintenanceCap);
		} else {
			specialAllowance = specialAllowance.add(totals.maintenance);
		}
		if (totals.gain.compareTo(AmountConstantsC.gainCap) == 1) {
			childrenAllowance = AmountConstantsC.gainCap;
		} else {
			childrenAllowance = totals.gain;
		}

		// From here grossSalary collects the capped Ledger2 claims. Each allowed amount is also
		// written back into a Ledger2 field (dividends, capital, surplus, deficit and so on), so
		// the record shows what was allowed.
		int slabCategory = details.categoryIndex;
		Ledger2 ledger = (Ledger2) deductions;
		BigDecimal claimedAssets;
		BigDecimal allowedAssets;
		// openingBalance is capped at assetsCapGroup0 for category 0 and at assetsCapOther for any
		// other category. claimedAssets is the allowed amount and allowedAssets is the cap itself;
		// the equity room below needs both.
		if (slabCategory == 0) {
			BigDecimal assetsCap = AmountConstantsC.assetsCapGroup0;
			if (ledger.openingBalance.compareTo(assetsCap) == 1) {
				grossSalary = grossSalary.add(assetsCap);
				ledger.dividends = assetsCap;
				claimedAssets = BigDecimal.ZERO.add(assetsCap);
			} else {
				grossSalary = grossSalary.add(ledger.openingBalance);
				ledger.dividends = ledger.openingBalance;
				claimedAssets = BigDecimal.ZERO.add(ledger.openingBalance);
			}
			allowedAssets = BigDecimal.ZERO.add(assetsCap);
		} else {
			BigDecimal assetsCap = AmountConstantsC.assetsCapOther;
			if (ledger.openingBalance.compareTo(assetsCap) == 1) {
				grossSalary = grossSalary.add(assetsCap);
				ledger.dividends = assetsCap;
				claimedAssets = BigDecimal.ZERO.add(assetsCap);
			} else {
				grossSalary = grossSalary.add(ledger.openingBalance);
				ledger.dividends = ledger.openingBalance;
				claimedAssets = BigDecimal.ZERO.add(ledger.openingBalance);
			}
			allowedAssets = BigDecimal.ZERO.add(assetsCap);
		}

		BigDecimal liabilitiesCap = AmountConstantsC.liabilitiesCap;
		BigDecimal claimedTotal;
		BigDecimal allowedTotal;
		// closingBalance is capped at liabilitiesCap in the same way. allowedTotal is the sum of
		// the two caps in both branches.
		if (ledger.closingBalance.compareTo(liabilitiesCap) == 1) {
			grossSalary = grossSalary.add(liabilitiesCap);
			ledger.capital = liabilitiesCap;
			claimedTotal = claimedAssets.add(liabilitiesCap);
			allowedTotal = allowedAssets.add(liabilitiesCap);
		} else {
			grossSalary = grossSalary.add(ledger.closingBalance);
			ledger.capital = ledger.closingBalance;
			claimedTotal = claimedAssets.add(ledger.closingBalance);
			allowedTotal = allowedAssets.add(liabilitiesCap);
		}

		// The equity claim is limited to its own cap and to the room left under the caps above
		BigDecimal remaining = allowedTotal.subtract(claimedTotal);
		BigDecimal equityClaim = ledger.netBalance;
		if (equityClaim.compareTo(AmountConstantsC.equityCap) == 1) {
			equityClaim = AmountConstantsC.equityCap;
		}
		// Keeps the smaller of the capped equity claim and the room left. Example with caps of
		// 150000 and 50000: claims of 120000 and 50000 leave 30000 of room, so an equity claim of
		// 45000 adds only 30000.
		if (equityClaim.compareTo(remaining) != 1) {
			remaining = equityClaim;
		}
		grossSalary = grossSalary.add(remaining);
		ledger.surplus = remaining;

		BigDecimal deficitLabel;
		// countE equal to 1 overrides countD, so with both flags set monthDeduction is used. With
		// neither flag set, zero is added.
		if (ledger.countD == 1) {
			deficitLabel = AmountConstantsC.yearDeduction;
		} else {
			deficitLabel = BigDecimal.ZERO;
		}
		if (ledger.countE == 1) {
			deficitLabel = AmountConstantsC.monthDeduction;
		}

		grossSalary = grossSalary.add(deficitLabel);
		ledger.deficit = deficitLabel;

		BigDecimal weekLabel;
		// Same rule here: countG equal to 1 overrides countF.
		if (ledger.countF == 1) {
			weekLabel = AmountConstantsC.dayDeduction;
		} else {
			weekLabel = BigDecimal.ZERO;
		}
		if (ledger.countG == 1) {
			weekLabel = AmountConstantsC.weekDeduction;
		}
		grossSalary = grossSalary.add(weekLabel);
		ledger.loanBalance = weekLabel;

		// amountH is capped by a cap specific to categories 0, 1 and 2. Any other category adds
		// nothing and leaves bondBalance untouched. amountI is added right after with no cap.
		if (details.categoryIndex == 0) {
			if (ledger.amountH.compareTo(AmountConstantsC.openingCashCap0) == 1) {
				grossSalary = grossSalary.add(AmountConstantsC.openingCashCap0);
				ledger.bondBalance = AmountConstantsC.openingCashCap0;
			} else {
				grossSalary = grossSalary.add(ledger.amountH);
				ledger.bondBalance = ledger.amountH;
			}
		}
		if (details.categoryIndex == 1) {
			if (ledger.amountH.compareTo(AmountConstantsC.openingCashCap1) == 1) {
				grossSalary = grossSalary.add(AmountConstantsC.openingCashCap1);
				ledger.bondBalance = AmountConstantsC.openingCashCap1;
			} else {
				grossSalary = grossSalary.add(ledger.amountH);
				ledger.bondBalance = ledger.amountH;
			}
		}
		if (details.categoryIndex == 2) {
			if (ledger.amountH.compareTo(AmountConstantsC.openingCashCap2) == 1) {
				grossSalary = grossSalary.add(AmountConstantsC.openingCashCap2);
				ledger.bondBalance = AmountConstantsC.openingCashCap2;
			} else {
				grossSalary = grossSalary.add(ledger.amountH);
				ledger.bondBalance = ledger.amountH;
			}
		}
		grossSalary = grossSalary.add(ledger.amountI);

		// amountK counts only when countJ is 1, and it is capped at reserveCashCap.
		if (ledger.countJ == 1) {
			if (ledger.amountK.compareTo(AmountConstantsC.reserveCashCap) == 1) {
				grossSalary = grossSalary.add(AmountConstantsC.reserveCashCap);
				ledger.marketValue = AmountConstantsC.reserveCashCap;
			} else {
				grossSalary = grossSalary.add(ledger.amountK);
				ledger.marketValue = ledger.amountK;
			}
		}
		// Category 0 always gets the professional tax amount. Categories 1 and 2 get the
		// depreciation amount when amountQ is positive, and the professional tax amount only when
		// it is not.
		if (details.categoryIndex == 0) {
			addProfessionalTaxDeduction();
		}

		if (details.categoryIndex == 1 || details.categoryIndex == 2) {
			if (ledger.amountQ.compareTo(BigDecimal.ZERO) == 1) {
				if (ledger.amountQ.compareTo(AmountConstantsC.depreciationCap) == 1) {
					grossSalary = grossSalary.add(AmountConstantsC.depreciationCap);
					ledger.residualValue = AmountConstantsC.depreciationCap;
				} else {
					grossSalary = grossSalary.add(ledger.amountQ);
					ledger.residualValue = ledger.amountQ;
				}
			} else {
				addProfessionalTaxDeduction();
			}
		}

		BigDecimal Amortization = BigDecimal.ZERO;
		// ledger.scale picks the amortization cap. Scale 0 uses amortizationCapTwoSlots when
		// countV and countW are both 1; scale 1 uses amortizationCapAllSlots when countS, countT
		// and countU are all 1; otherwise amortizationCap applies. Any other scale adds nothing
		// and stores zero in shareValue.
		switch (ledger.scale) {
		case 0:
			if (ledger.countV == 1 && ledger.countW == 1) {
				if (ledger.amountR.compareTo(AmountConstantsC.amortizationCapTwoSlots) == 1) {
					grossSalary = grossSalary.add(AmountConstantsC.amortizationCapTwoSlots);
					Amortization = AmountConstantsC.amortizationCapTwoSlots;
				} else {
					grossSalary = grossSalary.add(ledger.amountR);
					Amortization = ledger.amountR;
				}
			} else {
				if (ledger.amountR.compareTo(AmountConstantsC.amortizationCap) == 1) {
					grossSalary = grossSalary.add(AmountConstantsC.amortizationCap);
					Amortization = AmountConstantsC.amortizationCap;
				} else {
					grossSalary = grossSalary.add(ledger.amountR);
					Amortization = ledger.amountR;
				}
			}
			break;
		case 1:
			if (ledger.countS == 1 && ledger.countT == 1 && ledger.countU == 1) {
				if (ledger.amountR.compareTo(AmountConstantsC.amortizationCapAllSlots) == 1) {
					grossSalary = grossSalary.add(AmountConstantsC.amortizationCapAllSlots);
					Amortization = AmountConstantsC.amortizationCapAllSlots;
				} else {
					grossSalary = grossSalary.add(ledger.amountR);
					Amortization = ledger.amountR;
				}
			} else {
				if (ledger.amountR.compareTo(AmountConstantsC.amortizationCap) == 1) {
					grossSalary = grossSalary.add(AmountConstantsC.amortizationCap);
					Amortization = AmountConstantsC.amortizationCap;
				} else {
					grossSalary = grossSalary.add(ledger.amountR);
					Amortization = ledger.amountR;
				}
			}
			break;
		case 2:
			if (ledger.amountR.compareTo(AmountConstantsC.amortizationCap) == 1) {
				grossSalary = grossSalary.add(AmountConstantsC.amortizationCap);
				Amortization = AmountConstantsC.amortizationCap;
			} else {
				grossSalary = grossSalary.add(ledger.amountR);
				Amortization = ledger.amountR;
			}
			break;
		default:
			break;
		}
		ledger.shareValue = Amortization;

		// With no rent entered but valueA positive, the amount is the smallest of 60000, valueA
		// less 10% of incomeSum, and 25% of incomeSum. Example: incomeSum 800000 and valueA 150000
		// give 70000 and 200000, so 60000 is used. A negative amount is taken as zero.
		if (((BigDecimal) schedule.slotThree).compareTo(BigDecimal.ZERO) == 0 && balances.valueA.compareTo(BigDecimal.ZERO) == 1) {

			BigDecimal limit = new BigDecimal("60000.00");
			BigDecimal hp = TaxUtils.scale("0.10", incomeSum);

			BigDecimal compare2 = balances.valueA.subtract(hp);
			BigDecimal compare3 = TaxUtils.scale("0.25", incomeSum);

			if (compare2.compareTo(limit) == -1) {
				limit = compare2;
			}

			if (compare3.compareTo(limit) != -1) {
				compare3 = limit;
			}
			if (compare3.compareTo(BigDecimal.ZERO) == -1) {
				compare3 = BigDecimal.ZERO;
			}
			grossSalary = grossSalary.add(compare3);
			ledger.fairValue = compare3;

		}

		// amountY is added uncapped. The fixed deduction, the three allowance amounts and
		// grossSalary then form totalExemptions.
		grossSalary = grossSalary.add(ledger.amountY);
		totalExemptions = totalExemptions.add(entertainmentDeduction).add(allowanceTotal).add(specialAllowance)
				.add(childrenAllowance).add(grossSalary);

		// taxPaid was read before the rebate branches below can replace salaryState, so its first
		// amount still comes from the Quad. That amount is subtracted from income here, while the
		// other three are subtracted from the tax at the end.
		houseLoanInterest = taxPaid.first;
		netIncome = totalIncome.subtract(totalDeductions).subtract(totalExemptions).subtract(houseLoanInterest);

		// amountL, then amountM, is taken only up to the income left. A smaller amount is
		// subtracted in full; otherwise the whole remaining income goes to carriedLossTotal and
		// netIncome becomes zero. Example: 500000 less 150000 leaves 350000. If netIncome is
		// already negative and amountL is not, it is set to zero and its negative value is added
		// to carriedLossTotal.
		if (ledger.amountL.compareTo(netIncome) == -1) {
			netIncome = netIncome.subtract(ledger.amountL);
			carriedLossTotal = carriedLossTotal.add(ledger.amountL);
		} else {
			carriedLossTotal = carriedLossTotal.add(netIncome);
			netIncome = BigDecimal.ZERO;
		}

		if (ledger.amountM.compareTo(netIncome) == -1) {
			netIncome = netIncome.subtract(ledger.amountM);
			carriedLossTotal = carriedLossTotal.add(ledger.amountM);
		} else {
			carriedLossTotal = carriedLossTotal.add(netIncome);
			netIncome = BigDecimal.ZERO;
		}

		// Both remaining claims are capped at 10% of netIncome as it stands here, before either is
		// subtracted: first amountN, then half of amountO. Example: 400000 gives a cap of 40000.
		// amountN of 25000 leaves 375000; amountO of 100000 halves to 50000, so 40000 more is
		// taken, leaving 335000.
		BigDecimal netIncome10Percent = netIncome;
		netIncome10Percent = TaxUtils.scale("0.10", netIncome10Percent);

		if (ledger.amountN.compareTo(netIncome10Percent) == 1) {
			netIncome = netIncome.subtract(netIncome10Percent);
			carriedLossTotal = carriedLossTotal.add(netIncome10Percent);
		} else {
			netIncome = netIncome.subtract(ledger.amountN);
			carriedLossTotal = carriedLossTotal.add(ledger.amountN);
		}

		BigDecimal PortionOfcurrentIncome50 = TaxUtils.scale("0.50", ledger.amountO);
		if (PortionOfcurrentIncome50.compareTo(netIncome10Percent) == 1) {
			netIncome = netIncome.subtract(netIncome10Percent);
			carriedLossTotal = carriedLossTotal.add(netIncome10Percent);
		} else {
			netIncome = netIncome.subtract(PortionOfcurrentIncome50);
			carriedLossTotal = carriedLossTotal.add(PortionOfcurrentIncome50);
		}

		// categoryIndex picks the slab method and its first limit. When isRebateEligible holds,
		// tax is computed on netIncome plus incomeForRebate, less the tax on that limit plus
		// incomeForRebate; otherwise netIncome alone is taxed. The second call passes isUpdate
		// false, so the displayed bands keep the first call's values.
		if (details.categoryIndex == 0) {

			if (isRebateEligible(AmountConstantsC.exemptLimitGroup0)) {
				taxOnIncome = computeSlabTax250(netIncome.add(incomeForRebate), true);
				taxOnCeiling = computeSlabTax250(AmountConstantsC.exemptLimitGroup0.add(incomeForRebate), false);
				taxPayable = taxOnIncome.subtract(taxOnCeiling);
				// salaryState now holds the BigDecimal tax. The tax-paid amounts used later come
				// from the local taxPaid, not from this field.
				salaryState = taxPayable;
			} else {
				taxOnIncome = computeSlabTax250(netIncome, true);
				taxPayable = taxOnIncome;
			}

			// The order matters. applyRebate acts on slab tax only; computeSavingsDeductions then
			// adds the special-rate taxes; computeSurcharge scales that combined tax; computeCess
			// needs the surcharge.
			applyRebate();
			computeSavingsDeductions();
			computeSurcharge();
			computeCess();
		} else if (details.categoryIndex == 1) {
			if (isRebateEligible(AmountConstantsC.exemptLimitGroup1)) {
				taxOnIncome = computeSlabTax300(netIncome.add(incomeForRebate), true);
				taxOnCeiling = computeSlabTax300(AmountConstantsC.exemptLimitGroup1.add(incomeForRebate), false);
				taxPayable = taxOnIncome.subtract(taxOnCeiling);
				salaryState = taxPayable;
			} else {
				taxPayable = computeSlabTax300(netIncome, true);
			}
			applyRebate();
			computeSavingsDeductions();
			computeSurcharge();
			computeCess();
		} else if (details.categoryIndex == 2) {

			// Category 2 skips applyRebate. A categoryIndex other than 0, 1 or 2 runs none of
			// these branches, leaving taxPayable, surcharge and cess unchanged.
			if (isRebateEligible(AmountConstantsC.middleSlabLimit)) {
				taxOnIncome = computeSlabTax500(netIncome.add(incomeForRebate), true);
				taxOnCeiling = computeSlabTax500(AmountConstantsC.middleSlabLimit.add(incomeForRebate), false);
				taxPayable = taxOnIncome.subtract(taxOnCeiling);
				salaryState = taxPayable;
			} else {
				taxPayable = computeSlabTax500(netIncome, true);
			}
			computeSavingsDeductions();
			computeSurcharge();
			computeCess();

		}

		// Surcharge and cess are added only here, after the helper methods have used taxPayable
		// without them. The Quad's second, third and fourth amounts are then subtracted.
		taxPayable = taxPayable.add(surcharge).add(cess);
		pensionDeduction = taxPaid.second.add(taxPaid.third).add(taxPaid.fourth);
		taxPayable = taxPayable.subtract(pensionDeduction);

		// A negative balance becomes refundDue and the payable is set to zero, so after a single
		// run at most one of the two is positive.
		if (taxPayable.compareTo(BigDecimal.ZERO) == -1) {
			refundDue = TaxUtils.scale("-1", taxPayable);
			taxPayable = BigDecimal.ZERO;
		}

		// The summary has four numbered paragraphs separated by blank lines. The first gives the
		// refund or the amount due; the rest give the rental, short-term and long-term losses
		// carried forward, with a fixed sentence whenever an amount is zero.
		if (refundDue.compareTo(BigDecimal.ZERO) == 1) {
			StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
			summaryText = TaxUtils.appendAmount(refundDue, builder, "\n\n");
		} else {
			StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
			summaryText = TaxUtils.appendAmount(taxPayable, builder, "\n\n");
		}

		if (rentalLossCarry.compareTo(BigDecimal.ZERO) == 0) {
			summaryText = StringUtil.concat(summaryText,
					"2) You don't have any Rental Property Income Loss to be carried forward for next financial years. \n\n");
		} else {
			StringBuilder builder = StringUtil.builderOf(summaryText, "2) You have Rental Property Income loss of Rs. ");
			summaryText = TaxUtils.appendAmount(rentalLossCarry, builder,
					" to be carried forward for next financial years. \n\n");
		}

		if (shortTermLossCarry.compareTo(BigDecimal.ZERO) == 0) {
			summaryText = StringUtil.concat(summaryText,
					"3) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
		} else {
			StringBuilder builder = StringUtil.builderOf(summaryText, "3) You have Short Term Capital Loss (STCL) of Rs. ");
			summaryText = TaxUtils.appendAmount(shortTermLossCarry, builder,
					" to be carried forward for next financial years. \n\n");
		}

		if (longTermLossCarry.compareTo(BigDecimal.ZERO) == 0) {
			summaryText = StringUtil.concat(summaryText,
					"4) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
		} else {
			StringBuilder builder = StringUtil.builderOf(summaryText, "4) You have Long Term Capital Loss (LTCL) of Rs. ");
			summaryText = TaxUtils.appendAmount(longTermLossCarry, builder,
					" to be carried forward for next financial years.");
		}
	}

	/**
	 * Compute surcharge.
	 */
	public void computeSurcharge() {

		// The surcharge rate is chosen by comparing netIncome with four rising limits: none up to
		// surchargeLimit1, then 0.10, 0.15, 0.25 and 0.37 of taxPayable. A netIncome exactly at a
		// limit falls into the lower band; for example, netIncome equal to surchargeLimit2 still
		// gets 0.10. taxPayable here already includes the special-rate taxes.
		if (netIncome.compareTo(AmountConstantsC.surchargeLimit1) != 1) {
			surcharge = BigDecimal.ZERO;
		} else if (netIncome.compareTo(AmountConstantsC.surchargeLimit1) == 1
				&& netIncome.compareTo(AmountConstantsC.surchargeLimit2) != 1) { // 0.10
			surcharge = TaxUtils.scale("0.10", taxPayable);
		} else if (netIncome.compareTo(AmountConstantsC.surchargeLimit2) == 1
				&& netIncome.compareTo(AmountConstantsC.surchargeLimit3) != 1) { // 0.15
			surcharge = TaxUtils.scale("0.15", taxPayable);
		} else if (netIncome.compareTo(AmountConstantsC.surchargeLimit3) == 1
				&& netIncome.compareTo(AmountConstantsC.surchargeLimit4) != 1) { // 0.25
			surcharge = TaxUtils.scale("0.25", taxPayable);
		} else if (netIncome.compareTo(AmountConstantsC.surchargeLimit4) == 1) { // 0.37
			surcharge = TaxUtils.scale("0.37", taxPayable);
		}
	}

	/**
	 * Apply rebate.
	 */
	public void applyRebate() {

		// Applies only when netIncome is positive and at most rebateIncomeLimit; otherwise surplus
		// and taxPayable stay as they were. surplus records the rebate actually used: rebateAmount
		// in full when the tax is larger, else the tax itself. Example: a rebate of 5000 against a
		// tax of 3000 sets surplus to 3000 and taxPayable to zero.
		if (netIncome.compareTo(BigDecimal.ZERO) == 1
				&& netIncome.compareTo(AmountConstantsC.rebateIncomeLimit) != 1) {
			surplus = AmountConstantsC.rebateAmount;
			if (taxPayable.compareTo(surplus) == 1) {
				taxPayable = taxPayable.subtract(surplus);
			} else {
				surplus = taxPayable;
				taxPayable = BigDecimal.ZERO;
			}
		}
	}

	/**
	 * FY 2020-21 (TaxReportTask3) hands over its screens' records: salary as Schedule3 (ten parts),
	 * house property as Quad, other sources as Yield and other deductions as BalanceSheet, whose
	 * last three columns are professional tax, TDS and other deductions (that year has no tax
	 * paid screen). They are put into the records of the later years that computeTaxSummary reads.
	 */
	private void takeFy2021Records() {
		// Records already in the later layout are left as they are, so in that case the method has
		// no effect.
		if (!(income instanceof Schedule3)) {
			return;
		}
		Schedule3 pay = (Schedule3) income;
		SnapshotHolder salaryParts = new SnapshotHolder(3);
		salaryParts.slotOne = pay.termA;
		salaryParts.slotTwo = pay.termB;
		salaryParts.slotThree = pay.termC;
		salaryParts.slotFour = pay.termD;
		salaryParts.slotFive = pay.termE;
		salaryParts.slotSix = pay.termF;
		salaryParts.slotSeven = pay.termG;
		salaryParts.slotEight = pay.termH;
		salaryParts.slotNine = pay.termI;
		// Slots ten and eleven are given zero because no term fills them here. That lets the
		// twelve-slot sum in computeTaxSummary add them.
		salaryParts.slotTen = BigDecimal.ZERO;
		salaryParts.slotEleven = BigDecimal.ZERO;
		salaryParts.slotTwelve = pay.termJ;
		income = salaryParts;
		Quad house = (Quad) salary;
		// Only tierOne, tierTwo and tierFour are copied; those are the three fields
		// computeTaxSummary reads from DiscountTiers.
		DiscountTiers property = new DiscountTiers(5);
		property.tierOne = house.first;
		property.tierTwo = house.second;
		property.tierFour = house.fourth;
		salary = property;
		Yield sources = (Yield) savings;
		// amountE receives the tax field and amountF the other field. computeTaxSummary adds
		// amountA, amountB, amountC and amountE to income, and taxes amountF at 0.30.
		ComputedAmounts other = new ComputedAmounts(2);
		other.amountA = sources.principal;
		other.amountB = sources.interest;
		other.amountC = sources.fees;
		other.amountF = sources.other;
		other.amountE = sources.tax;
		savings = other;
		BalanceSheet sheet = (BalanceSheet) deductions;
		// Every Ledger2 field that computeTaxSummary and addProfessionalTaxDeduction read is
		// copied from the balance sheet here.
		Ledger2 ledger = new Ledger2(4);
		ledger.openingBalance = sheet.assets;
		ledger.closingBalance = sheet.liabilities;
		ledger.netBalance = sheet.equity;
		ledger.countD = sheet.yearCount;
		ledger.countE = sheet.monthCount;
		ledger.countF = sheet.dayCount;
		ledger.countG = sheet.weekCount;
		ledger.amountH = sheet.openingCash;
		ledger.amountI = sheet.closingCash;
		ledger.amountL = sheet.receivables;
		ledger.amountM = sheet.payables;
		ledger.amountN = sheet.inventory;
		ledger.amountO = sheet.prepaid;
		ledger.amountP = sheet.accrued;
		ledger.amountQ = sheet.depreciation;
		ledger.amountR = sheet.amortization;
		ledger.scale = sheet.precision;
		ledger.countS = sheet.slotA;
		ledger.countT = sheet.slotB;
		ledger.countU = sheet.slotC;
		ledger.countV = sheet.slotD;
		ledger.countW = sheet.slotE;
		ledger.countJ = sheet.periodCount;
		ledger.amountK = sheet.reserveCash;
		ledger.amountY = sheet.retained;
		deductions = ledger;
		// The tax-paid Quad is rebuilt from goodwill and provision. computeTaxSummary subtracts
		// first from income and second from tax; third and fourth are zero.
		Quad paid = new Quad(5);
		paid.first = sheet.goodwill;
		paid.second = sheet.provision;
		paid.third = BigDecimal.ZERO;
		paid.fourth = BigDecimal.ZERO;
		salaryState = paid;
	}

	/**
	 * Adds the professional tax deduction.
	 */
	public void addProfessionalTaxDeduction() {
		// amountP is added to grossSalary up to accruedCap, and the allowed amount is stored in
		// bookValue. This casts the deductions field, so that field must already hold a Ledger2.
		Ledger2 ledger = (Ledger2) deductions;
		if (ledger.amountP.compareTo(AmountConstantsC.accruedCap) == 1) {
			grossSalary = grossSalary.add(AmountConstantsC.accruedCap);
			ledger.bookValue = AmountConstantsC.accruedCap;
		} else {
			grossSalary = grossSalary.add(ledger.amountP);
			ledger.bookValue = ledger.amountP;
		}
	}

	/**
	 * Computes the slab tax for the first slab category.
	 *
	 * @param rawNetIncome the raw net income
	 * @param isUpdate     whether the slab fields and labels are updated
	 * @return the tax on the income
	 */
	public BigDecimal computeSlabTax250(BigDecimal rawNetIncome, boolean isUpdate) {

		BigDecimal zero = BigDecimal.ZERO;
		BigDecimal slab1 = AmountConstantsC.exemptLimitGroup0;

		// When the income does not exceed the first limit, the unused part of that limit is spent
		// on the special-rate gain pools through offsetCarryForward. This changes the gain fields
		// even when isUpdate is false.
		if (rawNetIncome.compareTo(slab1) != 1) {
			offsetCarryForward(slab1);
		}

		BigDecimal slab2;
		BigDecimal lowerSlab;
		// Band widths are built in stages and reassigned by the later checks. Example with limits
		// 250000, 500000 and 1000000 and income 700000: this check fails; the middle check sets
		// middleSlab to 200000 and slab2 to 250000; the upper check fails, so slab1 is 250000 and
		// slab3 is 200000.
		if (rawNetIncome.compareTo(slab1) == 1
				&& rawNetIncome.compareTo(AmountConstantsC.middleSlabLimit) != 1) {
			slab2 = rawNetIncome.subtract(slab1);
			lowerSlab = slab1;
		} else {
			slab2 = zero;
			lowerSlab = slab2;
		}

		BigDecimal slab3 = AmountConstantsC.middleSlabLimit;
		BigDecimal middleSlab;
		if (rawNetIncome.compareTo(slab3) == 1
				&& rawNetIncome.compareTo(AmountConstantsC.upperSlabLimit) != 1) {
			middleSlab = rawNetIncome.subtract(slab3);
			lowerSlab = slab1;
			slab2 = lowerSlab;
		} else {
			middleSlab = zero;
		}

		BigDecimal upperLimit = AmountConstantsC.upperSlabLimit;
		BigDecimal slab4;
		// Above the upper limit, slab3 keeps middleSlabLimit as its width and slab2 takes the
		// first limit. With the example limits, income 1200000 gives bands of 250000, 250000,
		// 500000 and 200000 at rates one to four.
		if (rawNetIncome.compareTo(upperLimit) == 1) {
			slab4 = rawNetIncome.subtract(upperLimit);
			slab2 = slab1;
		} else {
			slab4 = zero;
			// At or below the upper limit, slab1 and slab3 take the widths found by the earlier
			// checks. For income at or below the first limit, all four widths end at zero, so the
			// tax is zero.
			slab3 = middleSlab;
			slab1 = lowerSlab;
		}

		BigDecimal slab1TaxCompute = slab1.multiply(AmountConstantsC.rateSlab1);
		BigDecimal slab2TaxCompute = slab2.multiply(AmountConstantsC.rateSlab2);
		BigDecimal slab3TaxCompute = slab3.multiply(AmountConstantsC.rateSlab3);
		BigDecimal slab4TaxCompute = slab4.multiply(AmountConstantsC.rateSlab4);

		BigDecimal taxOnIncome = TaxUtils.sum(zero, slab1TaxCompute, slab2TaxCompute, slab3TaxCompute,
				slab4TaxCompute);

		// With isUpdate false only the return value is produced, and the displayed bands keep
		// their earlier values. The labels are fixed text and do not follow the constants.
		if (isUpdate) {
			this.slab1Tax = slab1TaxCompute;
			this.slab1Label = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";
			this.slab2Tax = slab2TaxCompute;
			this.slab2Label = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";
			this.slab3Tax = slab3TaxCompute;
			this.slab3Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			this.slab4Tax = slab4TaxCompute;
			this.slab4Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxOnIncome;
	}

	/**
	 * Computes the slab tax for the second slab category.
	 *
	 * @param rawNetIncome the raw net income
	 * @param isUpdate     whether the slab fields and labels are updated
	 * @return the tax on the income
	 */
	public BigDecimal computeSlabTax300(BigDecimal rawNetIncome, boolean isUpdate) {

		BigDecimal zero = BigDecimal.ZERO;
		BigDecimal slab1 = AmountConstantsC.exemptLimitGroup1;

		// Uses the same staging as computeSlabTax250, but above middleSlabLimit the second band is
		// the fixed secondSlabWidth instead of the first limit. With a first limit of 300000,
		// income 700000 gives bands of 300000, secondSlabWidth and 200000.
		if (rawNetIncome.compareTo(slab1) != 1) {
			offsetCarryForward(slab1);
		}

		BigDecimal slab2;
		BigDecimal lowerSlab;
		if (rawNetIncome.compareTo(slab1) == 1
				&& rawNetIncome.compareTo(AmountConstantsC.middleSlabLimit) != 1) {
			slab2 = rawNetIncome.subtract(slab1);
			lowerSlab = slab1;
		} else {
			slab2 = zero;
			lowerSlab = slab2;
		}

		BigDecimal slab3 = AmountConstantsC.middleSlabLimit;
		BigDecimal middleSlab;
		if (rawNetIncome.compareTo(slab3) == 1
				&& rawNetIncome.compareTo(AmountConstantsC.upperSlabLimit) != 1) {
			slab2 = AmountConstantsC.secondSlabWidth;
			middleSlab = rawNetIncome.subtract(slab3);
			lowerSlab = slab1;
		} else {
			middleSlab = zero;
		}

		BigDecimal upperLimit = AmountConstantsC.upperSlabLimit;
		BigDecimal slab4;
		// Above upperSlabLimit, slab1 keeps exemptLimitGroup1 and slab3 keeps middleSlabLimit as
		// their widths.
		if (rawNetIncome.compareTo(upperLimit) == 1) {
			slab2 = AmountConstantsC.secondSlabWidth;
			slab4 = rawNetIncome.subtract(upperLimit);
		} else {
			slab4 = zero;
			slab1 = lowerSlab;
			slab3 = middleSlab;
		}

		BigDecimal slab1TaxCompute = slab1.multiply(AmountConstantsC.rateSlab1);
		BigDecimal slab2TaxCompute = slab2.multiply(AmountConstantsC.rateSlab2);
		BigDecimal slab3TaxCompute = slab3.multiply(AmountConstantsC.rateSlab3);
		BigDecimal slab4TaxCompute = slab4.multiply(AmountConstantsC.rateSlab4);

		BigDecimal taxOnIncome = TaxUtils.sum(zero, slab1TaxCompute, slab2TaxCompute, slab3TaxCompute,
				slab4TaxCompute);

		if (isUpdate) {
			this.slab1Tax = slab1TaxCompute;
			this.slab1Label = "0% tax from \nRs. 0 to Rs. 3 Lakhs";
			this.slab2Tax = slab2TaxCompute;
			this.slab2Label = "5% tax from \nRs. 3 Lakhs to Rs. 5 Lakhs";
			this.slab3Tax = slab3TaxCompute;
			this.slab3Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			this.slab4Tax = slab4TaxCompute;
			this.slab4Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxOnIncome;
	}

	/**
	 * Computes the slab tax for the third slab category.
	 *
	 * @param rawNetIncome the raw net income
	 * @param isUpdate     whether the slab fields and labels are updated
	 * @return the tax on the income
	 */
	public BigDecimal computeSlabTax500(BigDecimal rawNetIncome, boolean isUpdate) {

		BigDecimal zero = BigDecimal.ZERO;
		BigDecimal slab1 = AmountConstantsC.middleSlabLimit;

		// Builds only three bands: middleSlabLimit at rateSlab1, the next band at rateSlab3, and
		// the part above upperSlabLimit at rateSlab4; rateSlab2 is not used. With limits of 500000
		// and 1000000, income 700000 gives 500000 and 200000, and income 1200000 gives 500000,
		// 500000 and 200000.
		if (rawNetIncome.compareTo(slab1) != 1) {
			offsetCarryForward(slab1);
		}

		BigDecimal slab2;
		BigDecimal lowerSlab;
		if (rawNetIncome.compareTo(slab1) == 1
				&& rawNetIncome.compareTo(AmountConstantsC.upperSlabLimit) != 1) {
			slab2 = rawNetIncome.subtract(slab1);
			lowerSlab = slab1;
		} else {
			slab2 = zero;
			lowerSlab = slab2;
		}

		BigDecimal upperLimit = AmountConstantsC.upperSlabLimit;
		BigDecimal slab3;
		if (rawNetIncome.compareTo(upperLimit) == 1) {
			slab3 = rawNetIncome.subtract(upperLimit);
			slab2 = slab1;
		} else {
			slab3 = zero;
			slab1 = lowerSlab;
		}

		BigDecimal slab1TaxCompute = slab1.multiply(AmountConstantsC.rateSlab1);
		BigDecimal slab2TaxCompute = slab2.multiply(AmountConstantsC.rateSlab3);
		BigDecimal slab3TaxCompute = slab3.multiply(AmountConstantsC.rateSlab4);

		BigDecimal taxOnIncome = zero.add(slab1TaxCompute).add(slab2TaxCompute).add(slab3TaxCompute);

		// Only three bands are set, so slab4Tax and slab4Label keep whatever they held before.
		if (isUpdate) {
			this.slab1Tax = slab1TaxCompute;
			this.slab1Label = "0% tax from \nRs. 0 to Rs. 5 Lakhs";
			this.slab2Tax = slab2TaxCompute;
			this.slab2Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			this.slab3Tax = slab3TaxCompute;
			this.slab3Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxOnIncome;
	}

	/**
	 * Checks if is rebate eligible.
	 *
	 * @param rebateBracket the rebate bracket
	 * @return true, if is rebate eligible
	 */
	public boolean isRebateEligible(BigDecimal rebateBracket) {
		// Both tests are strict, so an amount equal to either bound gives false. totalIncome is
		// the figure before deductions and exemptions, not netIncome.
		return (incomeForRebate.compareTo(AmountConstantsC.otherIncomeThreshold) == 1)
				&& (totalIncome.compareTo(rebateBracket) == 1);
	}

	/**
	 * Instantiates a tax calculator without initialising its fields.
	 *
	 * @param unused not used
	 */
	public TaxCalculator(int unused) {
	}

    /**
     * The fields from here to the end of this block serve computeTaxForRegime. The object-typed
     * ones are its inputs and are null until a caller sets them; the amounts and labels are its
     * outputs and start at zero or empty, so anything a run leaves unset reads as zero.
     */
    public java.math.BigDecimal RateUtils = java.math.BigDecimal.ZERO;
    public String TextJoin = "";
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal advanceTax = java.math.BigDecimal.ZERO;
    public Object agricultureDetails;
    public java.math.BigDecimal agricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsDeductions = java.math.BigDecimal.ZERO;
    public Object businessDetails;
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    public java.util.ArrayList capitalGains = new java.util.ArrayList<>();
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal chapterVIADeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenHostelExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTax = java.math.BigDecimal.ZERO;
    public Object deductionDetails;
    public java.math.BigDecimal deductionLimitBasic = java.math.BigDecimal.ZERO;
    /**
     * The salary input for computeTaxForRegime, passed to OldRegimeRules.takeSalary.
     */
    public SnapshotHolder deductionSummary;
    public java.math.BigDecimal deductionTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deductionsOther = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal dividendIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donationsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal excessLtcgTax = java.math.BigDecimal.ZERO;
    public Object exemptionDetails;
    public String fiveBandLabel = "";
    public java.math.BigDecimal fiveBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal housePropertyLoss = java.math.BigDecimal.ZERO;
    /**
     * Read for the rent, LTA, children and uniform claims, then written back with the HRA limit
     * label and amounts, so it must be set before computeTaxForRegime runs.
     */
    public Balances hraDetails;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeAfterStandard = java.math.BigDecimal.ZERO;
    public Totals3 incomeSummary;
    public java.math.BigDecimal interestIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestLimitA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestLimitB = java.math.BigDecimal.ZERO;
    /**
     * The agriculture record for computeTaxForRegime. It must be a Pair2 or a Bounds2, because
     * netIncomeOf casts it.
     */
    public Object interestSummary;
    public java.math.BigDecimal lanvaRaTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lanvaRaTax15 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lanvaRaTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossPool = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossSetOff = java.math.BigDecimal.ZERO;
    /**
     * The business record for computeTaxForRegime. It must be a Pair2 or a Bounds2, because
     * netIncomeOf casts it.
     */
    public Object lossSummary;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lowerSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltaExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAmount10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAmount20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTaxBase = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeductions = java.math.BigDecimal.ZERO;
    public Object otherDeductionDetails;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherDeductionsTotal = java.math.BigDecimal.ZERO;
    /**
     * Passed to OldRegimeRules.takeInputs together with regimeOptions, incomeSummary,
     * taxDeductions and taxPaidDetails.
     */
    public YearlyTotals otherIncomeDetails;
    public Object otherSources;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public Object personalDetails;
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal professionalTaxCapped = java.math.BigDecimal.ZERO;
    public Object propertyDetails;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebate87A = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebateAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refundAmount = java.math.BigDecimal.ZERO;
    public PersonalDetails regimeOptions;
    public Object rentalLoss;
    public java.math.BigDecimal rentalPropertyLoss = java.math.BigDecimal.ZERO;
    /**
     * Cast to DiscountTiers by computeTaxForRegime, so any other type fails there.
     */
    public Object salaryDetails;
    public java.math.BigDecimal section80CDeduction = java.math.BigDecimal.ZERO;
    public Object section80CDetails;
    public java.math.BigDecimal section80DDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80EDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80GDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80TTADeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section89Relief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfAssessmentTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal setOffTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGainsA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossPool = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossSetOff = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal standardDeductionAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax = java.math.BigDecimal.ZERO;
    public String summary = "";
    public java.math.BigDecimal taxAfterAgriculture = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxDeductedAtSource = java.math.BigDecimal.ZERO;
    public Ledger2 taxDeductions;
    public java.math.BigDecimal taxDifference = java.math.BigDecimal.ZERO;
    public Quad taxPaidDetails;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableIncome = java.math.BigDecimal.ZERO;
    public Object taxesPaid;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsOnOtherIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsPaid = java.math.BigDecimal.ZERO;
    public String thirtyBandLabel = "";
    public java.math.BigDecimal thirtyBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExempt = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalLanvaRaTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    public String twentyBandLabel = "";
    public java.math.BigDecimal twentyBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal uniformExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal upperSlabTax = java.math.BigDecimal.ZERO;
    public String zeroBandLabel = "";
    public java.math.BigDecimal zeroBandTax = java.math.BigDecimal.ZERO;

    /**
     * FY 2024-25 old regime (listeners.IncomeTax2025ReportTask), also FY 2022-23's (report3.IncomeTaxFY2023ReportTask, whose
     * business and agriculture records are Pair2 and Bounds2 and whose sales are Period2): reads the
     * input holders set on regimeOptions,
     * deductionSummary (salary), salaryDetails (house property), transactions (capital gains),
     * lossSummary (business), interestSummary (agriculture), otherIncomeDetails, hraDetails
     * (exemption claims), incomeSummary (80C), taxDeductions (other deductions) and taxPaidDetails,
     * and fills the result fields the FY 2024-25 report pages print.
     */
    public void computeTaxForRegime() {
        // The typed inputs are read into locals. salaryDetails is cast here, so a value that is
        // not a DiscountTiers fails before any computation.
        SnapshotHolder salary = deductionSummary;
        DiscountTiers property = (DiscountTiers) salaryDetails;
        YearlyTotals other = otherIncomeDetails;
        Totals3 c80 = incomeSummary;
        Ledger2 others = taxDeductions;
        tax.OldRegimeRules rules = new tax.OldRegimeRules();
        rules.takeInputs(regimeOptions, other, c80, others, taxPaidDetails);
        rules.takeSalary(salary);
        // The four claim amounts of hraDetails go in directly. takeProperty and the two
        // netIncomeOf results complete the inputs before compute runs.
        rules.rentPaid = hraDetails.valueA;
        rules.ltaSpent = hraDetails.valueB;
        rules.childrenExpenses = hraDetails.valueC;
        rules.uniformExpenses = hraDetails.valueD;
        rules.takeProperty(property);
        rules.businessIncome = netIncomeOf(lossSummary);
        rules.agricultureIncome = netIncomeOf(interestSummary);

        // Capital gains, pooled as the FY 2024-25 new regime pools them
        BigDecimal slabGains = BigDecimal.ZERO, at15 = BigDecimal.ZERO, at20 = BigDecimal.ZERO, at10 = BigDecimal.ZERO,
                equity = BigDecimal.ZERO, stLoss = BigDecimal.ZERO, ltLoss = BigDecimal.ZERO;
        String[] labels = LanvaRaConstants.gainLossLabels;
        // Each sale is run through its calculator first, then sorted into a pool by gain type and
        // asset category. Unlike computeTaxSummary, the gain-type tests here are chained, so a
        // record lands in at most one pool.
        for (Object item : transactions) {
            // FY 2024-25 stores a sale as Snapshot4, FY 2022-23 as Period2
            String gainType;
            BigDecimal gainAmount;
            int category;
            boolean indexed;
            if (item instanceof Period2) {
                Period2 sale = (Period2) item;
                new tax.GainCalculator(1).applyPeriod(sale);
                gainType = sale.gainType;
                gainAmount = sale.gainAmount;
                category = sale.assetTypeIndex;
                indexed = sale.indexed;
            } else {
                Snapshot4 gain = (Snapshot4) item;
                new tax.LanvaRaCalculator().calculate(gain);
                gainType = gain.gainType;
                gainAmount = gain.taxableGain;
                category = gain.assetTypeIndex;
                indexed = gain.indexed;
            }
            // Short-term gains of categories 3 to 7 are taxed at slab rates through
            // rules.slabGains; categories 0 to 2 go to the 0.15 pool. Any other category adds
            // nothing.
            if (gainType.equals("Short Term - " + labels[0])) {
                if (category >= 3 && category <= 7) {
                    slabGains = slabGains.add(gainAmount);
                } else if (category >= 0 && category <= 2) {
                    at15 = at15.add(gainAmount);
                }
            } else if (gainType.equals("Long Term - " + labels[0])) {
                // Category 7 goes to at20 when indexed and falls through to at10 otherwise;
                // categories 0 and 2 go to the equity pool.
                if (category == 1 || category == 3 || category == 4 || category == 5 || (category == 7 && indexed)) {
                    at20 = at20.add(gainAmount);
                } else if (category == 6 || category == 7) {
                    at10 = at10.add(gainAmount);
                } else if (category == 0 || category == 2) {
                    equity = equity.add(gainAmount);
                }
            } else if (gainType.equals("Short Term - " + labels[1])) {
                stLoss = stLoss.add(gainAmount);
            } else if (gainType.equals("Long Term - " + labels[1])) {
                ltLoss = ltLoss.add(gainAmount);
            }
        }
        // Losses (negative) are set off against the long-term pools, short-term loss also against STCG
        BigDecimal[] pools = {at20, at10, equity};
        ltLoss = tax.OldRegimeRules.setOff(pools, ltLoss);
        BigDecimal[] stPools = {pools[0], at15, pools[1], pools[2]};
        stLoss = tax.OldRegimeRules.setOff(stPools, stLoss);
        // The pools are read back from stPools, so any change setOff made to the array reaches the
        // tax lines below.
        at20 = stPools[0];
        at15 = stPools[1];
        at10 = stPools[2];
        equity = stPools[3];
        rules.slabGains = slabGains;
        // Each special-rate pool is taxed at its rate. equity is taxed only above lowThreshold, at
        // lowRateTier, as in computeSavingsDeductions. The four taxes go to rules as one
        // specialRateTax.
        lanvaRaTax15 = MoneyMath.applyRate("0.15", at15);
        lanvaRaTax20 = MoneyMath.applyRate("0.20", at20);
        lanvaRaTax10 = MoneyMath.applyRate("0.10", at10);
        excessLtcgTax = equity.compareTo(LanvaRaConstants.lowThreshold) == 1
                ? equity.subtract(LanvaRaConstants.lowThreshold).multiply(LanvaRaConstants.lowRateTier) : BigDecimal.ZERO;
        rules.specialRateTax = lanvaRaTax15.add(lanvaRaTax20).add(lanvaRaTax10).add(excessLtcgTax);
        // Every input above must be set before compute runs; the assignments that follow only read
        // its results.
        rules.compute();

        // The copy is by position, not by name: each field gets the rules value on its right. For
        // example, interestIncome holds the business income and section80DDeduction the LTA
        // exemption, so code that reads these fields must follow this mapping.
        salaryIncome = rules.salaryTotal;
        incomeAfterStandard = rules.propertyIncome;
        standardDeductionAmount = rules.propertyStandardDeduction;
        housePropertyLoss = rules.propertyLoss;
        shortTermIncome = slabGains;
        interestIncome = rules.businessIncome;
        dividendIncome = rules.agricultureIncome;
        otherSourcesIncome = rules.otherSources;
        grossIncome = rules.totalIncome;
        deductionLimitBasic = rules.hraExemption;
        section80DDeduction = rules.ltaExemption;
        section80GDeduction = rules.childrenExemption;
        section80EDeduction = rules.uniformExemption;
        section80TTADeduction = rules.conveyanceExemption.add(rules.transportExemption);
        chapterVIADeductions = rules.totalExemption;
        // hraDetails gets the HRA limit label and amounts back, the same way computeTaxSummary
        // fills its Balances record.
        hraDetails.code = rules.hraLimitLabel;
        hraDetails.valueF = rules.hraLimit;
        hraDetails.valueG = rules.rentMinusTenPercent;
        standardDeduction = rules.standardDeduction;
        deductionsOther = rules.deduction80c;
        grossExemptions = rules.npsDeduction.add(rules.apsDeduction);
        deductionTotal = rules.otherDeductions;
        totalExempt = rules.totalDeductions;
        taxDeductedAtSource = rules.professionalTax;
        setOffTotal = rules.donations;
        taxableIncome = rules.netTaxableIncome;
        zeroBandLabel = rules.slabLabels[0];
        zeroBandTax = rules.slabTaxes[0];
        fiveBandLabel = rules.slabLabels[1];
        fiveBandTax = rules.slabTaxes[1];
        twentyBandLabel = rules.slabLabels[2];
        twentyBandTax = rules.slabTaxes[2];
        thirtyBandLabel = rules.slabLabels[3];
        thirtyBandTax = rules.slabTaxes[3];
        upperSlabTax = rules.slabTax;
        lowerSlabTax = rules.agricultureExemption;
        taxDifference = rules.taxAfterAgriculture;
        rebateAmount = rules.rebate;
        shortTermGainsA = at15;
        longTermGainsB = at20;
        longTermGainsA = at10;
        longTermGainsD = equity;
        interestLimitA = rules.lotteryTax;
        interestLimitB = rules.cryptoTax;
        totalLanvaRaTax = rules.additionalTaxes;
        slabTax = rules.surcharge;
        educationCess = rules.cess;
        advanceTax = rules.tdsPaid;
        selfAssessmentTax = rules.otherTaxesPaid;
        tdsOnOtherIncome = rules.relief89;
        refundAmount = rules.refund;
        taxPayable = rules.taxPayable;
        shortTermLossCarried = stLoss;
        longTermLossCarried = ltLoss;
        // rules builds the summary text from the losses left after set-off.
        summaryText = rules.summaryText(stLoss, ltLoss);
    }

    /** Income less expenses of a business or agriculture record, held as Bounds2 or Pair2. */
    private static BigDecimal netIncomeOf(Object record) {
        // A Pair2 gives minValue less maxValue; anything else is cast to Bounds2. Another type
        // throws ClassCastException, and null throws NullPointerException on the field read.
        if (record instanceof Pair2) {
            return ((Pair2) record).minValue.subtract(((Pair2) record).maxValue);
        }
        return ((Bounds2) record).lower.subtract(((Bounds2) record).upper);
    }

    // Result fields IncomeTax2027ClickListener starts at zero or empty before IncomeTax2027ReportTask runs.
    public java.math.BigDecimal advanceTaxPaid = java.math.BigDecimal.ZERO;
    public String ageGroupText = "";
    public java.math.BigDecimal agriculturalIncomeTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agriculturalRateTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal averageTaxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal basicExemptionLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal businessProfit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deductionOthersTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal effectiveTaxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal exemptionsTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fee234f = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeForRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234a = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234b = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netPayable = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherSourcesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal partialIntegrationTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyIncomeTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refund = java.math.BigDecimal.ZERO;
    public String regimeLabel = "";
    public java.math.BigDecimal reliefUnder89 = java.math.BigDecimal.ZERO;
    public String resultMessage = "";
    public java.math.BigDecimal roundedTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfAssessmentTaxPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGainsTax = java.math.BigDecimal.ZERO;
    public String slabDetails = "";
    public java.math.BigDecimal specialRateTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal surchargeAfterRelief = java.math.BigDecimal.ZERO;
    public String surchargeDetails = "";
    public java.math.BigDecimal taxAfterRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxBeforeRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tcsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxPaid = java.math.BigDecimal.ZERO;
}
