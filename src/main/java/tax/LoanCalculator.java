/*
 * Computes a taxable gain, a tax amount and a result label from purchase and sale inputs. The
 * rules are chosen by the type code and by the month span between startDate and endDate. exportTo
 * loads the inputs from a ScheduleRecord, runs calculateByType and copies the outputs back.
 * calculateByType either computes inline or delegates to calculateTerm, calculateShortTermPlain or
 * calculateLongTermWithExtra. Each branch writes only some outputs, so skipped fields such as
 * excess, penalty, cappedAmount, extraTax, capped and years keep earlier values.
 */
package tax;

import com.google.android.gms.internal.measurement.c5_2;

import app.util.DecimalParser;

import app.finance.LanvaRaConstants;

import app.model.ScheduleRecord;

import money.MoneyMath;

import java.math.BigDecimal;
import java.util.Date;

public final class LoanCalculator {
    /**
     * Selects the branch in calculateByType; values 0 to 7 have rules, and any other value leaves
     * every output as it was.
     */
    public int type;
    /**
     * Multiplier applied to the per-unit amounts in most branches; type 5 and the two helpers used
     * by type 4 ignore it.
     */
    public int periods;
    /**
     * Per-unit amounts: principal plus contribution forms the cost deducted, and income minus
     * expenses forms netGain.
     */
    public BigDecimal principal;
    public BigDecimal contribution;
    public Date startDate;
    public BigDecimal income;
    public BigDecimal expenses;
    public Date endDate;
    /**
     * extra, with extraDate as its start, is read only by the two helpers used by type 4.
     */
    public BigDecimal extra;
    public Date extraDate;
    /**
     * Per-unit cap read only by the capped branch of calculateTerm, where it is scaled by periods.
     */
    public BigDecimal cap;
    public String resultLabel;
    public BigDecimal taxableGain;
    public BigDecimal excess;
    public BigDecimal taxDue;
    /**
     * Set true by every branch whose taxable gain deducts c5_2.indexedCost, and exported as
     * record.active.
     */
    public boolean quarterly;
    public BigDecimal totalContribution;
    public BigDecimal penalty;
    public BigDecimal cappedAmount;
    public BigDecimal extraTax;
    public BigDecimal netGain;
    /**
     * Holds the month span for types 0, 2, 3, 4 and 5; types 1, 6 and 7 keep the span in a local
     * instead.
     */
    public int years;
    /**
     * Set only by the capped branch of calculateTerm and never cleared in this class.
     */
    public boolean capped;

    /**
     * Every amount starts at zero, every date at the current time and the label empty, so a fresh
     * instance has no null inputs.
     */
    public LoanCalculator() {
        this.type = 0;
        this.periods = 0;
        this.principal = BigDecimal.ZERO;
        this.contribution = BigDecimal.ZERO;
        this.startDate = new Date();
        this.income = BigDecimal.ZERO;
        this.expenses = BigDecimal.ZERO;
        this.endDate = new Date();
        this.extra = BigDecimal.ZERO;
        this.extraDate = new Date();
        this.cap = BigDecimal.ZERO;
        this.resultLabel = "";
        this.taxableGain = BigDecimal.ZERO;
        this.excess = BigDecimal.ZERO;
        this.taxDue = BigDecimal.ZERO;
        this.quarterly = false;
        this.totalContribution = BigDecimal.ZERO;
        this.penalty = BigDecimal.ZERO;
        this.cappedAmount = BigDecimal.ZERO;
        this.extraTax = BigDecimal.ZERO;
        this.netGain = BigDecimal.ZERO;
        this.years = 0;
        this.capped = false;
    }

    /**
     * Reads the inputs from record, runs calculateByType, then writes the results into the same
     * record, so record is both source and target.
     */
    public final void exportTo(ScheduleRecord record) {
        this.type = record.runCount;
        this.periods = record.cycleLength;
        this.principal = record.cycleAmount;
        this.contribution = record.cycleTotal;
        this.startDate = record.nextRun;
        this.income = record.cycleRate;
        this.expenses = record.cycleFee;
        this.endDate = record.lastRun;
        this.extra = record.cycleBalance;
        this.extraDate = record.createdOn;
        this.cap = record.cycleCredit;
        // Cleared before each run because only the indexed branches set it; otherwise an earlier
        // indexed result would mark this record active.
        this.quarterly = false;
        calculateByType();
        record.cycleNote = this.resultLabel;
        record.cycleTax = this.taxableGain;
        record.cycleDiscount = this.excess;
        record.active = this.quarterly;
        record.cycleMargin = this.totalContribution;
        record.cycleSurcharge = this.penalty;
        record.cycleReserve = this.cappedAmount;
        record.cycleFloor = this.extraTax;
        record.cycleCeiling = this.netGain;
        // For types 1, 6 and 7 this exports whatever years held before, since those types do not
        // write it.
        record.cycleVersion = this.years;
        record.paused = this.capped;
    }

