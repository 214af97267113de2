/*
 * Computes a holding's gain, tax and related cost figures and stores them back on the Transaction
 * or Record the inputs came from. copyFrom and copyFromAlt copy the inputs into this object's
 * public fields, choose one of two rule sets with c5_2.soldUnderJuly2024Rules(endDate), then
 * switch on period. Some periods are worked out inline; others call the compute helpers, which
 * read and overwrite the same fields and switch on the type given to the constructor. No field is
 * cleared between calls, so a value not set on the branch taken is written back exactly as an
 * earlier call left it.
 */
package tax;

import com.google.android.gms.internal.measurement.c5_2;

import app.finance.LanvaRaConstants;
import app.model.Record;
import app.model.Transaction;
import money.MoneyMath;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Date;

// Works out the gain and the tax of a holding from its record and writes the results back into that record.
public final class TaxAccrual {

    /**
     * Fixed at construction and read only by the compute helpers: 0 takes each helper's case 0,
     * and any other value takes its default branch. The periods that copyFrom and copyFromAlt work
     * out inline never look at it.
     */
    public final int type;
    /**
     * Loaded from the input's status or sequence and used as the switch key in both rule sets. A
     * value outside 0 to 7 matches no case, so nothing is computed and the result fields from an
     * earlier call are written back unchanged.
     */
    public int period = 0;
    /**
     * Scale factor applied to both cost and value on most branches. It becomes a BigDecimal
     * through String.valueOf, so 0.1 becomes exactly 0.1 and not the long binary expansion that
     * new BigDecimal(0.1) would give. A rate of 1.0 becomes "1.0" with scale 1, so products gain a
     * decimal place. A NaN or infinite rate makes that constructor throw NumberFormatException.
     */
    public double rate = 0;
    /**
     * Added to contribution to form proceeds on every branch. For example, principal 100 and
     * contribution 20 give proceeds 120 before any rate scaling.
     */
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal contribution = BigDecimal.ZERO;
    /**
     * Start of the holding period. Every month count is DecimalParser.monthsBetween(startDate,
     * endDate), and the purchase-date checks and the first indexedCost call also take it.
     */
    public Date startDate = new Date();
    /**
     * value minus baseline gives taxable on every branch. For example, value 400 and baseline 100
     * give 300 before rate scaling.
     */
    public BigDecimal value = BigDecimal.ZERO;
    public BigDecimal baseline = BigDecimal.ZERO;
    /**
     * End of the holding period. It picks the rule set through c5_2.soldUnderJuly2024Rules. In the
     * first rule set it also picks the period-4 cut and the zero-tax long-term branch of
     * computeFirstVariant.
     */
    public Date endDate = new Date();
    /**
     * Used only on period 4. The second rule set and computeShortTermDeducted subtract it from the
     * gain as it stands; computeLongTermOnly first passes a positive value through
     * c5_2.indexedCost.
     */
    public BigDecimal adjustment = BigDecimal.ZERO;
    /**
     * Read only by computeLongTermOnly, as the start date handed to c5_2.indexedCost together with
     * the adjustment.
     */
    public Date adjustmentDate = new Date();
    /**
     * Read only on the floor branches of the two variant helpers. There it is scaled by rate,
     * bounded above by taxable, then compared with proceeds to choose floor.
     */
    public BigDecimal cap = BigDecimal.ZERO;
    /**
     * Final text written back as the transaction's note or the record's comment. Most branches
     * build it by appending one of LanvaRaConstants.gainLossLabels to what MoneyMath.withPrefix
     * returns for the gain and tax. Some long-term branches in the variant helpers instead just
     * put "Long Term - " in front of the label.
     */
    public String resultLabel = "";
    /**
     * taxable minus the chosen cost basis. A negative value gets gainLossLabels[1] and zero tax;
     * zero or more gets gainLossLabels[0]. It is written back into the transaction's tax field or
     * the record's marginRate field.
     */
    public BigDecimal gain = BigDecimal.ZERO;
    /**
     * Set only when a long-term gain in a variant helper is strictly above that helper's
     * threshold, as gain minus the threshold. A gain equal to the threshold leaves it untouched.
     */
    public BigDecimal excess = BigDecimal.ZERO;
    /**
     * Either zero, or a gain or excess multiplied by one of the LanvaRaConstants rates. Wherever
     * the label goes through MoneyMath.withPrefix, this value is passed in alongside gain.
     */
    public BigDecimal tax = BigDecimal.ZERO;
    /**
     * Set to true whenever a c5_2.indexedCost result served as the basis; nothing here sets it back to
     * false.
     */
    public boolean capped = false;
    /**
     * principal plus contribution, scaled by rate on most branches. It is the basis for the gain
     * unless an indexedCost result or floor replaces it, and both write-backs copy it out.
     */
    public BigDecimal proceeds = BigDecimal.ZERO;
    /**
     * The c5_2.indexedCost result on proceeds. On the branches that call it, this is subtracted
     * from taxable in place of proceeds.
     */
    public BigDecimal deduction = BigDecimal.ZERO;
    /**
     * Set only on the long-term branches where c5_2.boughtFromFebruary2018(startDate) is false.
     */
    public BigDecimal floor = BigDecimal.ZERO;
    /**
     * Set by computeLongTermOnly from adjustment when positive and to zero otherwise; other paths
     * leave it as it was.
     */
    public BigDecimal secondAdjustment = BigDecimal.ZERO;
    /**
     * value minus baseline, scaled by rate except in periods 4 and 5 of both rule sets, where it
     * is used as is.
     */
    public BigDecimal taxable = BigDecimal.ZERO;
    /**
     * Month count written back as the transaction's period or the record's count. Periods 3, 4 and
     * 5 and the two variant helpers store the count here. Periods 1, 6 and 7 keep it in a local,
     * so on those paths this field keeps its earlier value.
     */
    public int months = 0;
    /**
     * Set true on the floor branches of the variant helpers and never set back to false, so once
     * true it stays true for every later call on this instance.
     */
    public boolean flagged = false;

