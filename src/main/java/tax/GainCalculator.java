/*
 * Works out the gain or loss on one sale, the tax on it and a display label, using public fields
 * as shared working space. Each apply method copies ten amounts and dates from a record into the
 * input fields and picks a rule from the record's status or asset type index. It then computes
 * inline or through computeGain, computeShortTermGain or computeLongTermGain, and copies the
 * output fields onto the record. The compute methods read only the input fields, so those must be
 * set before they run. Results vary by holding months, by whether amounts are scaled by ratio, and
 * by whether cost goes through c5_2.indexedCost.
 */
package tax;

import com.google.android.gms.internal.measurement.c5_2;

import app.model.TransactionRecord;
import app.model.Statement3;
import app.model.Period2;
import app.finance.LanvaRaConstants;
import money.MoneyMath;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Inputs and outputs of the most recent computation both live on the instance as public fields.
 * The apply methods fill the inputs, and callers may also read or set any field directly.
 */
public final class GainCalculator {
    /**
     * Fixed at construction. The constructor switches on 1, 2 and a default, and the compute
     * methods switch on 0, 1 and a default. Within each switch every branch does the same work, so
     * any int gives the same results.
     */
    public final int type;

    // inputs
    public double ratio;
    /**
     * Added together to form cost in every branch that computes a cost; the sum is scaled by ratio
     * only where the branch scales.
     */
    public BigDecimal principal, payment;
    /**
     * Start of the holding period: the first argument to DecimalParser.monthsBetween and the start
     * date passed to c5_2.indexedCost when cost is indexed.
     */
    public Date createdDate;
    /**
     * Proceeds are always balance minus surcharge. They are scaled by ratio in exactly the
     * branches that also scale cost, so the two sides of a gain always share one scale.
     */
    public BigDecimal balance, surcharge;
    /**
     * End of the holding period and the end date of every c5_2.indexedCost call. computeGain also
     * passes it to c5_2.soldBeforeApril2018, and status 4 passes it to c5_2.soldFromApril2017.
     */
    public Date postedDate;
    /**
     * Read only by the two status-4 helpers: computeShortTermGain subtracts it as it stands, and
     * computeLongTermGain indexes it from dueDate when it is positive.
     */
    public BigDecimal commission;
    /**
     * Start date for indexing commission in computeLongTermGain; no other method reads it.
     */
    public Date dueDate;
    /**
     * Read only in computeGain's last long-term branch, where it is scaled by ratio and can lift
     * the cost basis up to, but not past, the proceeds.
     */
    public BigDecimal penalty;

    // outputs
    public String label;
    /**
     * excess is assigned only when computeGain taxes the part of a gain above
     * LanvaRaConstants.lowThreshold. tax is held here, but no apply method copies it into a record
     * field of its own.
     */
    public BigDecimal gain, excess, tax;
    /**
     * Assigned true by the long-term branches of statuses 1, 3 and 5 and by computeLongTermGain.
     * Status 7 assigns it only when the indexed treatment gives the lower tax, and computeGain
     * never assigns it.
     */
    public boolean longTerm;
    /**
     * cost is principal plus payment and proceeds the net sale amount, both scaled where ratio
     * applies. indexedCost and extraCharge2 hold c5_2.indexedCost results for cost and commission,
     * and costBasis is the penalty-adjusted basis from computeGain.
     */
    public BigDecimal cost, indexedCost, costBasis, extraCharge2, proceeds;
    /**
     * Month count from DecimalParser.monthsBetween. It is stored by statuses 3, 4 and 5 and by
     * computeGain; statuses 1, 6 and 7 test a count without storing it.
     */
    public int holdingMonths;
    /**
     * Set true only in computeGain's branch that builds costBasis from penalty.
     * applyTransactionRecord and applyStatement copy it to the record; applyPeriod does not.
     */
    public boolean capped;