    /**
     * Rules for types 0 and 2. Under 12 months the gain is short-term and taxed at rate15Tier.
     * Otherwise two c5_2 date checks choose among three long-term results: untaxed, capped-cost
     * and plain-cost. The capped-cost and plain-cost results tax only the part of the gain above
     * lowThreshold, at lowRateTier.
     */
    public final void calculateTerm() {
        this.years = DecimalParser.monthsBetween(this.startDate, this.endDate);
        if (this.years < 12) {
            // Example: principal 100, contribution 5, periods 10, income 150 and expenses 10 give
            // totalContribution 1050, netGain 1400 and taxableGain 350.
            this.totalContribution = this.principal.add(this.contribution);
            this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.netGain = this.income.subtract(this.expenses);
            this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.taxableGain = this.netGain.subtract(this.totalContribution);
            BigDecimal zero = BigDecimal.ZERO;
            // BigDecimal.compareTo returns exactly -1, 0 or 1, so only a strictly negative gain
            // counts as a loss; a zero gain gets the gain label.
            if (this.taxableGain.compareTo(zero) == -1) {
                this.resultLabel = LanvaRaConstants.gainLossLabels[1];
            } else {
                this.resultLabel = LanvaRaConstants.gainLossLabels[0];
            }
            if (this.resultLabel.equals(LanvaRaConstants.gainLossLabels[0])) {
                this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate15Tier);
            }
            if (this.resultLabel.equals(LanvaRaConstants.gainLossLabels[1])) {
                this.taxDue = zero;
            }
            // MoneyMath.startLabel receives the gain, the tax and the prefix, and the gain/loss
            // label is appended to what it returns.
            this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                    .append(this.resultLabel).toString();
        } else if (c5_2.soldBeforeApril2018(this.endDate)) {
            this.totalContribution = this.principal.add(this.contribution);
            this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.netGain = this.income.subtract(this.expenses);
            this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.taxableGain = this.netGain.subtract(this.totalContribution);
            BigDecimal zero = BigDecimal.ZERO;
            if (this.taxableGain.compareTo(zero) == -1) {
                this.resultLabel = LanvaRaConstants.gainLossLabels[1];
            } else {
                this.resultLabel = LanvaRaConstants.gainLossLabels[0];
            }
            this.taxDue = zero;
            this.resultLabel = "Long Term - " + this.resultLabel;
        } else if (!c5_2.boughtFromFebruary2018(this.startDate)) {
            this.totalContribution = this.principal.add(this.contribution);
            this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
            BigDecimal capAmount = this.cap.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.netGain = this.income.subtract(this.expenses);
            this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
            capAmount = capAmount.min(this.netGain);
            // Example: totalContribution 1050 and cap 120 over 10 periods give 1200. With netGain
            // 1400 the cap stays 1200, cappedAmount is max(1050, 1200) = 1200 and taxableGain is
            // 200. With netGain 1100 the cap drops to 1100 and taxableGain is 0. Since the cap
            // never exceeds netGain, a loss here needs totalContribution above netGain.
            this.cappedAmount = this.totalContribution.max(capAmount);
            this.taxableGain = this.netGain.subtract(this.cappedAmount);
            this.capped = true;
            BigDecimal zero = BigDecimal.ZERO;
            if (this.taxableGain.compareTo(zero) == -1) {
                this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                this.taxDue = zero;
                this.resultLabel = "Long Term - " + this.resultLabel;
            } else {
                this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                // Only the part above lowThreshold is taxed, and a gain equal to the threshold
                // pays nothing. excess is written only on this path and otherwise keeps its prior
                // value.
                if (this.taxableGain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                    this.excess = this.taxableGain.subtract(LanvaRaConstants.lowThreshold);
                    this.taxDue = this.excess.multiply(LanvaRaConstants.lowRateTier);
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    this.taxDue = zero;
                    this.resultLabel = "Long Term - " + this.resultLabel;
                }
            }
        } else {
            // Reached when the endDate check fails and the startDate check holds. It uses the same
            // threshold rule but deducts totalContribution directly and leaves capped untouched.
            this.totalContribution = this.principal.add(this.contribution);
            this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.netGain = this.income.subtract(this.expenses);
            this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
            this.taxableGain = this.netGain.subtract(this.totalContribution);
            BigDecimal zero = BigDecimal.ZERO;
            if (this.taxableGain.compareTo(zero) == -1) {
                this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                this.taxDue = zero;
                this.resultLabel = "Long Term - " + this.resultLabel;
            } else {
                this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                if (this.taxableGain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                    this.excess = this.taxableGain.subtract(LanvaRaConstants.lowThreshold);
                    this.taxDue = this.excess.multiply(LanvaRaConstants.lowRateTier);
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    this.taxDue = zero;
                    this.resultLabel = "Long Term - " + this.resultLabel;
                }
            }
        }
    }

    /**
     * Dispatches on type; a value outside 0 to 7 matches no arm and changes no field.
     */
    public final void calculateByType() {
        switch (this.type) {
            case 0, 2 -> calculateTerm();
            case 1 -> {
                int periodLength = DecimalParser.monthsBetween(this.startDate, this.endDate);
                // Under 24 months the contributions are deducted and the gain taxed at
                // rate15TierAlt. From 24 months on, c5_2.indexedCost of the contributions and dates is
                // deducted instead, and quarterly is set.
                if (periodLength < 24) {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                        this.taxDue = zero;
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                        this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate15TierAlt);
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    // Long-term path: penalty holds c5_2.indexedCost of the scaled contributions
                    // and replaces totalContribution as the deduction, though totalContribution is
                    // still written and exported.
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.penalty = c5_2.indexedCost(this.totalContribution, this.startDate, this.endDate);
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.penalty);
                    this.quarterly = true;
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                        this.taxDue = zero;
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                        this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate20TierD);
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                }
            }
            case 3 -> {
                // Type 3 follows type 1's shape with a 36-month boundary. The short-term side
                // charges no tax, and the long-term side taxes at rate20TierAlt.
                this.years = DecimalParser.monthsBetween(this.startDate, this.endDate);
                if (this.years < 36) {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.taxDue = zero;
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, zero, "Short Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.penalty = c5_2.indexedCost(this.totalContribution, this.startDate, this.endDate);
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.penalty);
                    this.quarterly = true;
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                        this.taxDue = zero;
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                        this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate20TierAlt);
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                }
            }
            case 4 -> {
                this.years = DecimalParser.monthsBetween(this.startDate, this.endDate);
                // The short/long boundary is 24 months when c5_2.soldFromApril2017 holds for endDate, otherwise
                // 36. Both helpers use amounts as given, not scaled by periods.
                if (c5_2.soldFromApril2017(this.endDate)) {
                    if (this.years < 24) {
                        calculateShortTermPlain();
                    } else {
                        calculateLongTermWithExtra();
                    }
                } else if (this.years < 36) {
                    calculateShortTermPlain();
                } else {
                    calculateLongTermWithExtra();
                }
            }
            // Type 5 follows type 3's rules on unscaled amounts, since periods is never applied,
            // and taxes the long-term gain at rate20TierC.
            case 5 -> {
                this.years = DecimalParser.monthsBetween(this.startDate, this.endDate);
                if (this.years < 36) {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.netGain = this.income.subtract(this.expenses);
                    // Example: principal 100, contribution 5, income 150 and expenses 10 give 140
                    // - 105 = 35, whatever periods holds.
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.taxDue = zero;
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.penalty = c5_2.indexedCost(this.totalContribution, this.startDate, this.endDate);
                    this.netGain = this.income.subtract(this.expenses);
                    this.taxableGain = this.netGain.subtract(this.penalty);
                    this.quarterly = true;
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                        this.taxDue = zero;
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                        this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate20TierC);
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                }
            }
            case 6 -> {
                int periodLength = DecimalParser.monthsBetween(this.startDate, this.endDate);
                // Under 12 months no tax is due. From 12 on, contributions are deducted and the
                // gain taxed at rate10TierAlt, with no c5_2.indexedCost step.
                if (periodLength < 12) {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.taxDue = zero;
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                        this.taxDue = zero;
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                        this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate10TierAlt);
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                }
            }
            case 7 -> {
                int periodLength = DecimalParser.monthsBetween(this.startDate, this.endDate);
                // Under 12 months type 7 behaves like type 6: contributions are deducted and no
                // tax is due.
                if (periodLength < 12) {
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.taxableGain = this.netGain.subtract(this.totalContribution);
                    BigDecimal zero = BigDecimal.ZERO;
                    if (this.taxableGain.compareTo(zero) == -1) {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.taxDue = zero;
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                            .append(this.resultLabel).toString();
                } else {
                    // Long term is computed two ways: contributions deducted and taxed at
                    // rate10TierB, or c5_2.indexedCost deducted and taxed at rate20TierE.
                    BigDecimal zero = BigDecimal.ZERO;
                    this.totalContribution = this.principal.add(this.contribution);
                    this.totalContribution = this.totalContribution.multiply(new BigDecimal(String.valueOf(this.periods)));
                    this.netGain = this.income.subtract(this.expenses);
                    this.netGain = this.netGain.multiply(new BigDecimal(String.valueOf(this.periods)));
                    // Example: with netGain 1400 and totalContribution 1050, plainGain is 350. If
                    // indexedCost returned 1200, indexedGain would be 200, and the smaller of 350
                    // * rate10TierB and 200 * rate20TierE would be kept.
                    BigDecimal plainGain = this.netGain.subtract(this.totalContribution);
                    String plainLabel;
                    BigDecimal plainTax;
                    if (plainGain.compareTo(zero) == -1) {
                        plainLabel = LanvaRaConstants.gainLossLabels[1];
                        plainTax = zero;
                    } else {
                        plainLabel = LanvaRaConstants.gainLossLabels[0];
                        plainTax = plainGain.multiply(LanvaRaConstants.rate10TierB);
                    }
                    // penalty is stored even when the plain result wins, so the exported
                    // cycleSurcharge can hold an indexed cost that was not deducted; quarterly
                    // tells the two cases apart.
                    this.penalty = c5_2.indexedCost(this.totalContribution, this.startDate, this.endDate);
                    BigDecimal indexedGain = this.netGain.subtract(this.penalty);
                    String indexedLabel;
                    // A loss on the indexed side leaves indexedTax at zero, which then beats any
                    // positive plainTax.
                    BigDecimal indexedTax = zero;
                    if (indexedGain.compareTo(zero) == -1) {
                        indexedLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        indexedLabel = LanvaRaConstants.gainLossLabels[0];
                        indexedTax = indexedGain.multiply(LanvaRaConstants.rate20TierE);
                    }
                    // Keep whichever computation yields the lower tax; ties keep the plain one.
                    if (plainTax.compareTo(indexedTax) == 0) {
                        this.resultLabel = plainLabel;
                        this.taxableGain = plainGain;
                        this.taxDue = plainTax;
                    } else if (plainTax.compareTo(indexedTax) == -1) {
                        this.resultLabel = plainLabel;
                        this.taxableGain = plainGain;
                        this.taxDue = plainTax;
                    } else {
                        // quarterly is set only when the indexed gain is kept, and it is exported
                        // as record.active.
                        this.quarterly = true;
                        this.resultLabel = indexedLabel;
                        this.taxableGain = indexedGain;
                        this.taxDue = indexedTax;
                    }
                    this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                            .append(this.resultLabel).toString();
                }
            }
        }
    }

    /**
     * Long-term result deducting both the contributions and extra through c5_2.indexedCost, each from its
     * own start date. Amounts are not scaled by periods.
     */
    public final void calculateLongTermWithExtra() {
        this.totalContribution = this.principal.add(this.contribution);
        this.penalty = c5_2.indexedCost(this.totalContribution, this.startDate, this.endDate);
        // extraTax is computed through c5_2.indexedCost only for a positive extra. Otherwise it is zero.
        if (this.extra.compareTo(BigDecimal.ZERO) == 1) {
            this.extraTax = c5_2.indexedCost(this.extra, this.extraDate, this.endDate);
        } else {
            this.extraTax = BigDecimal.ZERO;
        }
        this.netGain = this.income.subtract(this.expenses);
        // Example: netGain 1000, penalty 600 and extraTax 100 give a taxableGain of 300, which is
        // taxed at rate20TierB.
        this.taxableGain = this.netGain.subtract(this.penalty).subtract(this.extraTax);
        this.quarterly = true;
        BigDecimal zero = BigDecimal.ZERO;
        if (this.taxableGain.compareTo(zero) == -1) {
            this.resultLabel = LanvaRaConstants.gainLossLabels[1];
            this.taxDue = zero;
        } else {
            this.resultLabel = LanvaRaConstants.gainLossLabels[0];
            this.taxDue = this.taxableGain.multiply(LanvaRaConstants.rate20TierB);
        }
        this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Long Term - ")
                .append(this.resultLabel).toString();
    }

    /**
     * Short-term result for type 4: extra is deducted at face value, with no indexing and no tax.
     * Example: principal 100, contribution 5, income 300, expenses 20 and extra 50 give 280 - 105
     * - 50 = 125. penalty and extraTax are left as they were.
     */
    public final void calculateShortTermPlain() {
        this.totalContribution = this.principal.add(this.contribution);
        this.netGain = this.income.subtract(this.expenses);
        this.taxableGain = this.netGain.subtract(this.totalContribution).subtract(this.extra);
        BigDecimal zero = BigDecimal.ZERO;
        if (this.taxableGain.compareTo(zero) == -1) {
            this.resultLabel = LanvaRaConstants.gainLossLabels[1];
        } else {
            this.resultLabel = LanvaRaConstants.gainLossLabels[0];
        }
        this.taxDue = zero;
        this.resultLabel = MoneyMath.startLabel(this.taxableGain, this.taxDue, "Short Term - ")
                .append(this.resultLabel).toString();
    }
}