    /**
     * Only type is taken here. Until copyFrom or copyFromAlt runs, amounts are zero, resultLabel
     * is empty and each date is the time of construction.
     */
    public TaxAccrual(int type) {
        this.type = type;
    }

    /**
     * Loads the inputs from the transaction, runs the rules chosen by c5_2.soldUnderJuly2024Rules(endDate) and period,
     * then writes the results back into the same transaction. The result fields live on this
     * instance and are not reset first. excess, floor, secondAdjustment, deduction, capped and
     * flagged carry over from a previous call unless the branch taken sets them.
     */
    public void copyFrom(Transaction transaction) {
        // Inputs are loaded first because every branch below reads these fields, not the
        // transaction. The transaction's status supplies period, and its minimum and maximum
        // supply the two cost parts.
        period = transaction.status;
        rate = transaction.rate;
        principal = transaction.minimum;
        contribution = transaction.maximum;
        startDate = transaction.startDate;
        value = transaction.amount;
        baseline = transaction.balance;
        endDate = transaction.endDate;
        adjustment = transaction.total;
        adjustmentDate = transaction.dueDate;
        cap = transaction.fee;

        // c5_2.soldUnderJuly2024Rules(endDate) picks which rule set runs. True uses the second-variant rates and
        // helpers; false uses the first. Both switches read the same period numbers, so a new
        // period needs a case in each.
        boolean yEnd = c5_2.soldUnderJuly2024Rules(endDate);

        // Second rule set: periods 0 and 2 go to computeSecondVariant. The rest are worked out
        // here, with a 24-month cut for periods 1, 3, 4 and 5 and a 12-month cut for periods 6 and
        // 7.
        if (yEnd) {
            switch (period) {
                case 0:
                    computeSecondVariant();
                    break;
                // Period 1 scales by rate on both sides. Under 24 months the result carries no tax
                // whether it is a gain or a loss; only the label tells them apart.
                case 1: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 24) {
                        proceeds = pa.add(ct);
                        // Scaling the cost as well as the value makes the gain rate times the
                        // unscaled gain. With principal 100, contribution 20, value 400, baseline
                        // 100 and rate 0.5, proceeds is 60, taxable 150 and gain 90, which is 0.5
                        // × (300 − 120).
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        // BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale. A
                        // gain of zero therefore falls to the else, is labelled as a gain and,
                        // here, is taxed zero.
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        // The prefix, gain and tax go to MoneyMath.withPrefix, and the gain or
                        // loss label is appended to what it returns before it is turned into the
                        // final string.
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        // From 24 months on: 23 months stays short term and 24 months comes here.
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // The rate applies to the scaled gain. With the numbers above, a gain
                            // of 90 gives 90 times secondLongTermRate1.
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                case 2:
                    computeSecondVariant();
                    break;
                case 3: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    // When c5_2.boughtBeforeApril2023(startDate) is false, the holding is always handled as short
                    // term, however many months have passed.
                    if (c5_2.boughtBeforeApril2023(startDate)) {
                        // Under 24 months, computeShortTermBasic gives a zero-tax short-term
                        // result. From 24 months on, the long-term gain is scaled by rate and,
                        // when not negative, taxed at secondLongTermRate3.
                        if (months < 24) {
                            computeShortTermBasic();
                        } else {
                            proceeds = principal.add(contribution);
                            proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                            taxable = value.subtract(baseline);
                            taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                            gain = taxable.subtract(proceeds);
                            if (gain.compareTo(BigDecimal.ZERO) == -1) {
                                resultLabel = LanvaRaConstants.gainLossLabels[1];
                                tax = BigDecimal.ZERO;
                            } else {
                                resultLabel = LanvaRaConstants.gainLossLabels[0];
                                tax = gain.multiply(LanvaRaConstants.secondLongTermRate3);
                            }
                            resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                        }
                    } else {
                        computeShortTermBasic();
                    }
                    break;
                }
                // Period 4 in this rule set has no rate scaling and takes adjustment straight off
                // the gain on both sides of the 24-month cut. No c5_2.indexedCost call is made, so
                // deduction and secondAdjustment are left alone.
                case 4: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 24) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        // Example: value 300, baseline 0, principal 80, contribution 20 and
                        // adjustment 250 give taxable 300, proceeds 100 and a gain of -50, a loss
                        // with zero tax.
                        gain = taxable.subtract(proceeds).subtract(adjustment);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds).subtract(adjustment);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // The long-term rate applies to the gain after adjustment has been
                            // subtracted.
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate4);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 5 is period 4 without the adjustment: unscaled proceeds and taxable, a
                // 24-month cut, and secondLongTermRate5 on a non-negative long-term gain.
                case 5: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 24) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate5);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Periods 6 and 7 differ from period 1 only in the 12-month cut and their
                // long-term rate. Eleven months is short term with zero tax; twelve months is long
                // term.
                case 6: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate6);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Same steps as period 6, taxed at secondLongTermRate7 from 12 months on.
                case 7: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate7);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
            }
        } else {
            // Unlike the other rule set, short-term gains here can carry tax (case 1). The
            // long-term side of cases 1, 3 and 5 measures the gain against c5_2.indexedCost's result rather
            // than against proceeds.
            switch (period) {
                // First rule set: periods 0 and 2 go to computeFirstVariant. The cut is 24 months
                // for period 1, 36 months for periods 3 and 5, 24 or 36 months for period 4, and
                // 12 months for periods 6 and 7.
                case 0:
                    computeFirstVariant();
                    break;
                // Period 1 with rate scaling. A non-negative short-term gain is taxed at
                // firstShortTermRate1; the long term is measured against the indexed cost.
                case 1: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 24) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstShortTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        // The long-term gain is measured against c5_2.indexedCost's result on the scaled
                        // proceeds, not against proceeds itself. capped is set whether the gain
                        // ends up positive or negative.
                        deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        // proceeds is still written back, but on this branch it is only the input
                        // given to c5_2.indexedCost. The gain is taxable less that call's result.
                        gain = taxable.subtract(deduction);
                        capped = true;
                        // The sign test uses the indexed gain. If the indexedCost result exceeds
                        // taxable, the holding shows a loss with zero tax even when taxable is
                        // above proceeds.
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                case 2:
                    computeFirstVariant();
                    break;
                // Period 3 here: computeShortTermFlat, with zero tax, runs below 36 months and
                // whenever c5_2.boughtBeforeApril2023 is false. Otherwise the gain is measured
                // against the indexed cost and taxed at firstLongTermRate3.
                case 3: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    if (c5_2.boughtBeforeApril2023(startDate)) {
                        if (months < 36) {
                            computeShortTermFlat();
                        } else {
                            proceeds = principal.add(contribution);
                            proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                            // As in period 1, indexedCost receives the rate-scaled proceeds;
                            // period 5 passes the unscaled sum instead.
                            deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                            taxable = value.subtract(baseline);
                            taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                            gain = taxable.subtract(deduction);
                            capped = true;
                            if (gain.compareTo(BigDecimal.ZERO) == -1) {
                                resultLabel = LanvaRaConstants.gainLossLabels[1];
                                tax = BigDecimal.ZERO;
                            } else {
                                resultLabel = LanvaRaConstants.gainLossLabels[0];
                                tax = gain.multiply(LanvaRaConstants.firstLongTermRate3);
                            }
                            resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                        }
                    } else {
                        computeShortTermFlat();
                    }
                    break;
                }
                // Neither helper scales by rate. For example, a 30-month holding goes long term
                // when the sale check is true and stays short term when it is false.
                case 4: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    // c5_2.soldFromApril2017(endDate) picks the cut: 24 months when true, 36 when false. Both
                    // sides share the same two helpers.
                    if (c5_2.soldFromApril2017(endDate)) {
                        // computeShortTermDeducted always sets zero tax; computeLongTermOnly taxes
                        // a non-negative gain at firstLongTermRate4.
                        if (months < 24) computeShortTermDeducted();
                        else computeLongTermOnly();
                    } else {
                        if (months < 36) computeShortTermDeducted();
                        else computeLongTermOnly();
                    }
                    break;
                }
                // Under 36 months the unscaled gain gets zero tax. For example, 35 months stays
                // here and 36 months goes to the indexed branch.
                case 5: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 36) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        // proceeds is assigned inside the argument, so it holds principal plus
                        // contribution, unscaled, before c5_2.indexedCost runs. proceeds is written back as
                        // that sum.
                        deduction = c5_2.indexedCost(proceeds = pa.add(ct), startDate, endDate);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(deduction);
                        capped = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // The long-term rate applies to the gain net of the indexed cost, not
                            // to taxable less plain proceeds.
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate5);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 6: rate-scaled with a 12-month cut. The short term carries zero tax and
                // the long term firstLongTermRate6; no indexedCost call is made.
                case 6: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // The long-term gain is measured against proceeds, not a c5_2.indexedCost
                            // result, so capped is left as it was.
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate6);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 7: the short term under 12 months matches period 6. From 12 months on,
                // two long-term results are worked out and the smaller tax is kept.
                case 7: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        // Works the tax out with and without the deducted cost and keeps the lower one
                        BigDecimal hexPortA = BigDecimal.ZERO;
                        String hexLabelA;
                        // The first result uses proceeds as the basis and firstLongTermRate7. The
                        // second, below, uses c5_2.indexedCost's result and firstIndexedRate7. The same
                        // taxable feeds both.
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        // Result A: the gain against scaled proceeds. A loss gives zero tax and
                        // the loss label, but this gain is still the one kept if A wins.
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            hexLabelA = LanvaRaConstants.gainLossLabels[1];
                            hexPortA = BigDecimal.ZERO;
                        } else {
                            hexLabelA = LanvaRaConstants.gainLossLabels[0];
                            hexPortA = gain.multiply(LanvaRaConstants.firstLongTermRate7);
                        }
                        // Result B reuses the same scaled proceeds as the indexedCost input.
                        // deduction is assigned before the comparison, so it is written back even
                        // when A is kept.
                        deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                        BigDecimal hexGainB = taxable.subtract(deduction);
                        String hexLabelB;
                        BigDecimal hexPortB = BigDecimal.ZERO;
                        if (hexGainB.compareTo(BigDecimal.ZERO) == -1) {
                            hexLabelB = LanvaRaConstants.gainLossLabels[1];
                            hexPortB = BigDecimal.ZERO;
                        } else {
                            hexLabelB = LanvaRaConstants.gainLossLabels[0];
                            hexPortB = hexGainB.multiply(LanvaRaConstants.firstIndexedRate7);
                        }
                        // A tie and a lower A both keep A, so gain stays the proceeds-based figure
                        // and capped is left as it was. For example, A 40 and B 40 keep A, and A
                        // 40 and B 25 switch to B. Because compareTo ignores scale, 40.0 and 40.00
                        // count as a tie.
                        if (hexPortA.compareTo(hexPortB) == 0) {
                            tax = hexPortA;
                            resultLabel = hexLabelA;
                        } else if (hexPortA.compareTo(hexPortB) == -1) {
                            tax = hexPortA;
                            resultLabel = hexLabelA;
                        } else {
                            // Only this branch replaces gain, with hexGainB, so the written-back
                            // gain belongs to the same result as the chosen tax. Setting capped
                            // marks that the indexed basis won.
                            gain = hexGainB;
                            tax = hexPortB;
                            resultLabel = hexLabelB;
                            capped = true;
                        }
                        // The prefix is built from whichever gain and tax were kept above.
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
            }
        }

        // Runs after every branch, including a period that matched no case. Eleven fields are
        // copied back: gain goes into transaction.tax, months into transaction.period, capped into
        // active and flagged into recurring.
        transaction.note = resultLabel;
        transaction.tax = gain;
        transaction.discount = excess;
        transaction.active = capped;
        transaction.rebate = proceeds;
        transaction.subtotal = deduction;
        transaction.reserve = floor;
        transaction.surcharge = secondAdjustment;
        transaction.credit = taxable;
        transaction.period = months;
        transaction.recurring = flagged;
    }

    /**
     * Same computation as copyFrom, for a Record. sequence supplies period, ratio the rate, low
     * and high the cost parts, opening and closing the value pair, peak and updatedAt the
     * adjustment and its date, and average the cap. The switches below repeat copyFrom's case by
     * case, so a rule change must be made in both methods.
     */
    public void copyFromAlt(Record record) {
        period = record.sequence;
        rate = record.ratio;
        principal = record.low;
        contribution = record.high;
        startDate = record.openedAt;
        value = record.opening;
        baseline = record.closing;
        endDate = record.closedAt;
        adjustment = record.peak;
        adjustmentDate = record.updatedAt;
        cap = record.average;

        // True runs the second rule set and false the first, exactly as in copyFrom.
        boolean yEnd = c5_2.soldUnderJuly2024Rules(endDate);

        if (yEnd) {
            switch (period) {
                case 0:
                    computeSecondVariant();
                    break;
                // Period 1, second rule set: rate-scaled with a 24-month cut, zero tax under the
                // cut and secondLongTermRate1 from 24 months on.
                case 1: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 24) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                case 2:
                    computeSecondVariant();
                    break;
                // Period 3 as in copyFrom: computeShortTermBasic runs unless the purchase check is
                // true and at least 24 months have passed.
                case 3: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    if (c5_2.boughtBeforeApril2023(startDate)) {
                        if (months < 24) {
                            computeShortTermBasic();
                        } else {
                            proceeds = principal.add(contribution);
                            proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                            taxable = value.subtract(baseline);
                            taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                            gain = taxable.subtract(proceeds);
                            if (gain.compareTo(BigDecimal.ZERO) == -1) {
                                resultLabel = LanvaRaConstants.gainLossLabels[1];
                                tax = BigDecimal.ZERO;
                            } else {
                                resultLabel = LanvaRaConstants.gainLossLabels[0];
                                tax = gain.multiply(LanvaRaConstants.secondLongTermRate3);
                            }
                            resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                        }
                    } else {
                        computeShortTermBasic();
                    }
                    break;
                }
                // Period 4: no rate scaling, and adjustment is subtracted directly on both sides
                // of the 24-month cut.
                case 4: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 24) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        // The same worked example as copyFrom applies: taxable 300, proceeds 100
                        // and adjustment 250 give a gain of -50.
                        gain = taxable.subtract(proceeds).subtract(adjustment);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds).subtract(adjustment);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate4);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 5: like period 4 without the adjustment, with secondLongTermRate5 on the
                // long term.
                case 5: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 24) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate5);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 6: 12-month cut, rate-scaled, with secondLongTermRate6 on long-term
                // gains.
                case 6: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate6);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 7 in this rule set has no second, indexed result; it mirrors period 6
                // with secondLongTermRate7.
                case 7: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.secondLongTermRate7);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
            }
        } else {
            // First rule set, matching the else branch of copyFrom case by case.
            switch (period) {
                case 0:
                    computeFirstVariant();
                    break;
                // Period 1: short-term gains are taxed at firstShortTermRate1; from 24 months on
                // the basis is the indexed cost.
                case 1: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 24) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstShortTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        // As in copyFrom: the gain is measured against c5_2.indexedCost's result on the
                        // scaled proceeds, and capped is set regardless of sign.
                        deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(deduction);
                        capped = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate1);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                case 2:
                    computeFirstVariant();
                    break;
                case 3: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    if (c5_2.boughtBeforeApril2023(startDate)) {
                        if (months < 36) {
                            computeShortTermFlat();
                        } else {
                            proceeds = principal.add(contribution);
                            proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                            // The deducted basis applies only when c5_2.boughtBeforeApril2023(startDate) is true and
                            // at least 36 months have passed.
                            deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                            taxable = value.subtract(baseline);
                            taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                            gain = taxable.subtract(deduction);
                            capped = true;
                            if (gain.compareTo(BigDecimal.ZERO) == -1) {
                                resultLabel = LanvaRaConstants.gainLossLabels[1];
                                tax = BigDecimal.ZERO;
                            } else {
                                resultLabel = LanvaRaConstants.gainLossLabels[0];
                                tax = gain.multiply(LanvaRaConstants.firstLongTermRate3);
                            }
                            resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                        }
                    } else {
                        computeShortTermFlat();
                    }
                    break;
                }
                case 4: {
                    // months is stored before the cut, so whichever helper runs, the count is
                    // written back.
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    // The cut is 24 months when c5_2.soldFromApril2017(endDate) is true and 36 when it is false.
                    if (c5_2.soldFromApril2017(endDate)) {
                        if (months < 24) computeShortTermDeducted();
                        else computeLongTermOnly();
                    } else {
                        if (months < 36) computeShortTermDeducted();
                        else computeLongTermOnly();
                    }
                    break;
                }
                // Period 5: unscaled with a 36-month cut; the long term uses the indexed cost of
                // principal plus contribution.
                case 5: {
                    months = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (months < 36) {
                        proceeds = pa.add(ct);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        // As in copyFrom, proceeds is set inside the argument before c5_2.indexedCost runs,
                        // and it is not scaled by rate.
                        deduction = c5_2.indexedCost(proceeds = pa.add(ct), startDate, endDate);
                        taxable = value.subtract(baseline);
                        gain = taxable.subtract(deduction);
                        capped = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate5);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 6: 12-month cut, with proceeds as the basis on both sides.
                case 6: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = gain.multiply(LanvaRaConstants.firstLongTermRate6);
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
                // Period 7: from 12 months on, C is the proceeds-based result and D the indexed
                // one. D replaces the gain only when its tax is strictly lower.
                case 7: {
                    int mo = DecimalParser.monthsBetween(startDate, endDate);
                    final BigDecimal pa = principal, ct = contribution;
                    if (mo < 12) {
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            tax = BigDecimal.ZERO;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                    } else {
                        // Works the tax out with and without the deducted cost and keeps the lower one
                        BigDecimal hexPortC = BigDecimal.ZERO;
                        String hexLabelC;
                        proceeds = pa.add(ct);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            hexLabelC = LanvaRaConstants.gainLossLabels[1];
                            hexPortC = BigDecimal.ZERO;
                        } else {
                            hexLabelC = LanvaRaConstants.gainLossLabels[0];
                            hexPortC = gain.multiply(LanvaRaConstants.firstLongTermRate7);
                        }
                        // deduction is assigned before the comparison, so it is written back
                        // whichever result wins.
                        deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                        BigDecimal hexGainD = taxable.subtract(deduction);
                        String hexLabelD;
                        BigDecimal hexPortD = BigDecimal.ZERO;
                        if (hexGainD.compareTo(BigDecimal.ZERO) == -1) {
                            hexLabelD = LanvaRaConstants.gainLossLabels[1];
                            hexPortD = BigDecimal.ZERO;
                        } else {
                            hexLabelD = LanvaRaConstants.gainLossLabels[0];
                            hexPortD = hexGainD.multiply(LanvaRaConstants.firstIndexedRate7);
                        }
                        // Example: C 50 and D 50 keep C; C 0 from a loss and D 10 keep C with the
                        // loss label; C 50 and D 0 from an indexed loss switch to D and its
                        // negative gain.
                        if (hexPortC.compareTo(hexPortD) == 0) {
                            tax = hexPortC;
                            resultLabel = hexLabelC;
                        } else if (hexPortC.compareTo(hexPortD) == -1) {
                            tax = hexPortC;
                            resultLabel = hexLabelC;
                        } else {
                            gain = hexGainD;
                            tax = hexPortD;
                            resultLabel = hexLabelD;
                            capped = true;
                        }
                        resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                    }
                    break;
                }
            }
        }

        // Write-back onto the Record: gain lands in marginRate, capped in flagged, flagged in
        // verified and months in count.
        record.comment = resultLabel;
        record.marginRate = gain;
        record.hedge = excess;
        record.flagged = capped;
        record.premiumPaid = proceeds;
        record.cashflow = deduction;
        record.exposureAmount = floor;
        record.volatility = secondAdjustment;
        record.drawdown = taxable;
        record.count = months;
        record.verified = flagged;
    }

    // ── Helpers ──────────────────────────────────────────────────

    public final void computeFirstVariant() {
        // Rules used when c5_2.soldUnderJuly2024Rules(endDate) is false, for periods 0 and 2. Under 12 months the gain
        // is taxed at firstShortTermRate. From 12 months on it is long term, with only the part
        // above firstThreshold taxed.
        switch (type) {
            // Case 0 and the default branch run the same steps, so a change to one must be copied
            // to the other.
            case 0: {
                months = DecimalParser.monthsBetween(startDate, endDate);
                // Under 12 months the whole non-negative gain is taxed at firstShortTermRate. For
                // example, an 11-month holding stays here.
                if (months < 12) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    // Tax is chosen by comparing the label just set. A zero gain carries
                    // gainLossLabels[0] and so is taxed at zero times the rate, which is zero.
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[0])) {
                        tax = gain.multiply(LanvaRaConstants.firstShortTermRate);
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[1])) {
                        tax = BigDecimal.ZERO;
                    }
                    resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                } else if (c5_2.soldBeforeApril2018(endDate)) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    tax = BigDecimal.ZERO;
                    resultLabel = "Long Term - " + resultLabel;
                } else {
                    // c5_2.boughtFromFebruary2018(startDate) chooses the basis. True measures the gain against
                    // proceeds; false measures it against the floor below and sets flagged.
                    if (c5_2.boughtFromFebruary2018(startDate)) {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // The threshold test is strict: a gain equal to firstThreshold falls
                            // to the else with zero tax. Above it, only the part over the
                            // threshold is taxed, at firstExcessRate.
                            if (gain.compareTo(LanvaRaConstants.firstThreshold) == 1) {
                                // Example: a gain 30 above firstThreshold gives excess 30 and a
                                // tax of 30 times firstExcessRate.
                                excess = gain.subtract(LanvaRaConstants.firstThreshold);
                                tax = excess.multiply(LanvaRaConstants.firstExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    } else {
                        // The cost basis is the larger of the proceeds and the capped value (itself no more than the gain)
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        // Example with rate 1: proceeds 100, cap 150 and taxable 200 give floor
                        // max(100, min(150, 200)) = 150 and gain 50. With taxable 120 the floor is
                        // 120 and the gain 0; with cap 50 the floor stays at 100.
                        floor = proceeds.max(cap.multiply(new BigDecimal(String.valueOf(rate))).min(taxable));
                        // Because floor is at least proceeds, this gain is never above the
                        // proceeds-based gain. It is negative only when taxable is below proceeds.
                        gain = taxable.subtract(floor);
                        // flagged is set whether the gain ends up positive or negative.
                        flagged = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            if (gain.compareTo(LanvaRaConstants.firstThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.firstThreshold);
                                tax = excess.multiply(LanvaRaConstants.firstExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    }
                }
                break;
            }
            // Default branch for any non-zero type; the steps match case 0.
            default: {
                months = DecimalParser.monthsBetween(startDate, endDate);
                // Same steps as case 0: a 12-month cut, then either c5_2.soldBeforeApril2018(endDate) or the
                // c5_2.boughtFromFebruary2018(startDate) choice of basis.
                if (months < 12) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[0])) {
                        tax = gain.multiply(LanvaRaConstants.firstShortTermRate);
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[1])) {
                        tax = BigDecimal.ZERO;
                    }
                    resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                } else if (c5_2.soldBeforeApril2018(endDate)) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    tax = BigDecimal.ZERO;
                    resultLabel = "Long Term - " + resultLabel;
                } else {
                    if (c5_2.boughtFromFebruary2018(startDate)) {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // Same strict threshold test as case 0: only the part above
                            // firstThreshold is taxed.
                            if (gain.compareTo(LanvaRaConstants.firstThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.firstThreshold);
                                tax = excess.multiply(LanvaRaConstants.firstExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    } else {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        // Same floor rule as case 0; the worked example there applies unchanged.
                        floor = proceeds.max(cap.multiply(new BigDecimal(String.valueOf(rate))).min(taxable));
                        gain = taxable.subtract(floor);
                        flagged = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            if (gain.compareTo(LanvaRaConstants.firstThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.firstThreshold);
                                tax = excess.multiply(LanvaRaConstants.firstExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Rules used when c5_2.soldUnderJuly2024Rules(endDate) is true, for periods 0 and 2. There is no c5_2.soldBeforeApril2018(endDate)
     * check, and secondThreshold, secondExcessRate and secondShortTermRate replace the
     * first-variant values.
     */
    public final void computeSecondVariant() {
        switch (type) {
            // Every holding of 12 months or more reaches the c5_2.boughtFromFebruary2018 choice.
            // For example, a 12-month holding for which that check is true is taxed only on the
            // part above secondThreshold.
            case 0: {
                months = DecimalParser.monthsBetween(startDate, endDate);
                // Under 12 months a non-negative gain is taxed in full at secondShortTermRate.
                if (months < 12) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    // As in the first variant, a zero gain carries gainLossLabels[0] and gets zero
                    // tax.
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[0])) {
                        tax = gain.multiply(LanvaRaConstants.secondShortTermRate);
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[1])) {
                        tax = BigDecimal.ZERO;
                    }
                    resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                } else {
                    if (c5_2.boughtFromFebruary2018(startDate)) {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            // Strict test: a gain equal to secondThreshold is not taxed; above it,
                            // only the excess is taxed, at secondExcessRate.
                            if (gain.compareTo(LanvaRaConstants.secondThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.secondThreshold);
                                tax = excess.multiply(LanvaRaConstants.secondExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    } else {
                        // The cost basis is the larger of the proceeds and the capped value (itself no more than the gain)
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        // Same bounds as the first variant: floor is never below proceeds, and the
                        // scaled cap counts only up to taxable.
                        floor = proceeds.max(cap.multiply(new BigDecimal(String.valueOf(rate))).min(taxable));
                        gain = taxable.subtract(floor);
                        flagged = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            if (gain.compareTo(LanvaRaConstants.secondThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.secondThreshold);
                                tax = excess.multiply(LanvaRaConstants.secondExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    }
                }
                break;
            }
            // Default branch for any non-zero type, matching case 0 step for step.
            default: {
                months = DecimalParser.monthsBetween(startDate, endDate);
                // Same steps as case 0, including the 12-month cut and the c5_2.boughtFromFebruary2018(startDate)
                // choice of basis.
                if (months < 12) {
                    proceeds = principal.add(contribution);
                    proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                    taxable = value.subtract(baseline);
                    taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                    gain = taxable.subtract(proceeds);
                    if (gain.compareTo(BigDecimal.ZERO) == -1) {
                        resultLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        resultLabel = LanvaRaConstants.gainLossLabels[0];
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[0])) {
                        tax = gain.multiply(LanvaRaConstants.secondShortTermRate);
                    }
                    if (resultLabel.equals(LanvaRaConstants.gainLossLabels[1])) {
                        tax = BigDecimal.ZERO;
                    }
                    resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                } else {
                    if (c5_2.boughtFromFebruary2018(startDate)) {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        gain = taxable.subtract(proceeds);
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            if (gain.compareTo(LanvaRaConstants.secondThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.secondThreshold);
                                tax = excess.multiply(LanvaRaConstants.secondExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    } else {
                        proceeds = principal.add(contribution);
                        proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                        taxable = value.subtract(baseline);
                        taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                        floor = proceeds.max(cap.multiply(new BigDecimal(String.valueOf(rate))).min(taxable));
                        gain = taxable.subtract(floor);
                        flagged = true;
                        if (gain.compareTo(BigDecimal.ZERO) == -1) {
                            resultLabel = LanvaRaConstants.gainLossLabels[1];
                            tax = BigDecimal.ZERO;
                            resultLabel = "Long Term - " + resultLabel;
                        } else {
                            resultLabel = LanvaRaConstants.gainLossLabels[0];
                            if (gain.compareTo(LanvaRaConstants.secondThreshold) == 1) {
                                excess = gain.subtract(LanvaRaConstants.secondThreshold);
                                tax = excess.multiply(LanvaRaConstants.secondExcessRate);
                                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                            } else {
                                tax = BigDecimal.ZERO;
                                resultLabel = "Long Term - " + resultLabel;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Long-term result without rate scaling. The gain is measured against c5_2.indexedCost's result on
     * principal plus contribution, less a second c5_2.indexedCost result for the adjustment. capped is
     * always set.
     */
    public final void computeLongTermOnly() {
        switch (type) {
            case 0: {
                // No rate scaling: proceeds is the plain sum, and it serves as indexedCost's input
                // rather than as the basis itself.
                proceeds = principal.add(contribution);
                deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                final BigDecimal zero = BigDecimal.ZERO;
                // Only a positive adjustment goes through c5_2.indexedCost. Zero or negative sets
                // secondAdjustment to 0. Example: taxable 500, deduction
                // 200 and secondAdjustment 50 give a gain of 250.
                if (adjustment.compareTo(zero) == 1) {
                    secondAdjustment = c5_2.indexedCost(adjustment, adjustmentDate, endDate);
                } else {
                    secondAdjustment = zero;
                }
                taxable = value.subtract(baseline);
                // Both indexed amounts come off the unscaled taxable. For example, taxable 400,
                // deduction 300 and secondAdjustment 150 give a gain of -50, a loss with zero tax.
                gain = taxable.subtract(deduction).subtract(secondAdjustment);
                capped = true;
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                    tax = BigDecimal.ZERO;
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                    // Long-term rate for period 4 of the first rule set, reached only through that
                    // period's 24- or 36-month cut.
                    tax = gain.multiply(LanvaRaConstants.firstLongTermRate4);
                }
                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                break;
            }
            // Default branch for any non-zero type; the steps match case 0.
            default: {
                proceeds = principal.add(contribution);
                deduction = c5_2.indexedCost(proceeds, startDate, endDate);
                final BigDecimal zero = BigDecimal.ZERO;
                // Same rule as case 0: only a positive adjustment goes through c5_2.indexedCost.
                if (adjustment.compareTo(zero) == 1) {
                    secondAdjustment = c5_2.indexedCost(adjustment, adjustmentDate, endDate);
                } else {
                    secondAdjustment = zero;
                }
                taxable = value.subtract(baseline);
                gain = taxable.subtract(deduction).subtract(secondAdjustment);
                capped = true;
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                    tax = BigDecimal.ZERO;
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                    tax = gain.multiply(LanvaRaConstants.firstLongTermRate4);
                }
                resultLabel = MoneyMath.withPrefix(gain, tax, "Long Term - ").append(resultLabel).toString();
                break;
            }
        }
    }

    /**
     * Short-term result for period 3 of the first rule set: a rate-scaled gain against proceeds,
     * with zero tax for a gain or a loss. For example, proceeds 60 and taxable 150 give gain 90
     * and tax 0.
     */
    public final void computeShortTermFlat() {
        switch (type) {
            // Case 0 and the default branch run the same steps.
            case 0: {
                proceeds = principal.add(contribution);
                proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                taxable = value.subtract(baseline);
                taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                gain = taxable.subtract(proceeds);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                }
                // Tax is zero on both sides, so a gain and a loss differ only in the gain value
                // and the label.
                tax = BigDecimal.ZERO;
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
            default: {
                proceeds = principal.add(contribution);
                proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                taxable = value.subtract(baseline);
                taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                gain = taxable.subtract(proceeds);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                }
                tax = BigDecimal.ZERO;
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
        }
    }

    /**
     * Short-term result for period 3 of the second rule set. Its steps match
     * computeShortTermFlat's, rate scaling and zero tax included, but the two are separate, so
     * changing one leaves the other as it is.
     */
    public final void computeShortTermBasic() {
        switch (type) {
            case 0: {
                proceeds = principal.add(contribution);
                proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                taxable = value.subtract(baseline);
                taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                gain = taxable.subtract(proceeds);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                }
                // Tax is zero for gains and losses alike.
                tax = BigDecimal.ZERO;
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
            default: {
                proceeds = principal.add(contribution);
                proceeds = proceeds.multiply(new BigDecimal(String.valueOf(rate)));
                taxable = value.subtract(baseline);
                taxable = taxable.multiply(new BigDecimal(String.valueOf(rate)));
                gain = taxable.subtract(proceeds);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                }
                tax = BigDecimal.ZERO;
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
        }
    }

    /**
     * Short-term result without rate scaling, with adjustment taken straight off the gain rather
     * than through c5_2.indexedCost. Tax is always zero. Example: taxable 500, proceeds 120 and adjustment
     * 30 give a gain of 350.
     */
    public final void computeShortTermDeducted() {
        // Called by period 4 of the first rule set, below 24 or 36 months depending on the
        // sale-date check; case 0 and the default branch match.
        switch (type) {
            case 0: {
                proceeds = principal.add(contribution);
                taxable = value.subtract(baseline);
                // A negative adjustment raises the gain. For example, adjustment -30 with taxable
                // 500 and proceeds 120 gives 410.
                gain = taxable.subtract(proceeds).subtract(adjustment);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                    tax = BigDecimal.ZERO;
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                    // A gain also gets zero tax here; only the label shows which side of zero it
                    // fell on.
                    tax = BigDecimal.ZERO;
                }
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
            // Default branch for any non-zero type, with the same steps as case 0.
            default: {
                proceeds = principal.add(contribution);
                taxable = value.subtract(baseline);
                gain = taxable.subtract(proceeds).subtract(adjustment);
                if (gain.compareTo(BigDecimal.ZERO) == -1) {
                    resultLabel = LanvaRaConstants.gainLossLabels[1];
                    tax = BigDecimal.ZERO;
                } else {
                    resultLabel = LanvaRaConstants.gainLossLabels[0];
                    tax = BigDecimal.ZERO;
                }
                resultLabel = MoneyMath.withPrefix(gain, tax, "Short Term - ").append(resultLabel).toString();
                break;
            }
        }
    }

}