    /**
     * Gives every input and output a value, so the write-back at the end of each apply method has
     * something to copy for outputs a branch leaves alone. All three cases assign identical
     * values, so type has no effect here. Because ratio starts at 0, a compute call before any
     * apply call yields zero scaled amounts.
     */
    public GainCalculator(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.ratio = 0;
                this.principal = BigDecimal.ZERO;
                this.payment = BigDecimal.ZERO;
                // new Date() captures the time of construction. The apply methods replace all
                // three dates, so the value only matters if a compute method runs before any apply
                // call.
                this.createdDate = new Date();
                this.balance = BigDecimal.ZERO;
                this.surcharge = BigDecimal.ZERO;
                this.postedDate = new Date();
                this.commission = BigDecimal.ZERO;
                this.dueDate = new Date();
                this.penalty = BigDecimal.ZERO;
                this.label = "";
                this.gain = BigDecimal.ZERO;
                this.excess = BigDecimal.ZERO;
                this.tax = BigDecimal.ZERO;
                this.longTerm = false;
                this.cost = BigDecimal.ZERO;
                this.indexedCost = BigDecimal.ZERO;
                this.costBasis = BigDecimal.ZERO;
                this.extraCharge2 = BigDecimal.ZERO;
                this.proceeds = BigDecimal.ZERO;
                this.holdingMonths = 0;
                this.capped = false;
                break;
            case 2:
                this.ratio = 0;
                this.principal = BigDecimal.ZERO;
                this.payment = BigDecimal.ZERO;
                this.createdDate = new Date();
                this.balance = BigDecimal.ZERO;
                this.surcharge = BigDecimal.ZERO;
                this.postedDate = new Date();
                this.commission = BigDecimal.ZERO;
                this.dueDate = new Date();
                this.penalty = BigDecimal.ZERO;
                this.label = "";
                this.gain = BigDecimal.ZERO;
                this.excess = BigDecimal.ZERO;
                this.tax = BigDecimal.ZERO;
                this.longTerm = false;
                this.cost = BigDecimal.ZERO;
                this.indexedCost = BigDecimal.ZERO;
                this.costBasis = BigDecimal.ZERO;
                this.extraCharge2 = BigDecimal.ZERO;
                this.proceeds = BigDecimal.ZERO;
                this.holdingMonths = 0;
                this.capped = false;
                break;
            default:
                this.ratio = 0;
                this.principal = BigDecimal.ZERO;
                this.payment = BigDecimal.ZERO;
                this.createdDate = new Date();
                this.balance = BigDecimal.ZERO;
                this.surcharge = BigDecimal.ZERO;
                this.postedDate = new Date();
                this.commission = BigDecimal.ZERO;
                this.dueDate = new Date();
                this.penalty = BigDecimal.ZERO;
                this.label = "";
                this.gain = BigDecimal.ZERO;
                this.excess = BigDecimal.ZERO;
                this.tax = BigDecimal.ZERO;
                this.longTerm = false;
                this.cost = BigDecimal.ZERO;
                this.indexedCost = BigDecimal.ZERO;
                this.costBasis = BigDecimal.ZERO;
                this.extraCharge2 = BigDecimal.ZERO;
                this.proceeds = BigDecimal.ZERO;
                this.holdingMonths = 0;
                this.capped = false;
                break;
        }
    }

    /**
     * Computes the result for a TransactionRecord and writes it onto the same record. A status
     * from 0 to 7 picks the rule. Any other status matches no case, so only the copy-in and the
     * write-back run.
     */
    public void applyTransactionRecord(TransactionRecord t) {
        int status = t.status;
        // All ten inputs are copied before the switch because computeGain and the status-4 helpers
        // read them from these fields, not from the record.
        this.ratio = t.ratio;
        this.principal = t.principal;
        this.payment = t.payment;
        this.createdDate = t.createdDate;
        this.balance = t.balance;
        this.surcharge = t.surcharge;
        this.postedDate = t.postedDate;
        this.commission = t.commission;
        this.dueDate = t.dueDate;
        this.penalty = t.penalty;
        switch (status) {
            // Statuses 0 and 2 both delegate to computeGain. That method's rules depend on holding
            // months and three c5_2 date checks, never on the status value.
            case 0:
                this.computeGain();
                break;
            // Status 1 splits at 24 months. The count is tested here without being stored, so
            // holdingMonths is not refreshed for this status.
            case 1:
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 24) {
                    // Ratio goes through String.valueOf before becoming a BigDecimal so its
                    // decimal text is used. For example, 0.1 becomes exactly 0.1, where new
                    // BigDecimal(0.1) would carry the double's long binary expansion. With
                    // principal 100, payment 10 and ratio 2, cost is 220.
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // With balance 300, surcharge 20 and ratio 2, proceeds are 560, so against a
                    // cost of 220 the gain below is 340.
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    // compareTo returns -1 only for a strictly negative gain. A gain of exactly
                    // zero takes label index 0 and is multiplied by the rate, which still gives
                    // zero tax.
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        // A non-negative short-term gain under status 1 is taxed in full at
                        // rate15TierAlt, with no threshold deducted.
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15TierAlt);
                    }
                    // formatGain receives gain, tax and the prefix. The gain/loss label is
                    // appended to what it returns, and the resulting string replaces the bare
                    // label.
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // From 24 months on, the ratio-scaled cost and both dates go to
                    // c5_2.indexedCost, and the gain is measured against that result instead of
                    // the plain cost.
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    // Only the long-term branch assigns this; the short-term branch above leaves
                    // it untouched.
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        // rate20TierD applies only to a non-negative indexed gain; a loss gets
                        // zero tax.
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierD);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 2:
                this.computeGain();
                break;
            // Status 3 splits at 36 months and stores the count, so the record's month field is
            // current for this status.
            case 3:
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 36) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // For example, a scaled cost of 500 and scaled proceeds of 450 give a gain of
                    // -50: the loss label and zero tax.
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    // Set after both label branches, so a short-term status-3 result is never
                    // taxed, whether it is a gain or a loss.
                    this.tax = BigDecimal.ZERO;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // Same indexing as the long branch of status 1, but reached only from 36
                    // months on. A 30-month holding therefore stays unindexed here while status 1
                    // would index it.
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        // A non-negative long-term gain under status 3 is taxed at rate20TierAlt.
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 4:
                // The count is stored before the date check, so the record receives it whichever
                // helper runs.
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                // The holding threshold depends on c5_2.soldFromApril2017 of the posted date: 24 months when it
                // returns true, 36 months otherwise. A 30-month holding is long term under the
                // first rule and short term under the second.
                if (c5_2.soldFromApril2017(this.postedDate)) {
                    if (this.holdingMonths < 24) {
                        // computeShortTermGain works on unscaled amounts, subtracts commission,
                        // and sets zero tax on either sign.
                        this.computeShortTermGain();
                    } else {
                        // computeLongTermGain also works on unscaled amounts. It indexes both cost
                        // and commission and taxes a non-negative result at rate20TierB.
                        this.computeLongTermGain();
                    }
                } else {
                    if (this.holdingMonths < 36) {
                        this.computeShortTermGain();
                    } else {
                        this.computeLongTermGain();
                    }
                }
                break;
            case 5:
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                // Status 5 uses raw amounts with no ratio scaling, and c5_2.indexedCost receives the
                // unscaled cost. Holdings under 36 months are never taxed.
                if (this.holdingMonths < 36) {
                    // For example, principal 100, payment 10, balance 150 and surcharge 5 give
                    // cost 110, proceeds 145 and gain 35, whatever value ratio holds.
                    this.cost = this.principal.add(this.payment);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        // Both sign branches set zero tax; only the label differs between them.
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    // Unlike the other statuses that index, this passes the unscaled principal
                    // plus payment to c5_2.indexedCost.
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    // The gain is proceeds minus the indexed, unscaled cost, and rate20TierC is
                    // applied below when it is not negative.
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierC);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            // Status 6 splits at 12 months and never indexes. The long branch differs from the
            // short one only in taxing a non-negative gain at rate10TierAlt.
            case 6:
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // A short-term status-6 result gets zero tax on either sign.
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // The long-term gain here is scaled proceeds minus plain scaled cost, the same
                    // figure the short branch would produce for these inputs.
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate10TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            // Status 7 splits at 12 months. From 12 months on it works out both an unindexed and
            // an indexed result and keeps the one with the lower tax.
            case 7:
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    BigDecimal shortTermTax;
                    String shortTermLabel;
                    BigDecimal longTermTax;
                    String longTermLabel;
                    // shortTermTax starts at zero and also serves as the zero in the sign test
                    // below, so a negative unindexed excess leaves the tax at zero.
                    shortTermTax = BigDecimal.ZERO;
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // The unindexed gain: scaled proceeds minus scaled cost.
                    BigDecimal shortTermExcess = this.proceeds.subtract(this.cost);
                    if (shortTermExcess.compareTo(shortTermTax) == -1) {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[0];
                        // A non-negative unindexed gain is taxed at rate10TierB.
                        shortTermTax = shortTermExcess.multiply(LanvaRaConstants.rate10TierB);
                    }
                    BigDecimal longTermExcess;
                    // indexedCost is written to the field even when the unindexed figures win, so
                    // the record receives an indexed cost in either case.
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    longTermExcess = this.proceeds.subtract(this.indexedCost);
                    // Zero serves both as the comparison point and as the tax when the indexed
                    // result is a loss.
                    BigDecimal longTermRawTax = BigDecimal.ZERO;
                    if (longTermExcess.compareTo(longTermRawTax) == -1) {
                        longTermLabel = LanvaRaConstants.gainLossLabels[1];
                        longTermTax = longTermRawTax;
                    } else {
                        longTermLabel = LanvaRaConstants.gainLossLabels[0];
                        // A non-negative indexed gain is taxed at rate20TierE.
                        longTermTax = longTermExcess.multiply(LanvaRaConstants.rate20TierE);
                    }
                    // the treatment with the lower tax wins; ties keep the short-term figures
                    BigDecimal selectedGain;
                    String selectedLabel;
                    BigDecimal selectedTax;
                    selectedGain = shortTermExcess;
                    // For example, a short-term tax of 100 against a long-term tax of 80 picks the
                    // indexed figures, while 80 against 100 keeps the unindexed ones. Two losses
                    // give two zero taxes, a tie, which also keeps the unindexed figures.
                    if (shortTermTax.compareTo(longTermTax) == 0) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else if (shortTermTax.compareTo(longTermTax) == -1) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else {
                        // Within status 7 this is the only assignment of longTerm, so an outcome
                        // where the unindexed tax is lower or equal does not assign it.
                        this.longTerm = true;
                        selectedLabel = longTermLabel;
                        selectedGain = longTermExcess;
                        selectedTax = longTermTax;
                    }
                    this.label = selectedLabel;
                    // gain becomes whichever excess was chosen, shortTermExcess or longTermExcess.
                    // The excess field itself is not assigned by status 7.
                    this.gain = selectedGain;
                    this.tax = selectedTax;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
        }
        // Every output is written back, including ones the chosen branch did not assign. Those
        // keep the constructor's zeros or the values left by an earlier call on this instance.
        // applyStatement and applyPeriod write the same outputs into the fields their reports read.
        t.currency = this.label;
        // The record's output fields have their own names, and this block is the only link between
        // them and the calculator's results. tax is not copied to any field here; it is only an
        // argument to formatGain when the label is built.
        t.refund = this.gain;
        t.gross = this.excess;
        // The record's cleared field carries longTerm.
        t.cleared = this.longTerm;
        t.levy = this.cost;
        t.margin = this.indexedCost;
        t.creditLimit = this.costBasis;
        t.floor = this.extraCharge2;
        t.ceiling = this.proceeds;
        t.version = this.holdingMonths;
        t.archived = this.capped;
    }

    /**
     * Same steps and the same status meanings as applyTransactionRecord, applied to a Statement3 as
     * the FY 2021-22 capital-gains screens store it. A change to the steps of any one of the three
     * apply methods has to be made in all of them.
     */
    public void applyStatement(Statement3 t) {
        // Status comes from assetTypeIndex, and values 0 to 7 select the same rules as status does
        // in applyTransactionRecord.
        int status = t.assetTypeIndex;
        // These copies show the inputs' roles. ratio is the unit count; principal and payment are
        // the purchase price and expenses; createdDate is the purchase date. balance and surcharge
        // are the sale price and expenses; postedDate is the sale date. commission and dueDate are
        // the improvement price and date; penalty is the fair market value.
        this.ratio = t.noOfUnits;
        this.principal = t.purchasePrice;
        this.payment = t.purchaseExpenses;
        this.createdDate = t.purchaseDate;
        this.balance = t.soldPrice;
        this.surcharge = t.soldExpenses;
        this.postedDate = t.soldDate;
        this.commission = t.improvementPrice;
        this.dueDate = t.improvementDate;
        this.penalty = t.fairMarketValue;
        switch (status) {
            case 0:
                this.computeGain();
                break;
            case 1:
                // A purchase 23 months before the sale takes the unindexed branch taxed at
                // rate15TierAlt; at 24 months the indexed branch runs instead.
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 24) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierD);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 2:
                this.computeGain();
                break;
            case 3:
                // A 35-month holding is short term and untaxed. At 36 months the cost is indexed,
                // and a gain is taxed at rate20TierAlt.
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 36) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.tax = BigDecimal.ZERO;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 4:
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                // Same rule as for the other record kinds: 24 months when c5_2.soldFromApril2017 returns true, 36
                // months otherwise.
                if (c5_2.soldFromApril2017(this.postedDate)) {
                    if (this.holdingMonths < 24) {
                        this.computeShortTermGain();
                    } else {
                        this.computeLongTermGain();
                    }
                } else {
                    if (this.holdingMonths < 36) {
                        this.computeShortTermGain();
                    } else {
                        this.computeLongTermGain();
                    }
                }
                break;
            case 5:
                // Status 5 never multiplies by ratio, so noOfUnits has no effect on any figure
                // computed for this asset type.
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 36) {
                    this.cost = this.principal.add(this.payment);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    // purchasePrice plus purchaseExpenses is indexed as it stands, with no scaling
                    // by the unit count.
                    this.cost = this.principal.add(this.payment);
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierC);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 6:
                // At exactly 12 months the long branch runs. It computes the same unindexed gain
                // and differs only in taxing it.
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate10TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 7:
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    BigDecimal shortTermTax;
                    String shortTermLabel;
                    BigDecimal longTermTax;
                    String longTermLabel;
                    shortTermTax = BigDecimal.ZERO;
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    // For example, scaled proceeds 1000, cost 600 and indexed cost 900 give an
                    // unindexed gain of 400 and an indexed gain of 100. Which one is kept depends
                    // on the two rates applied to them.
                    BigDecimal shortTermExcess = this.proceeds.subtract(this.cost);
                    if (shortTermExcess.compareTo(shortTermTax) == -1) {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[0];
                        shortTermTax = shortTermExcess.multiply(LanvaRaConstants.rate10TierB);
                    }
                    BigDecimal longTermExcess;
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    longTermExcess = this.proceeds.subtract(this.indexedCost);
                    BigDecimal longTermRawTax = BigDecimal.ZERO;
                    if (longTermExcess.compareTo(longTermRawTax) == -1) {
                        longTermLabel = LanvaRaConstants.gainLossLabels[1];
                        longTermTax = longTermRawTax;
                    } else {
                        longTermLabel = LanvaRaConstants.gainLossLabels[0];
                        longTermTax = longTermExcess.multiply(LanvaRaConstants.rate20TierE);
                    }
                    // the treatment with the lower tax wins; ties keep the short-term figures
                    BigDecimal selectedGain;
                    String selectedLabel;
                    BigDecimal selectedTax;
                    selectedGain = shortTermExcess;
                    // An equal tax on both treatments keeps the unindexed gain and label, so
                    // indexed stays false unless an earlier step set longTerm.
                    if (shortTermTax.compareTo(longTermTax) == 0) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else if (shortTermTax.compareTo(longTermTax) == -1) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else {
                        this.longTerm = true;
                        selectedLabel = longTermLabel;
                        selectedGain = longTermExcess;
                        selectedTax = longTermTax;
                    }
                    this.label = selectedLabel;
                    this.gain = selectedGain;
                    this.tax = selectedTax;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
        }
        // Results go to the Statement3 fields the FY 2021-22 capital-gains report reads.
        t.assetCategory = t.assetTypeIndex;
        t.gainType = this.label;
        t.gainAmount = this.gain;
        t.taxableGain = this.excess;
        // cleared and indexed are both written from longTerm, so they always agree after this
        // write-back.
        t.cleared = this.longTerm;
        t.totalPurchaseCost = this.cost;
        t.indexedPurchaseCost = this.indexedCost;
        t.fmvTotalCost = this.costBasis;
        t.indexedImprovementCost = this.extraCharge2;
        t.netSoldPrice = this.proceeds;
        // holdingDays receives holdingMonths, the count returned by DecimalParser.monthsBetween.
        t.holdingDays = this.holdingMonths;
        // hasFmv mirrors capped, which only computeGain's fair-market-value branch sets.
        t.hasFmv = this.capped;
        t.indexed = this.longTerm;
    }

    /**
     * Runs the same steps as applyStatement for a Period2, whose input fields share those names.
     * Its write-back does not copy capped and does not copy the asset type index to another field.
     */
    public void applyPeriod(Period2 t) {
        int status = t.assetTypeIndex;
        this.ratio = t.noOfUnits;
        this.principal = t.purchasePrice;
        this.payment = t.purchaseExpenses;
        this.createdDate = t.purchaseDate;
        this.balance = t.soldPrice;
        this.surcharge = t.soldExpenses;
        this.postedDate = t.soldDate;
        this.commission = t.improvementPrice;
        this.dueDate = t.improvementDate;
        this.penalty = t.fairMarketValue;
        switch (status) {
            case 0:
                this.computeGain();
                break;
            case 1:
                // Below 24 months the unit count scales both sides. For example, 10 units bought
                // at 50 with expenses of 5 give a cost of 550.
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 24) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierD);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 2:
                this.computeGain();
                break;
            case 3:
                // The stored count is what holdingPeriod on the Period2 receives for this status.
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 36) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    this.tax = BigDecimal.ZERO;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 4:
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                // Same rule as for the other record kinds: 24 months when c5_2.soldFromApril2017 returns true, 36
                // months otherwise.
                if (c5_2.soldFromApril2017(this.postedDate)) {
                    if (this.holdingMonths < 24) {
                        this.computeShortTermGain();
                    } else {
                        this.computeLongTermGain();
                    }
                } else {
                    if (this.holdingMonths < 36) {
                        this.computeShortTermGain();
                    } else {
                        this.computeLongTermGain();
                    }
                }
                break;
            case 5:
                // For a holding under 36 months, a gain and a loss differ only in label; both get
                // zero tax.
                this.holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 36) {
                    this.cost = this.principal.add(this.payment);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.gain = this.proceeds.subtract(this.indexedCost);
                    this.longTerm = true;
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate20TierC);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 6:
                // The long branch of status 6 taxes a non-negative unindexed gain at
                // rate10TierAlt; no date is passed to c5_2.indexedCost.
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = this.gain.multiply(LanvaRaConstants.rate10TierAlt);
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
            case 7:
                if (DecimalParser.monthsBetween(this.createdDate, this.postedDate) < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                        this.tax = BigDecimal.ZERO;
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    BigDecimal shortTermTax;
                    String shortTermLabel;
                    BigDecimal longTermTax;
                    String longTermLabel;
                    shortTermTax = BigDecimal.ZERO;
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                    BigDecimal shortTermExcess = this.proceeds.subtract(this.cost);
                    if (shortTermExcess.compareTo(shortTermTax) == -1) {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        shortTermLabel = LanvaRaConstants.gainLossLabels[0];
                        shortTermTax = shortTermExcess.multiply(LanvaRaConstants.rate10TierB);
                    }
                    BigDecimal longTermExcess;
                    // Stored even when the unindexed figures are kept, so indexedPurchaseCost on
                    // the Period2 is filled in either case.
                    this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);
                    longTermExcess = this.proceeds.subtract(this.indexedCost);
                    BigDecimal longTermRawTax = BigDecimal.ZERO;
                    if (longTermExcess.compareTo(longTermRawTax) == -1) {
                        longTermLabel = LanvaRaConstants.gainLossLabels[1];
                        longTermTax = longTermRawTax;
                    } else {
                        longTermLabel = LanvaRaConstants.gainLossLabels[0];
                        longTermTax = longTermExcess.multiply(LanvaRaConstants.rate20TierE);
                    }
                    // the treatment with the lower tax wins; ties keep the short-term figures
                    BigDecimal selectedGain;
                    String selectedLabel;
                    BigDecimal selectedTax;
                    selectedGain = shortTermExcess;
                    // Equal taxes keep the unindexed figures. For example, a gain under one
                    // treatment and a loss under the other can still tie only if the taxed gain
                    // comes to zero.
                    if (shortTermTax.compareTo(longTermTax) == 0) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else if (shortTermTax.compareTo(longTermTax) == -1) {
                        selectedLabel = shortTermLabel;
                        selectedTax = shortTermTax;
                    } else {
                        this.longTerm = true;
                        selectedLabel = longTermLabel;
                        selectedGain = longTermExcess;
                        selectedTax = longTermTax;
                    }
                    this.label = selectedLabel;
                    this.gain = selectedGain;
                    this.tax = selectedTax;
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                            .append(this.label).toString();
                }
                break;
        }
        // Results go to the Period2 fields the capital-gains report reads.
        t.gainType = this.label;
        t.gainAmount = this.gain;
        t.taxableGainAmount = this.excess;
        t.cleared = this.longTerm;
        t.totalPurchaseCost = this.cost;
        t.indexedPurchaseCost = this.indexedCost;
        t.fmvPurchaseCost = this.costBasis;
        t.indexedImprovementCost = this.extraCharge2;
        t.netSoldPrice = this.proceeds;
        // holdingPeriod receives holdingMonths, which statuses 1, 6 and 7 do not assign.
        t.holdingPeriod = this.holdingMonths;
        t.indexed = this.longTerm;
    }

    /**
     * Applies the rule for statuses 0 and 2. Under 12 months a gain is taxed in full; from 12
     * months on, one of three long-term treatments is picked by c5_2 date checks. Every branch
     * scales cost and proceeds by ratio. Only this method sets excess, costBasis and capped, and
     * it never assigns longTerm or indexedCost.
     */
    public final void computeGain() {
        switch (type) {
            case 0: {
                // The count is stored here, so statuses 0 and 2 write a current month figure to
                // the record.
                holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 12) {
                    // For example, principal 40, payment 2, balance 50, surcharge 1 and ratio 3
                    // give cost 126 and proceeds 147, so a gain of 21 taxed at rate15Tier.
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    // Whichever entry of gainLossLabels was just assigned decides which of the two
                    // ifs below sets tax.
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[0])) {
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15Tier);
                    }
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[1])) {
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    // After 12 months, c5_2.soldBeforeApril2018 on the posted date is checked first, and c5_2.boughtFromFebruary2018 on
                    // the created date only when that returns false. Swapping the checks would
                    // change which branch wins when both return true.
                    boolean isHoliday = c5_2.soldBeforeApril2018(this.postedDate);
                    // When c5_2.soldBeforeApril2018 returns true, the gain is unindexed and
                    // untaxed, and the label is built by plain concatenation without formatGain.
                    if (isHoliday) {
                        this.cost = this.principal.add(this.payment);
                        this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.proceeds = this.balance.subtract(this.surcharge);
                        this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.gain = this.proceeds.subtract(this.cost);
                        if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                            this.label = LanvaRaConstants.gainLossLabels[1];
                        } else {
                            this.label = LanvaRaConstants.gainLossLabels[0];
                        }
                        this.tax = BigDecimal.ZERO;
                        this.label = "Long Term - " + this.label;
                    } else {
                        // Reached only when c5_2.soldBeforeApril2018 has returned false.
                        boolean overrideGain = c5_2.boughtFromFebruary2018(this.createdDate);

                        // When c5_2.boughtFromFebruary2018 returns true, the plain scaled cost is
                        // the basis, and only the part of a gain above lowThreshold is taxed.
                        if (overrideGain) {
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.gain = this.proceeds.subtract(this.cost);
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                // The test is strictly greater, so a gain equal to lowThreshold is
                                // untaxed. A gain 30 above lowThreshold gives an excess of 30 and
                                // a tax of 30 times lowRateTier.
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    // A gain at or below lowThreshold gets zero tax and a label
                                    // built without formatGain.
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        } else {
                            // When neither date check returns true, penalty scaled by ratio may
                            // replace cost as the basis.
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            BigDecimal scaledPenalty = this.penalty.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            // basis is the cost, raised to the scaled penalty value but never above the proceeds
                            this.costBasis = this.cost.max(scaledPenalty.min(this.proceeds));

                            // For example, cost 100, scaled penalty 150 and proceeds 120: the
                            // penalty is cut to 120, the basis becomes max(100, 120) = 120, and
                            // the gain is 0. With a scaled penalty of 80 the basis stays 100 and
                            // the gain is 20. A loss arises only when cost exceeds proceeds.
                            this.gain = this.proceeds.subtract(this.costBasis);
                            // capped is set whether or not penalty actually changed the basis.
                            this.capped = true;
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                // The same threshold rule as the branch above, applied to the gain
                                // over costBasis.
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        }
                    }
                }
            }
            break;
            // Type 1 runs the same steps as type 0, and the default branch repeats them again. A
            // change to one of the three has to be made in all of them.
            case 1: {
                holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[0])) {
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15Tier);
                    }
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[1])) {
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    boolean isHoliday = c5_2.soldBeforeApril2018(this.postedDate);
                    if (isHoliday) {
                        this.cost = this.principal.add(this.payment);
                        this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.proceeds = this.balance.subtract(this.surcharge);
                        this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.gain = this.proceeds.subtract(this.cost);
                        if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                            this.label = LanvaRaConstants.gainLossLabels[1];
                        } else {
                            this.label = LanvaRaConstants.gainLossLabels[0];
                        }
                        this.tax = BigDecimal.ZERO;
                        this.label = "Long Term - " + this.label;
                    } else {
                        boolean overrideGain = c5_2.boughtFromFebruary2018(this.createdDate);

                        if (overrideGain) {
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.gain = this.proceeds.subtract(this.cost);
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        } else {
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            BigDecimal scaledPenalty = this.penalty.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            // basis is the cost, raised to the scaled penalty value but never above the proceeds
                            this.costBasis = this.cost.max(scaledPenalty.min(this.proceeds));

                            // A zero scaled penalty, from zero penalty or zero ratio, leaves the
                            // basis at cost whenever cost is not negative, because min(0,
                            // proceeds) never exceeds it.
                            this.gain = this.proceeds.subtract(this.costBasis);
                            this.capped = true;
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        }
                    }
                }
            }
            break;
            // Any type other than 0 or 1 lands here and runs the same steps, so the type value
            // never changes what computeGain produces.
            default: {
                holdingMonths = DecimalParser.monthsBetween(this.createdDate, this.postedDate);
                if (this.holdingMonths < 12) {
                    this.cost = this.principal.add(this.payment);
                    this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.proceeds = this.balance.subtract(this.surcharge);
                    this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                    this.gain = this.proceeds.subtract(this.cost);
                    if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                        this.label = LanvaRaConstants.gainLossLabels[1];
                    } else {
                        this.label = LanvaRaConstants.gainLossLabels[0];
                    }
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[0])) {
                        this.tax = this.gain.multiply(LanvaRaConstants.rate15Tier);
                    }
                    if (this.label.equals(LanvaRaConstants.gainLossLabels[1])) {
                        this.tax = BigDecimal.ZERO;
                    }
                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                            .append(this.label).toString();
                } else {
                    boolean isHoliday = c5_2.soldBeforeApril2018(this.postedDate);
                    if (isHoliday) {
                        this.cost = this.principal.add(this.payment);
                        this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.proceeds = this.balance.subtract(this.surcharge);
                        this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                        this.gain = this.proceeds.subtract(this.cost);
                        if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                            this.label = LanvaRaConstants.gainLossLabels[1];
                        } else {
                            this.label = LanvaRaConstants.gainLossLabels[0];
                        }
                        this.tax = BigDecimal.ZERO;
                        this.label = "Long Term - " + this.label;
                    } else {
                        boolean overrideGain = c5_2.boughtFromFebruary2018(this.createdDate);

                        if (overrideGain) {
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));

                            this.gain = this.proceeds.subtract(this.cost);
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    // Only the excess over lowThreshold is multiplied by
                                    // lowRateTier; the gain itself is neither capped nor reduced.
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        } else {
                            this.cost = this.principal.add(this.payment);
                            this.cost = this.cost.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            BigDecimal scaledPenalty = this.penalty.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            this.proceeds = this.balance.subtract(this.surcharge);
                            this.proceeds = this.proceeds.multiply(new BigDecimal(String.valueOf(this.ratio)));
                            // basis is the cost, raised to the scaled penalty value but never above the proceeds
                            this.costBasis = this.cost.max(scaledPenalty.min(this.proceeds));

                            this.gain = this.proceeds.subtract(this.costBasis);
                            this.capped = true;
                            if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                                this.label = LanvaRaConstants.gainLossLabels[1];
                                this.tax = BigDecimal.ZERO;
                                this.label = "Long Term - " + this.label;
                            } else {
                                this.label = LanvaRaConstants.gainLossLabels[0];
                                if (this.gain.compareTo(LanvaRaConstants.lowThreshold) == 1) {
                                    this.excess = this.gain.subtract(LanvaRaConstants.lowThreshold);
                                    this.tax = this.excess.multiply(LanvaRaConstants.lowRateTier);
                                    this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                                            .append(this.label).toString();
                                } else {
                                    this.tax = BigDecimal.ZERO;
                                    this.label = "Long Term - " + this.label;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Long-term rule used by status 4. Nothing is scaled by ratio. Cost is indexed from
     * createdDate and commission from dueDate to postedDate via c5_2.indexedCost, and both are
     * subtracted from proceeds. A non-negative result is taxed at rate20TierB. The method does not
     * store holdingMonths; status 4 does that before calling it.
     */
    public final void computeLongTermGain() {
        switch (type) {
            case 0:
            case 1: {
                this.cost = this.principal.add(this.payment);

                // Cost is indexed over the whole holding, from createdDate to postedDate.
                this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);

                // extraCharge2 is indexed only for a strictly positive commission. Otherwise it
                // is set to zero, so nothing is subtracted for it from the gain below.
                if (this.commission.compareTo(BigDecimal.ZERO) == 1) {
                    this.extraCharge2 = c5_2.indexedCost(this.commission, this.dueDate, this.postedDate);
                } else {
                    this.extraCharge2 = BigDecimal.ZERO;
                }
                this.proceeds = this.balance.subtract(this.surcharge);
                // For example, proceeds 500, indexed cost 300 and indexed commission 50 give a
                // gain of 150; with a zero commission the gain would be 200.
                this.gain = this.proceeds.subtract(this.indexedCost).subtract(this.extraCharge2);
                this.longTerm = true;
                if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                    this.label = LanvaRaConstants.gainLossLabels[1];
                    this.tax = BigDecimal.ZERO;
                } else {
                    this.label = LanvaRaConstants.gainLossLabels[0];
                    this.tax = this.gain.multiply(LanvaRaConstants.rate20TierB);
                }
                this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                        .append(this.label).toString();
            }
            break;
            // Any type other than 0 or 1 runs the same steps as the case above.
            default: {
                this.cost = this.principal.add(this.payment);

                this.indexedCost = c5_2.indexedCost(this.cost, this.createdDate, this.postedDate);

                if (this.commission.compareTo(BigDecimal.ZERO) == 1) {
                    this.extraCharge2 = c5_2.indexedCost(this.commission, this.dueDate, this.postedDate);
                } else {
                    this.extraCharge2 = BigDecimal.ZERO;
                }
                this.proceeds = this.balance.subtract(this.surcharge);
                // Both indexed amounts are subtracted in turn, so an improvement with no positive
                // commission reduces the gain by nothing.
                this.gain = this.proceeds.subtract(this.indexedCost).subtract(this.extraCharge2);
                this.longTerm = true;
                if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                    this.label = LanvaRaConstants.gainLossLabels[1];
                    this.tax = BigDecimal.ZERO;
                } else {
                    this.label = LanvaRaConstants.gainLossLabels[0];
                    this.tax = this.gain.multiply(LanvaRaConstants.rate20TierB);
                }
                this.label = MoneyMath.formatGain(this.gain, this.tax, "Long Term - ")
                        .append(this.label).toString();
            }
        }
    }

    /**
     * Short-term rule used by status 4. Nothing is scaled; gain is proceeds minus cost minus
     * commission, and tax is zero whatever the sign. indexedCost, extraCharge2 and longTerm are
     * not assigned.
     */
    public final void computeShortTermGain() {
        switch (type) {
            case 0: {
                this.cost = this.principal.add(this.payment);

                this.proceeds = this.balance.subtract(this.surcharge);

                // For example, balance 200, surcharge 10, principal 120, payment 5 and commission
                // 30 give proceeds 190, cost 125 and a gain of 35. A commission of 80 would make
                // it -15, a loss.
                this.gain = this.proceeds.subtract(this.cost).subtract(this.commission);
                if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                    this.label = LanvaRaConstants.gainLossLabels[1];
                    this.tax = BigDecimal.ZERO;
                } else {
                    this.label = LanvaRaConstants.gainLossLabels[0];
                    this.tax = BigDecimal.ZERO;
                }
                this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                        .append(this.label).toString();
            }
            break;
            // Type 1 repeats the steps of type 0 unchanged.
            case 1: {
                this.cost = this.principal.add(this.payment);

                this.proceeds = this.balance.subtract(this.surcharge);

                this.gain = this.proceeds.subtract(this.cost).subtract(this.commission);
                if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                    this.label = LanvaRaConstants.gainLossLabels[1];
                    this.tax = BigDecimal.ZERO;
                } else {
                    this.label = LanvaRaConstants.gainLossLabels[0];
                    this.tax = BigDecimal.ZERO;
                }
                this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                        .append(this.label).toString();
            }
            break;
            // Any other type repeats the same steps, so type never changes the short-term result.
            default: {
                this.cost = this.principal.add(this.payment);

                this.proceeds = this.balance.subtract(this.surcharge);

                this.gain = this.proceeds.subtract(this.cost).subtract(this.commission);
                if (this.gain.compareTo(BigDecimal.ZERO) == -1) {
                    this.label = LanvaRaConstants.gainLossLabels[1];
                    this.tax = BigDecimal.ZERO;
                } else {
                    this.label = LanvaRaConstants.gainLossLabels[0];
                    this.tax = BigDecimal.ZERO;
                }
                this.label = MoneyMath.formatGain(this.gain, this.tax, "Short Term - ")
                        .append(this.label).toString();
            }
        }
    }
}
