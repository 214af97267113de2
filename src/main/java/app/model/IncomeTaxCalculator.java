/*
 * Computes an income tax amount due or a refund, plus a four-point text report, from input sheets
 * and records placed in public fields. The caller fills the Object sheet fields and entries with
 * the types calculate casts them to, gives the BigDecimal accumulators starting values, then calls
 * calculate. calculate totals income, caps exemptions and deductions, and sets off losses and
 * allowances to reach taxableIncome. It then picks a slab method by the profile's categoryIndex.
 * The slab methods and the rebate, gains, surcharge and cess steps all read and overwrite shared
 * fields, so their call order shapes the result.
 */
package app.model;

import app.finance.AmountConstantsB;
import app.finance.AmountConstantsE;
import app.finance.LanvaRaConstants;
import app.finance.ThresholdTable;
import java.math.BigDecimal;
import java.util.ArrayList;
import tax.LoanCalculator;
import tax.TaxUtils;
import text.StringUtil;
import money.MoneyMath;

/**
 * All intermediate results live in public mutable fields, so one instance holds one calculation.
 * Many of them, such as salaryIncome, taxOnGains, grossIncome and chapterDeductions, are added to
 * rather than assigned. Calling calculate twice on the same instance therefore adds the second run
 * onto the first run's totals.
 */
public final class IncomeTaxCalculator {
	// This is the income tax calculator: it follows all the steps of the calculation and
	// holds all the variables needed across these steps.

	public BigDecimal salaryIncome;
	/**
	 * Sum of salaryIncome, netRentalIncome, shortTermSlabIncome, rentalIncome and salaryTotal from
	 * Step 6. otherSourcesIncome is not part of it; it reaches the taxed amount only in the
	 * isRebateEligible branch of the category switch.
	 */
	public BigDecimal grossIncome;
	/**
	 * Taxable gain of short-term records with pageCount 3 to 7. Because it is added to
	 * grossIncome, it is taxed at the slab rates rather than at a special rate.
	 */
	public BigDecimal shortTermSlabIncome;
	public BigDecimal shortTermTax15;
	/**
	 * Sum of the Step 7 exemption caps (deductionCap, interestCap, medicalCap, section80eCap and
	 * otherDeduction), which Step 13 subtracts from grossIncome.
	 */
	public BigDecimal totalIncome;
	/**
	 * Accumulates the three special-rate taxes, stcgExcessTax and deductionBase in
	 * computeCapitalGainsTax before that total joins taxPayable. Since it is added to, it must
	 * start at zero.
	 */
	public BigDecimal taxOnGains;
	/**
	 * Running total of everything Step 14 takes off taxableIncome: the receivables and payables
	 * set-offs and the two amounts capped at a tenth of the remaining income.
	 */
	public BigDecimal totalSetOff;

	/**
	 * Set in Step 6 to 0.30 times the salary sheet's rateC. computeCapitalGainsTax adds it to
	 * taxOnGains, so it raises the tax due instead of lowering income.
	 */
	public BigDecimal deductionBase;
	/**
	 * Rebate that applyRebate actually used: its maximum when the tax exceeds it, otherwise the
	 * whole tax.
	 */
	public BigDecimal deductionBase2;
	/**
	 * Step 13 sets it to grossIncome less totalIncome, totalDeductions and exemptIncome, and Step
	 * 14 lowers it further. setOffLosses, the slab methods, applyRebate and computeSurcharge all
	 * read this field.
	 */
	public BigDecimal taxableIncome;
	/**
	 * Step 8 sets it and Step 12 counts it among totalDeductions, so it lowers taxable income
	 * rather than the tax itself.
	 */
	public BigDecimal rebate;
	/**
	 * Starts as the slab tax and is lowered by applyRebate, then raised by computeCapitalGainsTax.
	 * Surcharge and cess are then added and taxCredit taken off. If that leaves it negative, the
	 * amount moves to taxRefund and this field is set to zero.
	 */
	public BigDecimal taxPayable;
	public BigDecimal taxCredit;
	/**
	 * Written only when taxPayable ends negative, yet always compared at the end of calculate, so
	 * it needs a starting value such as zero.
	 */
	public BigDecimal taxRefund;

	// Capital Gains related fields.
	public BigDecimal longTermTax20;
	/**
	 * 10% of ltcgAt10, set by computeCapitalGainsTax; computeRegimeTax can reduce it.
	 */
	public BigDecimal longTermTax10;
	/**
	 * Long-term records with pageCount 0 or 2 go here. computeCapitalGainsTax taxes only the part
	 * above LanvaRaConstants.lowThreshold, at lowRateTier.
	 */
	public BigDecimal stcgAtSlab;
	/**
	 * Gains taxed at 10%: long-term records with pageCount 6, and those with pageCount 7 whose
	 * published flag is false.
	 */
	public BigDecimal ltcgAt10;
	/**
	 * The slab methods write the first band's tax here when logEnabled is true.
	 */
	public BigDecimal slabTax1;
	/**
	 * Short-term loss left after every set-off, still negative; when nonzero it is printed as
	 * point 3 of the report.
	 */
	public BigDecimal shortTermLossCarried;
	/**
	 * Short-term records with pageCount 0, 1 or 2 go here and are taxed at 15%.
	 */
	public BigDecimal stcgAt15;
	/**
	 * Gains taxed at 20%: long-term records with pageCount 1, 3, 4 or 5, and pageCount 7 when
	 * published. Both loss set-offs and setOffLosses take from this bucket first.
	 */
	public BigDecimal ltcgAt20;
	/**
	 * Tax on the part of stcgAtSlab above the low threshold; zero when stcgAtSlab does not exceed
	 * it.
	 */
	public BigDecimal stcgExcessTax;
	/**
	 * Long-term loss left after set-off against ltcgAt20, ltcgAt10 and stcgAtSlab; when nonzero,
	 * point 4 of the report prints it.
	 */
	public BigDecimal longTermLossCarried;
	/**
	 * Sum of the long-term loss records, negative, which the set-off blocks after the entry loop
	 * drain toward zero.
	 */
	public BigDecimal longTermNetLoss;
	/**
	 * Sum of the short-term loss records, negative, drained by its own three set-off blocks.
	 */
	public BigDecimal shortTermNetLoss;

	// Tax slab related fields.
	public BigDecimal slabTaxAmount;
	public BigDecimal slabTax2;
	public BigDecimal slabTax3;
	public BigDecimal slabTax4;
	/**
	 * Band description texts that the slab methods write next to the band taxes when logEnabled is
	 * true.
	 */
	public String slab0Label;
	public String slab1Label;
	public String slab2Label;
	public String slab3Label;
	/**
	 * Typed Object because calculate stores BigDecimal amounts here, the marginal tax in
	 * slab5Label and the base tax in slab6Label. computeRegimeTax stores label strings in the same
	 * fields.
	 */
	public Object slab5Label;
	public Object slab6Label;

	// Surcharge and cess.
	public BigDecimal surchargeAmount;
	/**
	 * Set by computeEducationCess and added to taxPayable at the end of calculate.
	 */
	public BigDecimal educationCess;

	// Report string.
	public String report;
	/**
	 * Assigned only when Step 2 clamps a rental loss, and then to the part beyond the cap, which
	 * stays negative. It must start at zero because the report always compares it.
	 */
	public BigDecimal rentalLoss;
	/**
	 * 30% of deductionSheet's tierOne less tierTwo, computed in Step 2.
	 */
	public BigDecimal rentStandardDeduction;
	/**
	 * From Step 4: the Pair2 sheet's minValue less its maxValue.
	 */
	public BigDecimal rentalIncome;
	public BigDecimal netRentalIncome;
	/**
	 * From Step 5: the Bounds2 sheet's lower less its upper. It gates isRebateEligible and is
	 * added to the amount taxed in that branch.
	 */
	public BigDecimal otherSourcesIncome;
	/**
	 * Step 6 adds the RateTable sheet's rateA and rateB to it, and the total then joins
	 * grossIncome.
	 */
	public BigDecimal salaryTotal;

	// Deductions.
	public BigDecimal deductionCap;
	/**
	 * Smaller of the summary's valueB and income.termD, set only when termD is positive.
	 */
	public BigDecimal interestCap;
	/**
	 * Smaller of the summary's valueC and income.termH, then limited by the profile's
	 * childrenIndex.
	 */
	public BigDecimal medicalCap;
	/**
	 * Smaller of the summary's valueD and income.termI, set only when termI is positive.
	 */
	public BigDecimal section80eCap;
	/**
	 * Equals income.termG when that is positive.
	 */
	public BigDecimal otherDeduction;
	/**
	 * Step 9 sum of sixteen Metrics2 values, with metricO and metricP left out, capped at
	 * chapterViaLimit.
	 */
	public BigDecimal chapterViaTotal;
	/**
	 * metricO plus metricP, the latter capped at exemptCap.
	 */
	public BigDecimal exemptTotal;
	/**
	 * Step 11 running total of capped claims read from the BalanceSheet; applyDeductionCap also
	 * adds to it.
	 */
	public BigDecimal chapterDeductions;
	/**
	 * Taken directly from the BalanceSheet's goodwill and subtracted in Step 13.
	 */
	public BigDecimal exemptIncome;
	/**
	 * Rebate, chapterViaTotal, exemptTotal and chapterDeductions added together in Step 12.
	 */
	public BigDecimal totalDeductions;
	/**
	 * calculate casts each Object sheet field to a fixed type: rentalSheet to Pair2, incomeSheet
	 * to Schedule3, taxpayerProfile to PersonalDetails, deductionSheet to DiscountTiers,
	 * housePropertySheet to Bounds2, salarySheet to RateTable, chapterViaSheet to Metrics2,
	 * taxSummary to Balances and taxBreakupSheet to BalanceSheet. Any other type throws
	 * ClassCastException.
	 */
	public Object rentalSheet;
	public Object incomeSheet;
	public Object taxpayerProfile;
	public Object deductionSheet;
	public Object housePropertySheet;
	public Object salarySheet;
	public Object chapterViaSheet;
	public Object taxSummary;
	public Object taxBreakupSheet;
	/**
	 * Raw list; calculate casts each item to ReportRecord and writes the LoanCalculator results
	 * back into the record.
	 */
	public ArrayList entries;

	/**
	 * Read by computeRegimeTax: 1 selects the ThresholdTable bands, and any other value selects
	 * the AmountConstantsE bands.
	 */
	public final int regime;

	/**
	 * Sets only regime. Every BigDecimal field above without an initializer is still null
	 * afterwards and must be given a value before calculate.
	 */
	public IncomeTaxCalculator(int regime) {
		this.regime = regime;
	}

	/**
	 * Uses the room between setOffAmount and taxableIncome to cancel gains, draining ltcgAt20,
	 * then ltcgAt10, then stcgAtSlab, then stcgAt15. Example: setOffAmount 250000 and
	 * taxableIncome 180000 give room 70000. An ltcgAt20 of 50000 becomes 0 and the room falls to
	 * 20000. An ltcgAt10 of 40000 then drops to 20000, the room reaches zero, and the later
	 * buckets stay untouched. The slab methods call this before computeCapitalGainsTax, so the
	 * reduced buckets are what gets taxed.
	 */
	public void setOffLosses(BigDecimal setOffAmount) {
		// Reads the taxableIncome field, not an argument, so that field must be set before the
		// call. There is no room when setOffAmount does not exceed it.
		BigDecimal taxableSlab1 = setOffAmount.subtract(taxableIncome);
		BigDecimal zeroBase = BigDecimal.ZERO;
		if (taxableSlab1.compareTo(zeroBase) == 1) {

			// When the bucket is at least as large as the room, it absorbs all of it and the room
			// becomes zero; otherwise the bucket empties and the room shrinks by its size.
			if (ltcgAt20.compareTo(taxableSlab1) == 1 || ltcgAt20.compareTo(taxableSlab1) == 0) {
				ltcgAt20 = ltcgAt20.subtract(taxableSlab1);
				taxableSlab1 = zeroBase;
			} else {
				taxableSlab1 = taxableSlab1.subtract(ltcgAt20);
				ltcgAt20 = zeroBase;
			}
		}
		if (taxableSlab1.compareTo(zeroBase) == 1) {
			if (ltcgAt10.compareTo(taxableSlab1) == 1 || ltcgAt10.compareTo(taxableSlab1) == 0) {
				ltcgAt10 = ltcgAt10.subtract(taxableSlab1);
				taxableSlab1 = zeroBase;
			} else {
				taxableSlab1 = taxableSlab1.subtract(ltcgAt10);
				ltcgAt10 = zeroBase;
			}
		}
		if (taxableSlab1.compareTo(zeroBase) == 1) {
			if (stcgAtSlab.compareTo(taxableSlab1) == 1 || stcgAtSlab.compareTo(taxableSlab1) == 0) {
				stcgAtSlab = stcgAtSlab.subtract(taxableSlab1);
				taxableSlab1 = zeroBase;
			} else {
				taxableSlab1 = taxableSlab1.subtract(stcgAtSlab);
				stcgAtSlab = zeroBase;
			}
		}
		// Last bucket in the order.
		if (taxableSlab1.compareTo(zeroBase) == 1) {
			if (stcgAt15.compareTo(taxableSlab1) == 1 || stcgAt15.compareTo(taxableSlab1) == 0) {
				stcgAt15 = stcgAt15.subtract(taxableSlab1);
			} else {
				taxableSlab1.subtract(stcgAt15);
				stcgAt15 = zeroBase;
			}
		}
	}

	/**
	 * Adds the special-rate taxes to taxPayable: 15% of stcgAt15, 20% of ltcgAt20, 10% of
	 * ltcgAt10, stcgExcessTax, plus deductionBase. calculate runs it after the slab tax and
	 * applyRebate, so the rebate reduces only slab tax. It runs before computeSurcharge, so
	 * surcharge is charged on the gains tax too.
	 */
	public void computeCapitalGainsTax() {

		shortTermTax15 = MoneyMath.scaleByRate("0.15", stcgAt15);
		longTermTax20 = MoneyMath.scaleByRate("0.20", ltcgAt20);
		longTermTax10 = MoneyMath.scaleByRate("0.10", ltcgAt10);
		// Only the part of stcgAtSlab above lowThreshold is taxed here. Example: with a threshold
		// of, say, 100000 and stcgAtSlab of 150000, the taxed excess is 50000 times lowRateTier.
		if (stcgAtSlab.compareTo(LanvaRaConstants.lowThreshold) == 1) {
			stcgExcessTax = (stcgAtSlab.subtract(LanvaRaConstants.lowThreshold))
					.multiply(LanvaRaConstants.lowRateTier);
		} else {
			stcgExcessTax = BigDecimal.ZERO;
		}
		// Added onto any earlier value of taxOnGains, so that field must start at zero for the
		// total to cover this call alone.
		taxOnGains = taxOnGains.add(shortTermTax15).add(longTermTax20).add(longTermTax10).add(stcgExcessTax);
		// deductionBase, 30% of the salary sheet's rateC from Step 6, is added here as tax, not
		// subtracted.
		taxOnGains = taxOnGains.add(deductionBase);
		taxPayable = taxPayable.add(taxOnGains);

	}

	/**
	 * Charges 4% on taxPayable plus surchargeAmount, so both must already hold their values for
	 * this stage; calculate calls it right after computeSurcharge.
	 */
	public void computeEducationCess() {
		educationCess = MoneyMath.scaleByRate("0.04", taxPayable.add(surchargeAmount));
	}

	/**
	 * Runs the whole calculation in fourteen numbered steps on the instance fields and writes the
	 * result into taxPayable or taxRefund and report. Preconditions: every sheet field holds its
	 * cast type and entries holds ReportRecord items. The accumulators and the conditionally set
	 * fields (the five Step 7 caps, rentalLoss, taxRefund, the gain and loss buckets, the carried
	 * losses, taxOnGains) need starting values, because on some path each is added to or compared
	 * before being assigned.
	 */
	public void calculate() {

		// Step 1.
		Schedule3 income = (Schedule3) incomeSheet;
		// Adds the ten Schedule3 terms onto salaryIncome. termC, termD, termG, termH and termI are
		// also the amounts whose allowed parts Step 7 caps, and Step 13 subtracts those caps
		// again.
		salaryIncome = salaryIncome.add(income.termA).add(income.termB).add(income.termC)
				.add(income.termD).add(income.termE).add(income.termF).add(income.termG)
				.add(income.termH).add(income.termI).add(income.termJ);

		// Step 2.
		DiscountTiers deductions = (DiscountTiers) deductionSheet;
		// Step 2: tierOne less tierTwo is the base, 30% of it is the standard deduction, and
		// tierFour is taken off after that. Example: tierOne 200000, tierTwo 20000 and tierFour
		// 50000 give a base of 180000, a deduction of 54000 and a netRentalIncome of 76000.
		BigDecimal nav = deductions.tierOne;
		rentStandardDeduction = MoneyMath.scaleByRate("0.30", nav.subtract(deductions.tierTwo));
		netRentalIncome = ((nav.subtract(deductions.tierTwo)).subtract(rentStandardDeduction))
				.subtract(deductions.tierFour);
		// A negative result is floored at minus rentalLossCap, and the part beyond the floor goes
		// to rentalLoss, still negative. Example: with a cap of 200000 and a netRentalIncome of
		// -250000, netRentalIncome becomes -200000 and rentalLoss becomes -50000. A loss within
		// the cap is kept whole and rentalLoss is not touched.
		if (netRentalIncome.compareTo(BigDecimal.ZERO) == -1) {
			BigDecimal cap = MoneyMath.scaleByRate("-1", AmountConstantsB.rentalLossCap);
			if (netRentalIncome.compareTo(cap) == -1) {
				rentalLoss = netRentalIncome.subtract(cap);
				netRentalIncome = cap;
			}
		}

		// Step 3.
		ArrayList items = entries;
		int size = items.size();
		// Step 3: one pass over entries; an empty list leaves every gain and loss bucket at its
		// starting value.
		for (int i = 0; i < size; i++) {
			ReportRecord record = (ReportRecord) items.get(i);

			// Compute the capital gain details of this entry.
			LoanCalculator loanCalculatorimport = new LoanCalculator();
			loanCalculatorimport.type = record.pageCount;
			loanCalculatorimport.periods = record.rowCount;
			loanCalculatorimport.principal = record.total;
			loanCalculatorimport.contribution = record.average;
			loanCalculatorimport.startDate = record.startDate;
			loanCalculatorimport.income = record.minimum;
			loanCalculatorimport.expenses = record.maximum;
			loanCalculatorimport.endDate = record.endDate;
			loanCalculatorimport.extra = record.variance;
			loanCalculatorimport.extraDate = record.generatedDate;
			loanCalculatorimport.cap = record.median;
			loanCalculatorimport.calculateByType();
			record.category = loanCalculatorimport.resultLabel;
			record.percentage = loanCalculatorimport.taxableGain;
			record.weight = loanCalculatorimport.excess;
			record.published = loanCalculatorimport.quarterly;
			record.delta = loanCalculatorimport.totalContribution;
			record.spread2 = loanCalculatorimport.penalty;
			record.stddev = loanCalculatorimport.cappedAmount;
			record.sumOfSquares = loanCalculatorimport.extraTax;
			record.trend = loanCalculatorimport.netGain;
			record.revision = loanCalculatorimport.years;
			record.locked = loanCalculatorimport.capped;

			// Short-term gain records are routed by pageCount: 3 to 7 go to shortTermSlabIncome
			// and 0 to 2 go to stcgAt15. Any other pageCount is not counted anywhere.
			if (record.category.equals("Short Term - " + LanvaRaConstants.gainLossLabels[0])) {
				if (record.pageCount == 3 || record.pageCount == 4 || record.pageCount == 5 || record.pageCount == 6
						|| record.pageCount == 7) {
					shortTermSlabIncome = shortTermSlabIncome.add(record.percentage);
				}
				if (record.pageCount == 0 || record.pageCount == 1 || record.pageCount == 2) {
					stcgAt15 = stcgAt15.add(record.percentage);
				}

			}
			// Long-term gain records are routed by pageCount: 1, 3, 4 and 5 go to ltcgAt20, 6 to
			// ltcgAt10, and 0 and 2 to stcgAtSlab. pageCount 7 goes to ltcgAt20 or ltcgAt10
			// depending on published. Other values are dropped.
			if (record.category.equals("Long Term - " + LanvaRaConstants.gainLossLabels[0])) {
				if (record.pageCount == 1 || record.pageCount == 3 || record.pageCount == 4 || record.pageCount == 5) {
					ltcgAt20 = ltcgAt20.add(record.percentage);
				}
				if (record.pageCount == 6) {
					ltcgAt10 = ltcgAt10.add(record.percentage);
				}
				if (record.pageCount == 0 || record.pageCount == 2) {
					stcgAtSlab = stcgAtSlab.add(record.percentage);
				}
				if (record.pageCount == 7) {
					if (record.published) {
						ltcgAt20 = ltcgAt20.add(record.percentage);
					} else {
						ltcgAt10 = ltcgAt10.add(record.percentage);
					}

				}

			}
			// Loss records add to the net loss totals whatever their pageCount; the set-off below
			// expects these sums to be negative.
			if (record.category.equals("Short Term - " + LanvaRaConstants.gainLossLabels[1])) {
				shortTermNetLoss = shortTermNetLoss.add(record.percentage);

			}
			if (record.category.equals("Long Term - " + LanvaRaConstants.gainLossLabels[1])) {
				longTermNetLoss = longTermNetLoss.add(record.percentage);

			}
		}

		// The long-term loss is negative, and its magnitude is taken off ltcgAt20, then ltcgAt10,
		// then stcgAtSlab. Example: a loss
		// of -50000 against an ltcgAt20 of 30000 leaves ltcgAt20 at 0 and the loss at -20000. When
		// the two are equal, the else branch still ends with both at zero.
		if (longTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			// netLossLt is the positive size of the loss, compared against the bucket it is taken
			// from.
			BigDecimal netLossLt = MoneyMath.scaleByRate("-1", longTermNetLoss);
			if (ltcgAt20.compareTo(netLossLt) == 1) {
				ltcgAt20 = ltcgAt20.subtract(netLossLt);
				longTermNetLoss = BigDecimal.ZERO;
			} else {
				longTermNetLoss = longTermNetLoss.add(ltcgAt20);
				ltcgAt20 = BigDecimal.ZERO;
			}

		}
		// Second tier: whatever loss ltcgAt20 could not absorb is taken from ltcgAt10 in the same
		// way.
		if (longTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal netLossLt = MoneyMath.scaleByRate("-1", longTermNetLoss);
			if (ltcgAt10.compareTo(netLossLt) == 1) {
				ltcgAt10 = ltcgAt10.subtract(netLossLt);
				longTermNetLoss = BigDecimal.ZERO;
			} else {
				longTermNetLoss = longTermNetLoss.add(ltcgAt10);
				ltcgAt10 = BigDecimal.ZERO;
			}

		}
		// Third tier: the remaining long-term loss may reduce stcgAtSlab, the bucket fed by
		// long-term records with pageCount 0 or 2.
		if (longTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal netLossLt = MoneyMath.scaleByRate("-1", longTermNetLoss);
			if (stcgAtSlab.compareTo(netLossLt) == 1) {
				stcgAtSlab = stcgAtSlab.subtract(netLossLt);
				longTermNetLoss = BigDecimal.ZERO;
			} else {
				longTermNetLoss = longTermNetLoss.add(stcgAtSlab);
				stcgAtSlab = BigDecimal.ZERO;
			}

		}
		// Only a loss left after all three tiers is carried, and it stays negative.
		if (longTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			longTermLossCarried = longTermNetLoss;
		}
		// Short-term loss is set off first against ltcgAt20, then against stcgAt15 and then, below,
		// against ltcgAt10, so it can reduce long-term gains.
		if (shortTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			// netLossSt is the positive size of the short-term loss. This step uses ltcgAt20 after
			// the long-term loss has already reduced it.
			BigDecimal netLossSt = MoneyMath.scaleByRate("-1", shortTermNetLoss);
			if (ltcgAt20.compareTo(netLossSt) == 1) {
				ltcgAt20 = ltcgAt20.subtract(netLossSt);
				shortTermNetLoss = BigDecimal.ZERO;
			} else {
				shortTermNetLoss = shortTermNetLoss.add(ltcgAt20);
				ltcgAt20 = BigDecimal.ZERO;
			}

		}
		// Example: a short-term loss of -80000 against an ltcgAt20 of 30000 and an stcgAt15 of
		// 60000 first leaves ltcgAt20 at 0 and the loss at -50000. Then stcgAt15 drops to 10000
		// and the loss reaches zero.
		if (shortTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal netLossSt = MoneyMath.scaleByRate("-1", shortTermNetLoss);
			if (stcgAt15.compareTo(netLossSt) == 1) {
				stcgAt15 = stcgAt15.subtract(netLossSt);
				shortTermNetLoss = BigDecimal.ZERO;
			} else {
				shortTermNetLoss = shortTermNetLoss.add(stcgAt15);
				stcgAt15 = BigDecimal.ZERO;
			}
		}
		// Last tier for the short-term loss; stcgAtSlab is never reduced by it.
		if (shortTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal netLossSt = MoneyMath.scaleByRate("-1", shortTermNetLoss);
			if (ltcgAt10.compareTo(netLossSt) == 1) {
				ltcgAt10 = ltcgAt10.subtract(netLossSt);
				shortTermNetLoss = BigDecimal.ZERO;
			} else {
				shortTermNetLoss = shortTermNetLoss.add(ltcgAt10);
				ltcgAt10 = BigDecimal.ZERO;
			}

		}
		// The remaining short-term loss, negative, is carried and reported.
		if (shortTermNetLoss.compareTo(BigDecimal.ZERO) != 0) {
			shortTermLossCarried = shortTermNetLoss;
		}

		// Step 4.
		Pair2 rent = (Pair2) rentalSheet;
		// Step 4 reads the Pair2 sheet; a negative difference is kept as is and lowers
		// grossIncome.
		rentalIncome = rent.minValue.subtract(rent.maxValue);

		// Step 5.
		Bounds2 houseProperty = (Bounds2) housePropertySheet;
		// The Step 5 result stays out of grossIncome. It is used only by isRebateEligible and in
		// the amounts taxed in that branch.
		otherSourcesIncome = houseProperty.lower.subtract(houseProperty.upper);

		// Step 6.
		RateTable salary = (RateTable) salarySheet;
		// Step 6: rateA and rateB are added to income, while rateC only feeds deductionBase.
		salaryTotal = salaryTotal.add(salary.rateA).add(salary.rateB);
		deductionBase = MoneyMath.scaleByRate("0.30", salary.rateC);
		// otherSourcesIncome is not part of this sum.
		grossIncome = grossIncome.add(salaryIncome).add(netRentalIncome).add(shortTermSlabIncome).add(rentalIncome)
				.add(salaryTotal);

		// Step 7.
		Balances summary = (Balances) taxSummary;
		PersonalDetails profile = (PersonalDetails) taxpayerProfile;
		// Runs only when an allowance (termC) and rent (valueA) are both positive. The cap is the
		// least of termC, 50% or 40% of termA plus termB, and valueA less 10% of termA plus termB,
		// floored at zero. Example: termA 300000 and termB 100000 give 400000, and metroIndex 1
		// gives a limit of 200000. A valueA of 150000 gives 110000, so with a termC of 120000 the
		// cap is 110000.
		if (income.termC.compareTo(BigDecimal.ZERO) == 1 && summary.valueA.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal claimedAllowance = income.termC;
			BigDecimal basicPlusDa = income.termA.add(income.termB);
			BigDecimal percentLimit;
			int cityCategory = profile.metroIndex;
			// metroIndex 0 to 3 selects the 50% limit and any other value selects 40%. The chosen
			// limit and its text are written into the summary sheet.
			if (cityCategory == 0 || cityCategory == 1 || cityCategory == 2 || cityCategory == 3) {

				percentLimit = TaxUtils.scale(0.5, basicPlusDa);
				summary.valueF = percentLimit;
				summary.code = "50% of (Basic Pay + DA)";

			} else {

				percentLimit = TaxUtils.scale(0.4, basicPlusDa);
				summary.valueF = percentLimit;
				summary.code = "40% of (Basic Pay + DA)";

			}
			// valueG receives the rent excess as computed, possibly negative; only deductionCap is
			// floored at zero.
			BigDecimal tenPercent = TaxUtils.scale(0.1, basicPlusDa);
			BigDecimal excessOverTenPercent = summary.valueA.subtract(tenPercent);
			summary.valueG = excessOverTenPercent;

			deductionCap = claimedAllowance;
			if (percentLimit.compareTo(deductionCap) == -1) {
				deductionCap = percentLimit;
			}
			if (excessOverTenPercent.compareTo(deductionCap) == -1) {
				deductionCap = excessOverTenPercent;
			}
			if (deductionCap.compareTo(BigDecimal.ZERO) == -1) {
				deductionCap = BigDecimal.ZERO;
			}

		} else {
			// Without both amounts, only the limit text is written; deductionCap and valueF keep
			// their previous values.
			int cityCategory = profile.metroIndex;
			if (cityCategory == 0 || cityCategory == 1 || cityCategory == 2 || cityCategory == 3) {
				summary.code = "50% of (Basic Pay + DA)";

			} else {
				summary.code = "40% of (Basic Pay + DA)";

			}
		}
		// Each claim below is capped at its matching income term. A cap is left unchanged when
		// that term is not positive.
		if (income.termD.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal claimed = summary.valueB;
			interestCap = claimed;
			if (interestCap.compareTo(income.termD) == 1) {

				interestCap = income.termD;
			}
		}
		if (income.termH.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal claimed = summary.valueC;
			medicalCap = claimed;
			if (medicalCap.compareTo(income.termH) == 1) {

				medicalCap = income.termH;
			}
			// childrenIndex 0 zeroes the cap, and 1 limits it to 12 times monthlyAllowance. 2 and
			// 3 both limit it to twice that. Any other value keeps the smaller of valueC and
			// termH.
			int children = profile.childrenIndex;
			if (children == 0) {

				medicalCap = BigDecimal.ZERO;
			} else if (children == 1) {
				BigDecimal limit = MoneyMath.scaleByRate("12", AmountConstantsB.monthlyAllowance);
				if (medicalCap.compareTo(limit) == 1) {

					medicalCap = limit;
				}
			} else if (children == 2) {
				BigDecimal limit = MoneyMath.scaleByRate("2",
						MoneyMath.scaleByRate("12", AmountConstantsB.monthlyAllowance));
				if (medicalCap.compareTo(limit) == 1) {

					medicalCap = limit;
				}
			} else if (children == 3) {
				BigDecimal limit = MoneyMath.scaleByRate("2",
						MoneyMath.scaleByRate("12", AmountConstantsB.monthlyAllowance));
				if (medicalCap.compareTo(limit) == 1) {

					medicalCap = limit;
				}
			}
		}
		if (income.termI.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal claimed = summary.valueD;
			section80eCap = claimed;
			if (section80eCap.compareTo(income.termI) == 1) {

				section80eCap = income.termI;
			}
		}
		// termG passes through with no cap.
		if (income.termG.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal claimed = income.termG;
			otherDeduction = claimed;
		}
		// Added onto totalIncome's starting value; Step 13 subtracts this whole sum from
		// grossIncome.
		totalIncome = totalIncome.add(deductionCap).add(interestCap).add(medicalCap).add(section80eCap)
				.add(otherDeduction);

		// Step 8.
		if (salaryIncome.compareTo(BigDecimal.ZERO) == 1) {
			rebate = AmountConstantsB.rebateAmount;
		} else {
			rebate = BigDecimal.ZERO;
		}

		// Step 9.
		Metrics2 chapterVia = (Metrics2) chapterViaSheet;
		// Step 9: sixteen Metrics2 values, skipping metricO and metricP, which Step 10 handles.
		// The sum is capped at chapterViaLimit as a whole, not value by value.
		chapterViaTotal = chapterViaTotal.add(chapterVia.metricA).add(chapterVia.metricB)
				.add(chapterVia.metricC).add(chapterVia.metricD).add(chapterVia.metricE)
				.add(chapterVia.metricF).add(chapterVia.metricG).add(chapterVia.metricH)
				.add(chapterVia.metricI).add(chapterVia.metricJ).add(chapterVia.metricK)
				.add(chapterVia.metricL).add(chapterVia.metricM).add(chapterVia.metricN)
				.add(chapterVia.metricQ).add(chapterVia.metricR);
		if (chapterViaTotal.compareTo(AmountConstantsB.chapterViaLimit) == 1) {
			chapterViaTotal = AmountConstantsB.chapterViaLimit;
		}

		// Step 10.
		exemptTotal = exemptTotal.add(chapterVia.metricO);
		if (chapterVia.metricP.compareTo(AmountConstantsB.exemptCap) == 1) {
			exemptTotal = exemptTotal.add(AmountConstantsB.exemptCap);
		} else {
			exemptTotal = exemptTotal.add(chapterVia.metricP);
		}

		// Step 11.
		BalanceSheet breakup = (BalanceSheet) taxBreakupSheet;
		BigDecimal claimedTotal;
		BigDecimal limitTotal;
		// Step 11: assets are capped at primaryLimit for categoryIndex 0 and at secondaryLimit
		// otherwise, and the allowed amount is written back into dividends. claimedTotal and
		// limitTotal start the pool that limits equity below.
		if (profile.categoryIndex == 0) {
			if (breakup.assets.compareTo(AmountConstantsB.primaryLimit) == 1) {
				chapterDeductions = chapterDeductions.add(AmountConstantsB.primaryLimit);
				breakup.dividends = AmountConstantsB.primaryLimit;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.assets);
				breakup.dividends = breakup.assets;

			}
			claimedTotal = BigDecimal.ZERO.add(breakup.dividends);
			limitTotal = BigDecimal.ZERO.add(AmountConstantsB.primaryLimit);
		} else {
			if (breakup.assets.compareTo(AmountConstantsB.secondaryLimit) == 1) {
				chapterDeductions = chapterDeductions.add(AmountConstantsB.secondaryLimit);
				breakup.dividends = AmountConstantsB.secondaryLimit;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.assets);
				breakup.dividends = breakup.assets;

			}
			claimedTotal = BigDecimal.ZERO.add(breakup.dividends);
			limitTotal = BigDecimal.ZERO.add(AmountConstantsB.secondaryLimit);

		}

		// liabilities up to tertiaryLimit join the same pool. limitTotal grows by the full
		// tertiaryLimit in both branches.
		if (breakup.liabilities.compareTo(AmountConstantsB.tertiaryLimit) == 1) {
			chapterDeductions = chapterDeductions.add(AmountConstantsB.tertiaryLimit);
			breakup.capital = AmountConstantsB.tertiaryLimit;

			claimedTotal = claimedTotal.add(breakup.capital);
			limitTotal = limitTotal.add(AmountConstantsB.tertiaryLimit);

		} else {
			chapterDeductions = chapterDeductions.add(breakup.liabilities);
			breakup.capital = breakup.liabilities;

			claimedTotal = claimedTotal.add(breakup.capital);
			limitTotal = limitTotal.add(AmountConstantsB.tertiaryLimit);

		}
		// equity is limited both by quaternaryLimit and by the room left in the pool. Example:
		// limits of 150000 and 50000 with claims of 120000 and 30000 leave 50000 of room. An
		// equity claim of 70000 is then cut to 50000 if quaternaryLimit is at least that.
		BigDecimal remainingLimit = limitTotal.subtract(claimedTotal);
		BigDecimal extraClaim = breakup.equity;
		BigDecimal extraLimit = AmountConstantsB.quaternaryLimit;
		if (extraClaim.compareTo(extraLimit) == 1) {
			extraClaim = extraLimit;
		}
		if (extraClaim.compareTo(remainingLimit) == 1) {
			extraClaim = remainingLimit;
		}
		chapterDeductions = chapterDeductions.add(extraClaim);
		breakup.surplus = extraClaim;

		// monthCount is checked after yearCount, so when both are 1, dependentAllowanceB replaces
		// A; only one of them is ever added.
		BigDecimal dependentAllowance = BigDecimal.ZERO;
		if (breakup.yearCount == 1) {
			dependentAllowance = AmountConstantsB.dependentAllowanceA;
		}

		if (breakup.monthCount == 1) {
			dependentAllowance = AmountConstantsB.dependentAllowanceB;
		}
		chapterDeductions = chapterDeductions.add(dependentAllowance);
		breakup.deficit = dependentAllowance;

		// Same pattern: a weekCount of 1 replaces the dayCount amount with section80Alt.
		BigDecimal section80Allowance = BigDecimal.ZERO;
		if (breakup.dayCount == 1) {
			section80Allowance = AmountConstantsB.section80Limit;
		}

		if (breakup.weekCount == 1) {
			section80Allowance = AmountConstantsB.section80Alt;
		}
		chapterDeductions = chapterDeductions.add(section80Allowance);
		breakup.loanBalance = section80Allowance;

		// openingCash is capped by a limit that depends on categoryIndex 0, 1 or 2. Any other
		// category adds nothing and leaves bondBalance unchanged.
		BigDecimal healthCap;
		if (profile.categoryIndex == 0) {
			healthCap = AmountConstantsB.healthLimit;
			if (breakup.openingCash.compareTo(healthCap) == 1) {
				chapterDeductions = chapterDeductions.add(healthCap);
				breakup.bondBalance = healthCap;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.openingCash);
				breakup.bondBalance = breakup.openingCash;

			}
		}

		if (profile.categoryIndex == 1) {
			healthCap = AmountConstantsB.healthLimitSenior;

			if (breakup.openingCash.compareTo(healthCap) == 1) {
				chapterDeductions = chapterDeductions.add(healthCap);
				breakup.bondBalance = healthCap;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.openingCash);
				breakup.bondBalance = breakup.openingCash;

			}
		}

		if (profile.categoryIndex == 2) {
			healthCap = AmountConstantsB.healthLimitSuper;

			if (breakup.openingCash.compareTo(healthCap) == 1) {
				chapterDeductions = chapterDeductions.add(healthCap);
				breakup.bondBalance = healthCap;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.openingCash);
				breakup.bondBalance = breakup.openingCash;

			}
		}
		// closingCash is added with no cap.
		chapterDeductions = chapterDeductions.add(breakup.closingCash);

		BigDecimal bonusCap;
		// reserveCash counts only when periodCount is 1, and then only up to bonusLimit.
		if (breakup.periodCount == 1) {
			bonusCap = AmountConstantsB.bonusLimit;

			if (breakup.reserveCash.compareTo(bonusCap) == 1) {
				chapterDeductions = chapterDeductions.add(bonusCap);
				breakup.marketValue = bonusCap;

			} else {
				chapterDeductions = chapterDeductions.add(breakup.reserveCash);
				breakup.marketValue = breakup.reserveCash;

			}
		}
		// categoryIndex 0 always gets the accrued claim through applyDeductionCap. Categories 1
		// and 2 get either the depreciation claim capped at interestLimit or, when depreciation is
		// not positive, the accrued claim, never both.
		if (profile.categoryIndex == 0) {
			applyDeductionCap();
		}

		if (profile.categoryIndex == 1 || profile.categoryIndex == 2) {
			if (breakup.depreciation.compareTo(BigDecimal.ZERO) == 1) {
				BigDecimal claimed = breakup.depreciation;
				BigDecimal limit = AmountConstantsB.interestLimit;
				if (claimed.compareTo(limit) == 1) {
					chapterDeductions = chapterDeductions.add(limit);
					breakup.salvageValue = limit;

				} else {
					chapterDeductions = chapterDeductions.add(claimed);
					breakup.salvageValue = claimed;

				}
			} else {
				applyDeductionCap();
			}
		}

		BigDecimal accumulator = BigDecimal.ZERO;
		int precision = breakup.precision;
		// The amortization cap depends on precision and the slot flags. Precision 0 with slotD and
		// slotE both 1 uses slotLimitB, and precision 1 with slotA, slotB and slotC all 1 uses
		// slotLimitA. Every other case with precision 0 to 2 uses otherLimit. Any other precision
		// adds nothing and leaves accumulator at zero.
		switch (precision) {
			case 0:
				if (breakup.slotD == 1 && breakup.slotE == 1) {
					if (breakup.amortization.compareTo(AmountConstantsB.slotLimitB) == 1) {
						chapterDeductions = chapterDeductions.add(AmountConstantsB.slotLimitB);
						accumulator = AmountConstantsB.slotLimitB;
					} else {
						chapterDeductions = chapterDeductions.add(breakup.amortization);
						accumulator = breakup.amortization;
					}
				} else {
					if (breakup.amortization.compareTo(AmountConstantsB.otherLimit) == 1) {
						accumulator = AmountConstantsB.otherLimit;
						chapterDeductions = chapterDeductions.add(accumulator);
					} else {
						chapterDeductions = chapterDeductions.add(breakup.amortization);
						accumulator = breakup.amortization;

					}
				}
				break;
			case 1:
				if (breakup.slotA == 1 && breakup.slotB == 1 && breakup.slotC == 1) {
					if (breakup.amortization.compareTo(AmountConstantsB.slotLimitA) == 1) {
						chapterDeductions = chapterDeductions.add(AmountConstantsB.slotLimitA);
						accumulator = AmountConstantsB.slotLimitA;

					} else {
						chapterDeductions = chapterDeductions.add(breakup.amortization);
						accumulator = breakup.amortization;

					}
				} else {
					if (breakup.amortization.compareTo(AmountConstantsB.otherLimit) == 1) {
						accumulator = AmountConstantsB.otherLimit;
						chapterDeductions = chapterDeductions.add(accumulator);
					} else {
						chapterDeductions = chapterDeductions.add(breakup.amortization);
						accumulator = breakup.amortization;

					}
				}
				break;
			case 2:
				if (breakup.amortization.compareTo(AmountConstantsB.otherLimit) == 1) {
					accumulator = AmountConstantsB.otherLimit;
					chapterDeductions = chapterDeductions.add(accumulator);
				} else {
					chapterDeductions = chapterDeductions.add(breakup.amortization);
					accumulator = breakup.amortization;

				}
				break;
		}
		// shareValue must be saved here, because accumulator is reused below for the rent
		// deduction.
		breakup.shareValue = accumulator;
		// Applies only when no allowance was received but rent was paid. The deduction is the
		// smallest of 60000, rent minus 10% of salaryIncome, and 25% of salaryIncome, but not
		// below zero. Example: salaryIncome 400000 and rent 120000 give 80000 and 100000: 60000.
		if (income.termC.compareTo(BigDecimal.ZERO) == 0
				&& summary.valueA.compareTo(BigDecimal.ZERO) == 1) {
			BigDecimal ceiling = new BigDecimal("60000.00");
			BigDecimal amount10percentBasicPay = MoneyMath.scaleByRate("0.10", salaryIncome);
			BigDecimal rentOverTenPercent = summary.valueA.subtract(amount10percentBasicPay);
			BigDecimal quarterOfSalary = MoneyMath.scaleByRate("0.25", salaryIncome);
			accumulator = ceiling;
			if (rentOverTenPercent.compareTo(ceiling) == -1) {

				accumulator = rentOverTenPercent;
			}
			if (quarterOfSalary.compareTo(accumulator) == -1) {

				accumulator = quarterOfSalary;
			}
			if (accumulator.compareTo(BigDecimal.ZERO) == -1) {
				accumulator = BigDecimal.ZERO;
			}
			chapterDeductions = chapterDeductions.add(accumulator);
			breakup.residualValue = accumulator;

		}

		// Step 12.
		chapterDeductions = chapterDeductions.add(breakup.retained);
		// Step 12: retained joins chapterDeductions with no cap, and totalDeductions adds onto its
		// starting value.
		totalDeductions = totalDeductions.add(rebate).add(chapterViaTotal).add(exemptTotal).add(chapterDeductions);

		// Step 13.
		exemptIncome = breakup.goodwill;
		// Step 13: taxableIncome can be negative at this point.
		taxableIncome = grossIncome.subtract(totalIncome).subtract(totalDeductions).subtract(exemptIncome);

		// Step 14.
		if (breakup.receivables.compareTo(taxableIncome) == -1) {
			taxableIncome = taxableIncome.subtract(breakup.receivables);
			totalSetOff = totalSetOff.add(breakup.receivables);
		} else {
			totalSetOff = totalSetOff.add(taxableIncome);
			taxableIncome = BigDecimal.ZERO;

		}
		if (breakup.payables.compareTo(taxableIncome) == -1) {
			taxableIncome = taxableIncome.subtract(breakup.payables);
			totalSetOff = totalSetOff.add(breakup.payables);
		} else {
			totalSetOff = totalSetOff.add(taxableIncome);
			taxableIncome = BigDecimal.ZERO;

		}
		// minimumCap is a tenth of the income left after the two set-offs, computed once, so it
		// caps both inventory and half of prepaid. Example: 500000 left gives a cap of 50000, and
		// an inventory of 30000 leaves 470000. A prepaid of 200000 halves to 100000, which is cut
		// to 50000, leaving 420000.
		BigDecimal minimumCap = MoneyMath.scaleByRate("0.10", taxableIncome);

		if (breakup.inventory.compareTo(minimumCap) == 1) {
			taxableIncome = taxableIncome.subtract(minimumCap);
			totalSetOff = totalSetOff.add(minimumCap);
		} else {
			taxableIncome = taxableIncome.subtract(breakup.inventory);
			totalSetOff = totalSetOff.add(breakup.inventory);
		}

		BigDecimal halfPayables = MoneyMath.scaleByRate("0.50", breakup.prepaid);
		if (halfPayables.compareTo(minimumCap) == 1) {
			taxableIncome = taxableIncome.subtract(minimumCap);
			totalSetOff = totalSetOff.add(minimumCap);
		} else {
			taxableIncome = taxableIncome.subtract(halfPayables);
			totalSetOff = totalSetOff.add(halfPayables);
		}

		// categoryIndex picks the slab method and its boundary. Any value other than 0, 1 or 2
		// skips the tax, rebate, gains, surcharge and cess steps, so taxPayable, surchargeAmount
		// and educationCess keep whatever they held.
		int ageGroup = profile.categoryIndex;
		switch (ageGroup) {
			case 0:
				// When eligible, taxPayable is the tax on taxableIncome plus otherSourcesIncome
				// minus the tax on the boundary plus otherSourcesIncome. The second call passes
				// false, so the logged band fields keep the first call's values.
				if (isRebateEligible(AmountConstantsB.firstSlabLimit)) {
					slabTaxAmount = computeIndividualTax(taxableIncome.add(otherSourcesIncome), true);
					BigDecimal tax2Percent = computeIndividualTax(
							AmountConstantsB.firstSlabLimit.add(otherSourcesIncome), false);
					slab6Label = tax2Percent;
					slab5Label = taxPayable = slabTaxAmount.subtract(tax2Percent);
				} else {
					// When not eligible, the tax is the plain slab tax on taxableIncome, with
					// otherSourcesIncome excluded.
					slabTaxAmount = taxPayable = computeIndividualTax(taxableIncome, true);
				}
				// The order matters. applyRebate sees only slab tax, and computeCapitalGainsTax
				// then adds the gains tax. computeSurcharge charges on both, and
				// computeEducationCess charges on tax plus surcharge.
				applyRebate();
				computeCapitalGainsTax();
				computeSurcharge();
				computeEducationCess();
				break;

			case 1:
				if (isRebateEligible(AmountConstantsB.firstSlabLimitSenior)) {
					slabTaxAmount = computeSeniorTax(taxableIncome.add(otherSourcesIncome), true);
					BigDecimal tax2Percent = computeSeniorTax(
							AmountConstantsB.firstSlabLimitSenior.add(otherSourcesIncome), false);
					slab6Label = tax2Percent;
					slab5Label = taxPayable = slabTaxAmount.subtract(tax2Percent);
				} else {
					taxPayable = computeSeniorTax(taxableIncome, true);
				}
				applyRebate();
				computeCapitalGainsTax();
				computeSurcharge();
				computeEducationCess();
				break;

			case 2:
				if (isRebateEligible(AmountConstantsB.secondSlabLimit)) {
					slabTaxAmount = computeSuperSeniorTax(taxableIncome.add(otherSourcesIncome), true);
					BigDecimal tax2Percent = computeSuperSeniorTax(
							AmountConstantsB.secondSlabLimit.add(otherSourcesIncome), false);
					slab6Label = tax2Percent;
					slab5Label = taxPayable = slabTaxAmount.subtract(tax2Percent);
				} else {
					taxPayable = computeSuperSeniorTax(taxableIncome, true);
				}
				// Category 2 calls no applyRebate, so its slab tax is never reduced by the rebate.
				computeCapitalGainsTax();
				computeSurcharge();
				computeEducationCess();
				break;

		}

		// Surcharge and cess are added to taxPayable only here; computeSurcharge and
		// computeEducationCess just store them.
		taxPayable = taxPayable.add(surchargeAmount).add(educationCess);
		taxCredit = breakup.provision;
		taxPayable = taxPayable.subtract(taxCredit);
		// A negative balance after taxCredit becomes a positive taxRefund, and taxPayable is then
		// zero.
		if (taxPayable.compareTo(BigDecimal.ZERO) == -1) {
			taxRefund = MoneyMath.scaleByRate("-1", taxPayable);
			taxPayable = BigDecimal.ZERO;
		}

		// Point 1 of the report states either the refund or the tax due. Points 2 to 4 are
		// appended after it, each giving the loss amount or a no-loss message.
		if (taxRefund.compareTo(BigDecimal.ZERO) == 1) {
			StringBuilder builder = new StringBuilder(
					"1) You will get Income Tax Refund amount of Rs. ");
			report = MoneyMath.appendAmount(taxRefund, builder, "\n\n");
		} else {
			StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
			report = MoneyMath.appendAmount(taxPayable, builder, "\n\n");
		}

		if (rentalLoss.compareTo(BigDecimal.ZERO) == 0) {
			report = StringUtil.concat(report,
					"2) You don't have any Rental Property Income Loss to be carried forward for next financial years. \n\n");

		} else {
			StringBuilder builder = StringUtil.startBuilder(report, "2) You have Rental Property Income loss of Rs.");
			report = MoneyMath.appendAmount(rentalLoss, builder,
					" to be carried forward for next financial years. \n\n");

		}

		if (shortTermLossCarried.compareTo(BigDecimal.ZERO) == 0) {
			report = StringUtil.concat(report,
					"3) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");

		} else {
			StringBuilder builder = StringUtil.startBuilder(report,
					"3) You have Short Term Capital Loss (STCL) of Rs.");
			report = MoneyMath.appendAmount(shortTermLossCarried, builder,
					" to be carried forward for next financial years. \n\n");
		}
		if (longTermLossCarried.compareTo(BigDecimal.ZERO) == 0) {
			report = StringUtil.concat(report,
					"4) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
			// Returns early with the no-loss text; otherwise point 4 is built below with the
			// carried amount.
			return;
		}
		StringBuilder builder = StringUtil.startBuilder(report, "4) You have Long Term Capital Loss (LTCL) of Rs.");
		report = MoneyMath.appendAmount(longTermLossCarried, builder,
				" to be carried forward for next financial years.");

	}

	/**
	 * Picks a surcharge rate from taxableIncome bands and applies it to taxPayable. There is none
	 * up to zeroRateLimit, then 10% up to rate10Limit, 15% up to rate15Limit, 25% up to
	 * rate25Limit and 37% above. Each upper bound is inclusive. taxPayable already includes the
	 * gains tax when calculate calls this.
	 */
	public void computeSurcharge() {
		if (taxableIncome.compareTo(AmountConstantsB.zeroRateLimit) != 1) {
			surchargeAmount = BigDecimal.ZERO;

		} else if (taxableIncome.compareTo(AmountConstantsB.zeroRateLimit) == 1
				&& taxableIncome.compareTo(AmountConstantsB.rate10Limit) != 1) {
			surchargeAmount = MoneyMath.scaleByRate("0.10", taxPayable);

		} else if (taxableIncome.compareTo(AmountConstantsB.rate10Limit) == 1
				&& taxableIncome.compareTo(AmountConstantsB.rate15Limit) != 1) {
			surchargeAmount = MoneyMath.scaleByRate("0.15", taxPayable);

		} else if (taxableIncome.compareTo(AmountConstantsB.rate15Limit) == 1
				&& taxableIncome.compareTo(AmountConstantsB.rate25Limit) != 1) {
			surchargeAmount = MoneyMath.scaleByRate("0.25", taxPayable);

		} else if (taxableIncome.compareTo(AmountConstantsB.rate25Limit) == 1) {
			surchargeAmount = MoneyMath.scaleByRate("0.37", taxPayable);

		}

	}

	/**
	 * Applies a rebate only when taxableIncome is above zero and at most rebateEligibilityLimit,
	 * lowering taxPayable by up to rebateMaxAmount but never below zero. Example: with a maximum
	 * of, say, 10000, a tax of 8000 sets deductionBase2 to 8000 and taxPayable to 0, while a tax
	 * of 15000 becomes 5000. Outside the range, deductionBase2 and taxPayable are left as they
	 * were.
	 */
	public void applyRebate() {
		if (taxableIncome.compareTo(BigDecimal.ZERO) == 1
				&& taxableIncome.compareTo(AmountConstantsB.rebateEligibilityLimit) != 1) {
			deductionBase2 = AmountConstantsB.rebateMaxAmount;
			if (taxPayable.compareTo(deductionBase2) == 1) {
				taxPayable = taxPayable.subtract(deductionBase2);
			} else {
				deductionBase2 = taxPayable;
				taxPayable = BigDecimal.ZERO;

			}
		}

	}

	/**
	 * Adds accrued, capped at accruedCap, to chapterDeductions and records the allowed amount in
	 * bookValue. It casts taxBreakupSheet again, so that field must still hold a BalanceSheet.
	 */
	public void applyDeductionCap() {
		BalanceSheet breakup = (BalanceSheet) taxBreakupSheet;
		if (breakup.accrued.compareTo(AmountConstantsB.accruedCap) == 1) {
			chapterDeductions = chapterDeductions.add(AmountConstantsB.accruedCap);
			breakup.bookValue = AmountConstantsB.accruedCap;
		} else {
			chapterDeductions = chapterDeductions.add(breakup.accrued);
			breakup.bookValue = breakup.accrued;
		}
	}

	/**
	 * Seven-band slab tax, using the ThresholdTable limits and rates when regime is 1 and the
	 * AmountConstantsE ones otherwise, multiplied band by band by rate0 through rate30. It returns
	 * the tax without touching taxPayable. Its side effects are changes to the gains tax fields
	 * and, when logEnabled, to the logged fields.
	 */
	public BigDecimal computeRegimeTax(BigDecimal taxableAmount, boolean logEnabled) {
		switch (regime) {
			case 1: {
				BigDecimal taxDue;
				BigDecimal subtotal1 = BigDecimal.ZERO, subtotal2 = BigDecimal.ZERO, subtotal3 = BigDecimal.ZERO,
						subtotal4 = BigDecimal.ZERO, subtotal5 = BigDecimal.ZERO, subtotal6 = BigDecimal.ZERO,
						subtotal7 = BigDecimal.ZERO, remaining = BigDecimal.ZERO;
				BigDecimal firstLimit = ThresholdTable.firstLimit;
				// At or below firstLimit no band is taxed. Instead, the room between firstLimit
				// and the taxableIncome field is taken off longTermTax20, then stcgExcessTax, then
				// longTermTax10, with the same greater-or-equal draining as setOffLosses.
				if (taxableAmount.compareTo(firstLimit) != 1) {
					remaining = firstLimit.subtract(taxableIncome);
					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (longTermTax20.compareTo(remaining) == 1 || longTermTax20.compareTo(remaining) == 0) {
							longTermTax20 = longTermTax20.subtract(remaining);
							remaining = BigDecimal.ZERO;
						} else {
							remaining = remaining.subtract(longTermTax20);
							longTermTax20 = BigDecimal.ZERO;
						}
					}

					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (stcgExcessTax.compareTo(remaining) == 1 || stcgExcessTax.compareTo(remaining) == 0) {
							stcgExcessTax = stcgExcessTax.subtract(remaining);
							remaining = BigDecimal.ZERO;
						} else {
							remaining = remaining.subtract(stcgExcessTax);
							stcgExcessTax = BigDecimal.ZERO;
						}
					}

					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (longTermTax10.compareTo(remaining) == 1 || longTermTax10.compareTo(remaining) == 0) {
							longTermTax10 = longTermTax10.subtract(remaining);
						} else {
							remaining.subtract(longTermTax10);
							longTermTax10 = BigDecimal.ZERO;
						}
					}
				}
				// For an amount in a given band, that band's subtotal is the part above its lower
				// limit, and every band below it is filled with firstLimit. Example: with
				// firstLimit 400000 and limits every 400000, an amount of 1000000 gives subtotal3
				// 200000 and 400000 each for subtotal1 and subtotal2. An amount at or below
				// firstLimit leaves all subtotals at zero.
				if (taxableAmount.compareTo(firstLimit) == 1
						&& taxableAmount.compareTo(ThresholdTable.secondLimit) != 1) {
					subtotal2 = taxableAmount.subtract(firstLimit);
					subtotal1 = firstLimit;
				}
				if (taxableAmount.compareTo(ThresholdTable.secondLimit) == 1 &&
						taxableAmount.compareTo(ThresholdTable.thirdLimit) != 1) {
					subtotal3 = taxableAmount.subtract(ThresholdTable.secondLimit);
					subtotal2 = firstLimit;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(ThresholdTable.thirdLimit) == 1 &&
						taxableAmount.compareTo(ThresholdTable.fourthLimit) != 1) {
					subtotal4 = taxableAmount.subtract(ThresholdTable.thirdLimit);
					subtotal3 = firstLimit;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(ThresholdTable.fourthLimit) == 1 &&
						taxableAmount.compareTo(ThresholdTable.fifthLimit) != 1) {
					subtotal5 = taxableAmount.subtract(ThresholdTable.fourthLimit);
					subtotal4 = firstLimit;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(ThresholdTable.fifthLimit) == 1 &&
						taxableAmount.compareTo(ThresholdTable.sixthLimit) != 1) {
					subtotal6 = taxableAmount.subtract(ThresholdTable.fifthLimit);
					subtotal5 = firstLimit;
					subtotal4 = subtotal5;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}
				if (taxableAmount.compareTo(ThresholdTable.sixthLimit) == 1) {
					subtotal7 = taxableAmount.subtract(ThresholdTable.sixthLimit);
					subtotal6 = firstLimit;
					subtotal5 = subtotal6;
					subtotal4 = subtotal5;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				// Each band amount becomes its tax through its own rate, so subtotal1 is
				// multiplied by rate0.
				subtotal1 = subtotal1.multiply(ThresholdTable.rate0);
				subtotal2 = subtotal2.multiply(ThresholdTable.rate5);
				subtotal3 = subtotal3.multiply(ThresholdTable.rate10);
				subtotal4 = subtotal4.multiply(ThresholdTable.rate15);
				subtotal5 = subtotal5.multiply(ThresholdTable.rate20);
				subtotal6 = subtotal6.multiply(ThresholdTable.rate25);
				subtotal7 = subtotal7.multiply(ThresholdTable.rate30);
				taxDue = MoneyMath.sumOf(BigDecimal.ZERO,
						subtotal1,
						subtotal2,
						subtotal3,
						subtotal4)
						.add(subtotal5)
						.add(subtotal6)
						.add(subtotal7);
				// Copies each band's tax and label text into instance fields only when logEnabled
				// is true; the returned taxDue does not depend on this.
				if (logEnabled) {
					stcgAtSlab = subtotal1;
					slab0Label = "0% tax from \nRs. 0 to Rs. 4 lakhs";
					shortTermNetLoss = subtotal2;
					slab1Label = "5% tax from \nRs. 4 lakhs to Rs. 8 lakhs";
					longTermNetLoss = subtotal3;
					slab2Label = "10% tax from \nRs. 8 lakhs to Rs. 12 lakhs";
					shortTermLossCarried = subtotal4;
					slab3Label = "15% tax from \nRs. 12 lakhs to Rs. 16 lakhs";
					longTermLossCarried = subtotal5;
					taxBreakupSheet = "20% tax from \nRs. 16 lakhs to Rs. 20 lakhs";
					slabTax1 = subtotal6;
					slab5Label = "25% tax from \nRs. 20 lakhs to Rs. 24 lakhs";
					slabTax2 = subtotal7;
					slab6Label = "30% tax above \nRs. 24 lakhs";
				}
				return taxDue;
			}
			default: {
				BigDecimal taxDue;
				BigDecimal subtotal1 = BigDecimal.ZERO, subtotal2 = BigDecimal.ZERO, subtotal3 = BigDecimal.ZERO,
						subtotal4 = BigDecimal.ZERO, subtotal5 = BigDecimal.ZERO, subtotal6 = BigDecimal.ZERO,
						subtotal7 = BigDecimal.ZERO, remaining = BigDecimal.ZERO;
				BigDecimal firstLimit = AmountConstantsE.firstLimit;
				// Default table: the room below firstLimit drains longTermTax20, then
				// longTermTax10, then stcgExcessTax, then shortTermTax15, an order different from
				// regime 1.
				if (taxableAmount.compareTo(firstLimit) != 1) {
					remaining = firstLimit.subtract(taxableIncome);
					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (longTermTax20.compareTo(remaining) == 1 || longTermTax20.compareTo(remaining) == 0) {
							longTermTax20 = longTermTax20.subtract(remaining);
							remaining = BigDecimal.ZERO;
						} else {
							remaining = remaining.subtract(longTermTax20);
							longTermTax20 = BigDecimal.ZERO;
						}
					}

					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (longTermTax10.compareTo(remaining) == 1 || longTermTax10.compareTo(remaining) == 0) {
							longTermTax10 = longTermTax10.subtract(remaining);
							remaining = BigDecimal.ZERO;
						} else {
							remaining = remaining.subtract(longTermTax10);
							longTermTax10 = BigDecimal.ZERO;
						}
					}

					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (stcgExcessTax.compareTo(remaining) == 1 || stcgExcessTax.compareTo(remaining) == 0) {
							stcgExcessTax = stcgExcessTax.subtract(remaining);
							remaining = BigDecimal.ZERO;
						} else {
							remaining = remaining.subtract(stcgExcessTax);
							stcgExcessTax = BigDecimal.ZERO;
						}
					}

					if (remaining.compareTo(BigDecimal.ZERO) == 1) {
						if (shortTermTax15.compareTo(remaining) == 1 || shortTermTax15.compareTo(remaining) == 0) {
							shortTermTax15 = shortTermTax15.subtract(remaining);
						} else {
							remaining.subtract(shortTermTax15);
							shortTermTax15 = BigDecimal.ZERO;
						}
					}
				}

				if (taxableAmount.compareTo(firstLimit) == 1
						&& taxableAmount.compareTo(AmountConstantsE.secondLimit) != 1) {
					subtotal2 = taxableAmount.subtract(firstLimit);
					subtotal1 = firstLimit;
				}

				if (taxableAmount.compareTo(AmountConstantsE.secondLimit) == 1
						&& taxableAmount.compareTo(AmountConstantsE.thirdLimit) != 1) {
					subtotal3 = taxableAmount.subtract(AmountConstantsE.secondLimit);
					subtotal2 = firstLimit;
					subtotal1 = subtotal2;
				}
				if (taxableAmount.compareTo(AmountConstantsE.thirdLimit) == 1
						&& taxableAmount.compareTo(AmountConstantsE.fourthLimit) != 1) {
					subtotal4 = taxableAmount.subtract(AmountConstantsE.thirdLimit);
					subtotal3 = firstLimit;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(AmountConstantsE.fourthLimit) == 1
						&& taxableAmount.compareTo(AmountConstantsE.fifthLimit) != 1) {
					subtotal5 = taxableAmount.subtract(AmountConstantsE.fourthLimit);
					subtotal4 = firstLimit;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(AmountConstantsE.fifthLimit) == 1
						&& taxableAmount.compareTo(AmountConstantsE.sixthLimit) != 1) {
					subtotal6 = taxableAmount.subtract(AmountConstantsE.fifthLimit);
					subtotal5 = firstLimit;
					subtotal4 = subtotal5;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				if (taxableAmount.compareTo(AmountConstantsE.sixthLimit) == 1) {
					subtotal7 = taxableAmount.subtract(AmountConstantsE.sixthLimit);
					subtotal6 = firstLimit;
					subtotal5 = subtotal6;
					subtotal4 = subtotal5;
					subtotal3 = subtotal4;
					subtotal2 = subtotal3;
					subtotal1 = subtotal2;
				}

				subtotal1 = subtotal1.multiply(AmountConstantsE.rate0);
				subtotal2 = subtotal2.multiply(AmountConstantsE.rate5);
				subtotal3 = subtotal3.multiply(AmountConstantsE.rate10);
				subtotal4 = subtotal4.multiply(AmountConstantsE.rate15);
				subtotal5 = subtotal5.multiply(AmountConstantsE.rate20);
				subtotal6 = subtotal6.multiply(AmountConstantsE.rate25);
				subtotal7 = subtotal7.multiply(AmountConstantsE.rate30);
				taxDue = MoneyMath.sumOf(BigDecimal.ZERO,
						subtotal1,
						subtotal2,
						subtotal3,
						subtotal4)
						.add(subtotal5)
						.add(subtotal6)
						.add(subtotal7);
				if (logEnabled) {
					slab1Tax = subtotal1;
					slab1Label = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";
					slab2Tax = subtotal2;
					slab2Label = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";
					slab3Tax = subtotal3;
					slab3Label = "10% tax from \nRs. 5 Lakhs to Rs. 7.5 Lakhs";
					slab4Tax = subtotal4;
					slab4Label = "15% tax from \nRs. 7.5 Lakhs to Rs. 10 Lakhs";
					slab5Tax = subtotal5;
					slab5Label = "20% tax from \nRs. 10 Lakhs to Rs. 12.5 Lakhs";
					slab6Tax = subtotal6;
					slab6Label = "25% tax from \nRs. 12.5 Lakhs to Rs. 15 Lakhs";
					slab7Tax = subtotal7;
					slab7Label = "30% tax above \nRs. 15 Lakhs";
				}
				return taxDue;
			}
		}
	}

	/**
	 * Four-band slab tax used for categoryIndex 0. The subtotals are multiplied by slab0Rate,
	 * slab5Rate, slab20Rate and slab30Rate, with firstSlabLimit, secondSlabLimit and
	 * thirdSlabLimit as the band edges. Example with limits of 250000, 500000 and 1000000: 700000
	 * gives subtotal3 200000 and 250000 each for subtotal2 and subtotal1.
	 */
	public BigDecimal computeIndividualTax(BigDecimal taxableAmount, boolean logEnabled) {
		BigDecimal taxDue;
		BigDecimal subtotal1 = BigDecimal.ZERO, subtotal2 = BigDecimal.ZERO, subtotal3 = BigDecimal.ZERO,
				subtotal4 = BigDecimal.ZERO;
		BigDecimal firstLimit = AmountConstantsB.firstSlabLimit;
		// At or below the first limit no band tax applies. setOffLosses then spends the unused
		// room on the gain buckets before computeCapitalGainsTax taxes them.
		if (taxableAmount.compareTo(firstLimit) != 1) {
			setOffLosses(firstLimit);

		}
		if (taxableAmount.compareTo(firstLimit) == 1
				&& taxableAmount.compareTo(AmountConstantsB.secondSlabLimit) != 1) {
			subtotal2 = taxableAmount.subtract(firstLimit);
			subtotal1 = firstLimit;

		}
		if (taxableAmount.compareTo(AmountConstantsB.secondSlabLimit) == 1
				&& taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) != 1) {
			subtotal3 = taxableAmount.subtract(AmountConstantsB.secondSlabLimit);
			subtotal2 = firstLimit;
			subtotal1 = subtotal2;

		}
		// Example with limits of 250000, 500000 and 1000000: 1200000 gives subtotal4 200000,
		// subtotal3 500000, and 250000 each for subtotal2 and subtotal1.
		if (taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) == 1) {
			subtotal4 = taxableAmount.subtract(AmountConstantsB.thirdSlabLimit);
			subtotal3 = AmountConstantsB.secondSlabLimit;
			subtotal2 = firstLimit;
			subtotal1 = subtotal2;

		}

		subtotal1 = subtotal1.multiply(AmountConstantsB.slab0Rate);
		subtotal2 = subtotal2.multiply(AmountConstantsB.slab5Rate);
		subtotal3 = subtotal3.multiply(AmountConstantsB.slab20Rate);
		subtotal4 = subtotal4.multiply(AmountConstantsB.slab30Rate);
		taxDue = MoneyMath.sumOf(BigDecimal.ZERO,
				subtotal1,
				subtotal2,
				subtotal3,
				subtotal4);
		// With logEnabled true, the four band taxes and labels go into slabTax1 to slabTax4 and
		// slab0Label to slab3Label. The second, unlogged call in calculate leaves them alone.
		if (logEnabled) {
			slabTax1 = subtotal1;
			slab0Label = "0% tax from \nRs. 0 to Rs. 2.5 Lakhs";
			slabTax2 = subtotal2;
			slab1Label = "5% tax from \nRs. 2.5 Lakhs to Rs. 5 Lakhs";
			slabTax3 = subtotal3;
			slab2Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			slabTax4 = subtotal4;
			slab3Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxDue;
	}

	/**
	 * Same four rates as computeIndividualTax, but the first band ends at firstSlabLimitSenior. In
	 * the upper two bands subtotal2 is slabWidth rather than firstLimit, and above thirdSlabLimit
	 * subtotal3 is secondSlabLimit.
	 */
	public BigDecimal computeSeniorTax(BigDecimal taxableAmount, boolean logEnabled) {
		BigDecimal taxDue;
		BigDecimal subtotal1 = BigDecimal.ZERO, subtotal2 = BigDecimal.ZERO, subtotal3 = BigDecimal.ZERO,
				subtotal4 = BigDecimal.ZERO;
		BigDecimal firstLimit = AmountConstantsB.firstSlabLimitSenior;
		if (taxableAmount.compareTo(firstLimit) != 1) {
			setOffLosses(firstLimit);

		}
		if (taxableAmount.compareTo(firstLimit) == 1
				&& taxableAmount.compareTo(AmountConstantsB.secondSlabLimit) != 1) {
			subtotal2 = taxableAmount.subtract(firstLimit);
			subtotal1 = firstLimit;

		}
		if (taxableAmount.compareTo(AmountConstantsB.secondSlabLimit) == 1
				&& taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) != 1) {
			subtotal3 = taxableAmount.subtract(AmountConstantsB.secondSlabLimit);
			subtotal2 = AmountConstantsB.slabWidth;
			subtotal1 = firstLimit;

		}
		if (taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) == 1) {
			subtotal4 = taxableAmount.subtract(AmountConstantsB.thirdSlabLimit);
			subtotal3 = AmountConstantsB.secondSlabLimit;
			subtotal2 = AmountConstantsB.slabWidth;
			subtotal1 = firstLimit;

		}

		subtotal1 = subtotal1.multiply(AmountConstantsB.slab0Rate);
		subtotal2 = subtotal2.multiply(AmountConstantsB.slab5Rate);
		subtotal3 = subtotal3.multiply(AmountConstantsB.slab20Rate);
		subtotal4 = subtotal4.multiply(AmountConstantsB.slab30Rate);
		taxDue = MoneyMath.sumOf(BigDecimal.ZERO,
				subtotal1,
				subtotal2,
				subtotal3,
				subtotal4);
		if (logEnabled) {
			slabTax1 = subtotal1;
			slab0Label = "0% tax from \nRs. 0 to Rs. 3 Lakhs";
			slabTax2 = subtotal2;
			slab1Label = "5% tax from \nRs. 3 Lakhs to Rs. 5 Lakhs";
			slabTax3 = subtotal3;
			slab2Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			slabTax4 = subtotal4;
			slab3Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxDue;
	}

	/**
	 * Three bands used for categoryIndex 2. Up to secondSlabLimit there is no tax, and
	 * setOffLosses runs with that limit. Up to thirdSlabLimit, slab20Rate applies to the amount
	 * above secondSlabLimit. Above thirdSlabLimit, slab30Rate applies to the excess and slab20Rate
	 * to an amount equal to secondSlabLimit.
	 */
	public BigDecimal computeSuperSeniorTax(BigDecimal taxableAmount, boolean logEnabled) {
		BigDecimal taxDue;
		BigDecimal subtotal1 = BigDecimal.ZERO, subtotal2 = BigDecimal.ZERO, subtotal3 = BigDecimal.ZERO;
		BigDecimal firstLimit = AmountConstantsB.secondSlabLimit;
		if (taxableAmount.compareTo(firstLimit) != 1) {
			setOffLosses(firstLimit);
		}
		if (taxableAmount.compareTo(firstLimit) == 1
				&& taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) != 1) {
			subtotal2 = taxableAmount.subtract(firstLimit);
			subtotal1 = firstLimit;
		}
		if (taxableAmount.compareTo(AmountConstantsB.thirdSlabLimit) == 1) {
			subtotal3 = taxableAmount.subtract(AmountConstantsB.thirdSlabLimit);
			subtotal2 = firstLimit;
			subtotal1 = subtotal2;

		}

		subtotal1 = subtotal1.multiply(AmountConstantsB.slab0Rate);
		subtotal2 = subtotal2.multiply(AmountConstantsB.slab20Rate);
		subtotal3 = subtotal3.multiply(AmountConstantsB.slab30Rate);
		taxDue = BigDecimal.ZERO
				.add(subtotal1)
				.add(subtotal2)
				.add(subtotal3);
		if (logEnabled) {
			slabTax1 = subtotal1;
			slab0Label = "0% tax from \nRs. 0 to Rs. 5 Lakhs";
			slabTax2 = subtotal2;
			slab1Label = "20% tax from \nRs. 5 Lakhs to Rs. 10 Lakhs";
			slabTax3 = subtotal3;
			slab2Label = "30% tax above \nRs. 10 Lakhs";
		}
		return taxDue;
	}

	/**
	 * True only when otherSourcesIncome exceeds minDepositB and grossIncome exceeds the boundary
	 * the caller passes. calculate then taxes the amount above the boundary as the difference of
	 * two slab computations.
	 */
	public boolean isRebateEligible(BigDecimal slabBoundary) {
		return (otherSourcesIncome.compareTo(AmountConstantsB.minDepositB) == 1
				&& grossIncome.compareTo(slabBoundary) == 1);

	}

    /**
     * Fields from here on start at zero, an empty string or an empty list instead of null. Among
     * them, slab1Tax to slab7Tax, slab4Label and slab7Label are written by computeRegimeTax's
     * default branch.
     */
    public java.math.BigDecimal additionalTaxTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal advanceTaxPaid = java.math.BigDecimal.ZERO;
    /**
     * The int local ageGroup inside calculate shadows this field, so the category switch there
     * neither reads nor writes it.
     */
    public String ageGroup = "";
    public Object agricultureDetails;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsDeduction = java.math.BigDecimal.ZERO;
    public BalanceSheet balanceSheet;
    public Balances balances;
    public PersonalDetails bounds;
    public DiscountTiers bounds2;
    public Object businessDetails;
    public java.math.BigDecimal businessExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80ccd = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80d = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80e = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80g = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deduction80tta = java.math.BigDecimal.ZERO;
    public Object deductionDetails;
    public java.math.BigDecimal donations = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donationsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal effectiveTaxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLtcgIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLtcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLtcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal exemptAllowances = java.math.BigDecimal.ZERO;
    public Object exemptionDetails;
    public java.math.BigDecimal grossSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal healthEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal homeLoanInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeFromBusiness = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeFromProperty = java.math.BigDecimal.ZERO;
    public java.util.ArrayList lanvaRaEntries = new java.util.ArrayList<>();
    public java.math.BigDecimal longTermCapitalLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermEquityGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltaExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAt10Income = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAt20Income = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief = java.math.BigDecimal.ZERO;
    public Metrics2 metrics;
    public java.math.BigDecimal municipalTaxPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netAnnualValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public Object otherDeductionDetails;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public Object otherSourcesDetails;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public Pair2 pairs;
    public java.util.ArrayList periods;
    public Object personalDetails;
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public Object propertyDetails;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyStandardDeduction = java.math.BigDecimal.ZERO;
    public Bounds2 quotes;
    public RateTable rates;
    public java.math.BigDecimal rebate87a = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refundDue = java.math.BigDecimal.ZERO;
    public String regimeNote = "";
    public java.math.BigDecimal rentReceived = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rentalPropertyLoss = java.math.BigDecimal.ZERO;
    public String residentialStatus = "";
    public String resultDescription = "";
    public java.math.BigDecimal roundedTaxableIncome = java.math.BigDecimal.ZERO;
    public Object salaryDetails;
    public Schedule3 schedule;
    public java.math.BigDecimal section80cDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfAssessmentTaxPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermCapitalLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLanvaRa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slab1Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slab2Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slab3Tax = java.math.BigDecimal.ZERO;
    public String slab4Label = "";
    public java.math.BigDecimal slab4Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slab5Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slab6Tax = java.math.BigDecimal.ZERO;
    public String slab7Label = "";
    public java.math.BigDecimal slab7Tax = java.math.BigDecimal.ZERO;
    public String slabLabel1 = "";
    public String slabLabel2 = "";
    public String slabLabel3 = "";
    public String slabLabel4 = "";
    public java.math.BigDecimal slabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal specialRateTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax15 = java.math.BigDecimal.ZERO;
    /**
     * calculate's local Balances named summary shadows this String field, so Step 7 writes to the
     * sheet and not here.
     */
    public String summary = "";
    public String summaryText = "";
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxBeforeRebate = java.math.BigDecimal.ZERO;
    public Quad taxPaidDetails;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    public String taxRegime = "";
    public java.math.BigDecimal taxRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxToBePaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxWithSurcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tcsCollected = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxLiability = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal uniformExemption = java.math.BigDecimal.ZERO;
}
