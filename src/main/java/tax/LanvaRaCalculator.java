/*
 * Computes a capital-gains result for one Snapshot4 record by copying its inputs into public
 * fields, choosing a rule path, and writing selected results back. calculate picks one of two
 * dispatchers from a c5_2 check on the sale date. Each dispatcher switches on category and either
 * computes inline or delegates to a shared helper. Every path reads the input fields and writes
 * working fields such as totalCost, grossGain, taxableGain, gainType, taxRateLabel, taxAmount and
 * netGain, so the inputs must be set before any compute method runs. Because all state lives on
 * the instance, one instance can serve only one calculation at a time.
 */
package tax;

import com.google.android.gms.internal.measurement.c5_2;

import app.model.Snapshot4;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Date;

import static app.finance.LanvaRaConstants.gainLossLabels;
import static app.finance.LanvaRaConstants.highThreshold;
import static app.finance.LanvaRaConstants.lowRateTier;
import static app.finance.LanvaRaConstants.lowThreshold;
import static app.finance.LanvaRaConstants.midRateTier;
import static app.finance.LanvaRaConstants.rate10TierAlt;
import static app.finance.LanvaRaConstants.rate10TierB;
import static app.finance.LanvaRaConstants.rate125TierA;
import static app.finance.LanvaRaConstants.rate125TierB;
import static app.finance.LanvaRaConstants.rate125TierC;
import static app.finance.LanvaRaConstants.rate125TierD;
import static app.finance.LanvaRaConstants.rate125TierE;
import static app.finance.LanvaRaConstants.rate125TierF;
import static app.finance.LanvaRaConstants.rate15Tier;
import static app.finance.LanvaRaConstants.rate15TierB;
import static app.finance.LanvaRaConstants.rate20Tier;
import static app.finance.LanvaRaConstants.rate20TierA;
import static app.finance.LanvaRaConstants.rate20TierB;
import static app.finance.LanvaRaConstants.rate20TierC;
import static app.finance.LanvaRaConstants.rate20TierD;
import static app.finance.LanvaRaConstants.rate20TierE;

/**
 * Capital gains tax engine.
 *
 * Reads the inputs of a {@link Snapshot4}, picks the rules from the sale date and the
 * asset category, and writes the computed gain details back into the record.
 */
public final class LanvaRaCalculator {

    // --- Inputs -------------------------------------------------------------------
    public BigDecimal acquisitionCost = BigDecimal.ZERO;
    /**
     * Added to acquisitionCost to form totalCost on every path; calculate fills it from
     * record.purchaseExpenses.
     */
    public BigDecimal expenses = BigDecimal.ZERO;
    /**
     * Start of the holding period passed to DecimalParser.monthsBetween, and also the
     * purchase-date argument of the c5_2 checks and of c5_2.indexedCost.
     */
    public Date purchaseDate = new Date();
    /**
     * Every path computes salePrice minus purchasePrice to get grossGain before any cost is
     * deducted.
     */
    public BigDecimal salePrice = BigDecimal.ZERO;
    /**
     * calculate fills this from record.soldExpenses, and every path subtracts it from salePrice,
     * so it acts as a deduction from the sale amount. Example: salePrice 500 and purchasePrice 20
     * give a grossGain of 480 before any rate scaling.
     */
    public BigDecimal purchasePrice = BigDecimal.ZERO;
    /**
     * End of the holding period, and the date the top-level branch in calculate tests through
     * c5_2.
     */
    public Date saleDate = new Date();
    /**
     * Read only by the category 4 paths. It is deducted as is in the short-term and
     * without-indexation branches, and passed to c5_2.indexedCost when positive in
     * computeIndexedWithImprovement.
     */
    public BigDecimal improvementAmount = BigDecimal.ZERO;
    /**
     * Used only as the start date when the improvement amount is passed to c5_2.indexedCost.
     */
    public Date improvementDate = new Date();
    /**
     * Filled from record.fairMarketValue and read only by the capped long-term branches, where
     * indexLimit times rate bounds how far the cost can be raised.
     */
    public BigDecimal indexLimit = BigDecimal.ZERO;
    /**
     * Selects the switch case in both dispatchers. Values outside 0 to 7 match default, which
     * leaves the reset outputs at their reset values and holdingMonths at zero.
     */
    public int category = 0;
    /**
     * Multiplier filled from record.unitCount. Many paths scale both cost and gross gain by it,
     * while the category 4 and 5 paths and computeIndexedWithImprovement use unscaled amounts.
     */
    public double rate = 0.0;

    // --- Outputs ------------------------------------------------------------------
    public String gainType = "";
    /**
     * Cost-adjusted gain; a negative value marks a loss and selects gainLossLabels[1]. In case 7
     * of dispatchByCategory it takes whichever candidate gain wins the tax comparison.
     */
    public BigDecimal taxableGain = BigDecimal.ZERO;
    /**
     * Set only by the threshold branches of computeDefaultRate and computeAlternateRate, as the
     * part of taxableGain above the threshold; every other path leaves the zero that calculate
     * set.
     */
    public BigDecimal excessGain = BigDecimal.ZERO;
    /**
     * Display text for the rate. It is a literal set beside a separate multiplier constant, so the
     * text and the constant must be kept in step by hand.
     */
    public String taxRateLabel = "";
    /**
     * Not reset by calculate and not copied to the record. It keeps the last value assigned,
     * including one from an earlier call when a default case assigns nothing, and callers read it
     * from this instance.
     */
    public BigDecimal taxAmount = BigDecimal.ZERO;
    /**
     * Either "Computed" or the slab note with an embedded newline. Like taxRateLabel and
     * taxAmount, it stays on the instance and is not written back to the record.
     */
    public String computationNote = "";
    /**
     * taxableGain minus taxAmount; for losses and zero-tax branches it equals taxableGain. Like
     * taxAmount, it is not copied to the record.
     */
    public BigDecimal netGain = BigDecimal.ZERO;

    // --- Indexation detail --------------------------------------------------------
    public boolean isIndexed = false;
    /**
     * Acquisition cost plus expenses, scaled by rate on most paths. It is the deduction on
     * non-indexed paths and the input to c5_2.indexedCost on indexed ones.
     */
    public BigDecimal totalCost = BigDecimal.ZERO;
    /**
     * Stays zero unless an indexed path runs. In case 7 of dispatchByCategory it is filled even
     * when the plain computation wins.
     */
    public BigDecimal indexedCost = BigDecimal.ZERO;
    /**
     * Set only by the capped branches, as max(totalCost, min(indexLimit times rate, grossGain)),
     * so it is never below totalCost.
     */
    public BigDecimal cappedCost = BigDecimal.ZERO;
    /**
     * Non-zero only when computeIndexedWithImprovement receives a positive improvementAmount.
     */
    public BigDecimal indexedImprovement = BigDecimal.ZERO;
    /**
     * salePrice minus purchasePrice, times rate on the paths that scale; every deduction is taken
     * from this value.
     */
    public BigDecimal grossGain = BigDecimal.ZERO;

    /**
     * Stored only by paths that write this field. The case 1, 6 and 7 branches of both dispatchers
     * count months into a local or inline, so for them the record receives zero.
     */
    public int holdingMonths = 0;
    /**
     * True only after a capped long-term branch of computeDefaultRate or computeAlternateRate.
     */
    public boolean isCapped = false;

    /**
     * Calculates tax for one record and writes the gain details and indexation flags back
     * into {@code record}.
     */
    public final void calculate(final Snapshot4 record) {
        // Every amount must be non-null, because BigDecimal add and subtract throw
        // NullPointerException on null. Copied-back output fields are reset before dispatch, so
        // those that the chosen branch does not assign hold their initial values.
        this.category = record.assetTypeIndex;
        // unitCount becomes rate, which several paths turn into a BigDecimal multiplier for both
        // cost and gross gain.
        this.rate = record.unitCount;
        this.acquisitionCost = record.purchasePrice;
        this.expenses = record.purchaseExpenses;
        this.purchaseDate = record.purchaseDate;
        this.salePrice = record.soldPrice;
        // soldExpenses lands in the field named purchasePrice, which every path subtracts from
        // salePrice.
        this.purchasePrice = record.soldExpenses;
        this.saleDate = record.soldDate;
        this.improvementAmount = record.improvementPrice;
        this.improvementDate = record.improvementDate;
        // fairMarketValue becomes indexLimit, which only the capped long-term branches read.
        this.indexLimit = record.fairMarketValue;
        // taxRateLabel, taxAmount, computationNote and netGain are not among the fields reset
        // here.
        this.gainType = "";
        this.taxableGain = BigDecimal.ZERO;
        this.excessGain = BigDecimal.ZERO;
        this.isIndexed = false;
        this.totalCost = BigDecimal.ZERO;
        this.indexedCost = BigDecimal.ZERO;
        this.cappedCost = BigDecimal.ZERO;
        this.indexedImprovement = BigDecimal.ZERO;
        this.grossGain = BigDecimal.ZERO;
        this.holdingMonths = 0;
        this.isCapped = false;

        // A true result from this c5_2 check on saleDate routes to the without-indexation rules;
        // otherwise the indexation-capable rules run. Exactly one dispatcher executes.
        if (c5_2.soldUnderJuly2024Rules(this.saleDate)) {
            dispatchWithoutIndexation();
        } else {
            dispatchByCategory();
        }

        // Copy-back runs after dispatch so the record sees final values. gainType already carries
        // its "Short Term" or "Long Term" prefix, except when category fell to default and it
        // stays empty.
        record.gainType = this.gainType;
        record.taxableGain = this.taxableGain;
        record.excessGain = this.excessGain;
        record.indexed = this.isIndexed;
        record.totalCost = this.totalCost;
        record.indexedCost = this.indexedCost;
        record.cappedCost = this.cappedCost;
        record.indexedImprovement = this.indexedImprovement;
        record.grossGain = this.grossGain;
        record.holdingMonths = this.holdingMonths;
        record.capped = this.isCapped;
    }

    /** Short term at 15%; long term at 0%, at 10% above a threshold, or with a capped cost. */
    public final void computeDefaultRate() {
        // The holding period decides short or long term here, and the month count is also kept for
        // the record.
        holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
        // Boundary example: 11 months takes this short-term branch, while 12 months goes to the
        // long-term rules.
        if (holdingMonths < 12) {
            totalCost = acquisitionCost.add(expenses);
            // String.valueOf keeps the double's shortest decimal text, so a rate of 0.1 becomes
            // exactly 0.1 rather than the long binary expansion new BigDecimal(double) would give.
            totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
            grossGain = salePrice.subtract(purchasePrice);
            grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
            taxableGain = grossGain.subtract(totalCost);
            // BigDecimal.compareTo returns -1, 0 or 1, so this is a strict less-than test. A zero
            // gain is not a loss: it takes gainLossLabels[0], and the multiplier then yields zero
            // tax.
            if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                gainType = gainLossLabels[1];
            } else {
                gainType = gainLossLabels[0];
            }
            // The rate is chosen by comparing gainType against the two labels just assigned, so
            // taxRateLabel and taxAmount follow the sign test above.
            if (gainType.equals(gainLossLabels[0])) {
                taxRateLabel = "15%";
                taxAmount = taxableGain.multiply(rate15Tier);
            }
            if (gainType.equals(gainLossLabels[1])) {
                taxRateLabel = "0%";
                taxAmount = BigDecimal.ZERO;
            }
            computationNote = "Computed";
            // For a loss, taxAmount is zero, so netGain equals the negative taxableGain.
            netGain = taxableGain.subtract(taxAmount);
            // The prefix is added last because the label comparisons above need the bare label.
            gainType = "Short Term" + " - " + gainType;
        } else {
            // Long-term sales that pass this c5_2 check on saleDate are labelled but not taxed,
            // whatever the size of the gain.
            if (c5_2.soldBeforeApril2018(saleDate)) {
                // Long term, no tax
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                } else {
                    gainType = gainLossLabels[0];
                }
                taxRateLabel = "0%";
                taxAmount = BigDecimal.ZERO;
                computationNote = "Computed";
                netGain = taxableGain;
                gainType = "Long Term" + " - " + gainType;
            } else {
                // This c5_2 check on purchaseDate chooses between deducting the plain cost here
                // and the capped-cost rule in the else branch.
                if (c5_2.boughtFromFebruary2018(purchaseDate)) {
                    // Long term, cost taken as it is
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                        netGain = taxableGain;
                        gainType = "Long Term" + " - " + gainType;
                    } else {
                        gainType = gainLossLabels[0];
                        // Only gain strictly above lowThreshold is taxed; a gain equal to it takes
                        // the 0% branch, because compareTo must return 1.
                        if (taxableGain.compareTo(lowThreshold) == 1) {
                            taxRateLabel = "10%";
                            // Tax applies to the excess only. Example: if lowThreshold were 1000,
                            // a taxableGain of 1500 gives excessGain 500, and taxAmount is 500
                            // times lowRateTier.
                            excessGain = taxableGain.subtract(lowThreshold);
                            taxAmount = excessGain.multiply(lowRateTier);
                            computationNote = "Computed";
                            netGain = taxableGain.subtract(taxAmount);
                            gainType = "Long Term" + " - " + gainType;
                        } else {
                            taxRateLabel = "0%";
                            taxAmount = BigDecimal.ZERO;
                            computationNote = "Computed";
                            netGain = taxableGain;
                            gainType = "Long Term" + " - " + gainType;
                        }
                    }
                } else {
                    // Long term, cost raised to min(index limit, sale gain)
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    // taxableGain serves here as scratch space for the scaled index limit; it
                    // receives the real gain two lines later.
                    taxableGain = indexLimit.multiply(new BigDecimal(String.valueOf(rate)));
                    // Taking the min keeps the raised cost from exceeding the gross gain, so the
                    // raise alone can bring taxableGain down to zero but never below.
                    taxableGain = taxableGain.min(grossGain);
                    // Example with rate 10: cost 100 gives totalCost 1000, indexLimit 150 gives
                    // 1500, and grossGain is 2000. The min is 1500, cappedCost is max(1000, 1500)
                    // = 1500, and taxableGain becomes 500. With grossGain 800 instead, the min is
                    // 800, cappedCost stays 1000, and taxableGain is -200.
                    cappedCost = totalCost.max(taxableGain);
                    taxableGain = grossGain.subtract(cappedCost);
                    // Set whenever this branch runs, even when cappedCost ends up equal to
                    // totalCost.
                    isCapped = true;
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                        netGain = taxableGain;
                        gainType = "Long Term" + " - " + gainType;
                    } else {
                        gainType = gainLossLabels[0];
                        if (taxableGain.compareTo(lowThreshold) == 1) {
                            taxRateLabel = "10%";
                            excessGain = taxableGain.subtract(lowThreshold);
                            taxAmount = excessGain.multiply(lowRateTier);
                            computationNote = "Computed";
                            netGain = taxableGain.subtract(taxAmount);
                            gainType = "Long Term" + " - " + gainType;
                        } else {
                            taxRateLabel = "0%";
                            taxAmount = BigDecimal.ZERO;
                            computationNote = "Computed";
                            netGain = taxableGain;
                            gainType = "Long Term" + " - " + gainType;
                        }
                    }
                }
            }
        }
    }

    /** Short term at 20%; long term at 0% or at 12.5% above a threshold, possibly with a capped cost. */
    public final void computeAlternateRate() {
        // Same structure as computeDefaultRate, but with rate20Tier for short term, highThreshold
        // and midRateTier for long term, and no sale-date check inside the long-term branch.
        holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
        // A 12-month holding already counts as long term here, as in computeDefaultRate.
        if (holdingMonths < 12) {
            totalCost = acquisitionCost.add(expenses);
            totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
            grossGain = salePrice.subtract(purchasePrice);
            grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
            taxableGain = grossGain.subtract(totalCost);
            if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                gainType = gainLossLabels[1];
            } else {
                gainType = gainLossLabels[0];
            }
            if (gainType.equals(gainLossLabels[0])) {
                taxRateLabel = "20%";
                // rate20Tier is a separate constant from the other 20% multipliers, so each can be
                // changed on its own.
                taxAmount = taxableGain.multiply(rate20Tier);
            }
            if (gainType.equals(gainLossLabels[1])) {
                taxRateLabel = "0%";
                taxAmount = BigDecimal.ZERO;
            }
            computationNote = "Computed";
            netGain = taxableGain.subtract(taxAmount);
            gainType = "Short Term" + " - " + gainType;
        } else {
            // This c5_2 purchase-date check chooses the plain-cost branch; otherwise the cost is
            // raised toward the scaled indexLimit, as in computeDefaultRate.
            if (c5_2.boughtFromFebruary2018(purchaseDate)) {
                // Long term, cost taken as it is
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                    computationNote = "Computed";
                    netGain = taxableGain;
                    gainType = "Long Term" + " - " + gainType;
                } else {
                    gainType = gainLossLabels[0];
                    // A gain equal to highThreshold is untaxed; only a strictly larger gain takes
                    // the 12.5% branch.
                    if (taxableGain.compareTo(highThreshold) == 1) {
                        taxRateLabel = "12.5%";
                        // Only the portion above highThreshold is multiplied by midRateTier;
                        // netGain then subtracts that tax from the full taxableGain.
                        excessGain = taxableGain.subtract(highThreshold);
                        taxAmount = excessGain.multiply(midRateTier);
                        computationNote = "Computed";
                        netGain = taxableGain.subtract(taxAmount);
                        gainType = "Long Term" + " - " + gainType;
                    } else {
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                        netGain = taxableGain;
                        gainType = "Long Term" + " - " + gainType;
                    }
                }
            } else {
                // Long term, cost raised to min(index limit, sale gain)
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                // Capping mirrors computeDefaultRate: cappedCost = max(totalCost, min(indexLimit ×
                // rate, grossGain)), then taxableGain = grossGain − cappedCost.
                taxableGain = indexLimit.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = taxableGain.min(grossGain);
                cappedCost = totalCost.max(taxableGain);
                taxableGain = grossGain.subtract(cappedCost);
                // The flag is set before the sign test, so a capped loss is still reported as
                // capped.
                isCapped = true;
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                    computationNote = "Computed";
                    netGain = taxableGain;
                    gainType = "Long Term" + " - " + gainType;
                } else {
                    gainType = gainLossLabels[0];
                    if (taxableGain.compareTo(highThreshold) == 1) {
                        taxRateLabel = "12.5%";
                        excessGain = taxableGain.subtract(highThreshold);
                        taxAmount = excessGain.multiply(midRateTier);
                        computationNote = "Computed";
                        netGain = taxableGain.subtract(taxAmount);
                        gainType = "Long Term" + " - " + gainType;
                    } else {
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                        netGain = taxableGain;
                        gainType = "Long Term" + " - " + gainType;
                    }
                }
            }
        }
    }

    /** Rules for sales that still allow indexation. */
    public final void dispatchByCategory() {
        // Each case assigns the gain fields it uses and then returns; no case falls through, so a
        // new case needs its own return.
        switch (category) {
            // Categories 0 and 2 share computeDefaultRate, which sets holdingMonths itself.
            case 0:
                computeDefaultRate();
                return;
            case 1: {
                // Category 1 uses a 24-month boundary. The count lives in a local, so
                // holdingMonths stays zero for the record.
                int months = DecimalParser.monthsBetween(purchaseDate, saleDate);
                if (months < 24) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "15%";
                        // rate15TierB is a different constant from rate15Tier in
                        // computeDefaultRate, even though both show "15%".
                        taxAmount = taxableGain.multiply(rate15TierB);
                    }
                    computationNote = "Computed";
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                // The indexed figure replaces totalCost as the deduction; totalCost itself reaches
                // the record unchanged.
                indexedCost = c5_2.indexedCost(totalCost, purchaseDate, saleDate);
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(indexedCost);
                // Marked indexed even when the result is a loss.
                isIndexed = true;
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "20% with Indexation";
                    taxAmount = taxableGain.multiply(rate20TierB);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 2:
                computeDefaultRate();
                return;
            case 3:
                // holdingMonths is stored before the purchase-date test, so it reaches the record
                // on both branches.
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Only purchases passing this c5_2 check can reach indexed long-term treatment;
                // all others go to the slab computation, whatever the holding length.
                if (c5_2.boughtBeforeApril2023(purchaseDate)) {
                    // 35 months still counts as short term here; from 36 months the indexed rule
                    // applies.
                    if (holdingMonths < 36) {
                        computeShortTermSlab();
                        return;
                    }
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    indexedCost = c5_2.indexedCost(totalCost, purchaseDate, saleDate);
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(indexedCost);
                    isIndexed = true;
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "20% with Indexation";
                        // Uses rate20TierA, separate from the multipliers in cases 1, 4, 5 and 7.
                        taxAmount = taxableGain.multiply(rate20TierA);
                    }
                    computationNote = "Computed";
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Long Term" + " - " + gainType;
                    return;
                }
                computeShortTermSlab();
                return;
            case 4: {
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // This c5_2 check on saleDate sets the short-term boundary: 24 months when true,
                // 36 when false, with the same two helpers on either side.
                if (c5_2.soldFromApril2017(saleDate)) {
                    if (holdingMonths < 24) {
                        // A 30-month holding comes here only when the check is false; when it is
                        // true, the holding reaches computeIndexedWithImprovement.
                        cond4_computeShortTermWithImprovement();
                        return;
                    }
                    computeIndexedWithImprovement();
                    return;
                }
                if (holdingMonths < 36) {
                    cond4_computeShortTermWithImprovement();
                    return;
                }
                computeIndexedWithImprovement();
                return;
            }
            case 5: {
                // Category 5 never multiplies by rate, so the amounts are used as entered.
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                if (holdingMonths < 36) {
                    totalCost = acquisitionCost.add(expenses);
                    grossGain = salePrice.subtract(purchasePrice);
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        // The slab note contains a newline. taxAmount stays zero on this branch,
                        // so netGain equals taxableGain.
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                // Indexing uses the unscaled totalCost, which matches the unscaled grossGain on
                // the next line.
                indexedCost = c5_2.indexedCost(totalCost, purchaseDate, saleDate);
                grossGain = salePrice.subtract(purchasePrice);
                taxableGain = grossGain.subtract(indexedCost);
                isIndexed = true;
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "20% with Indexation";
                    taxAmount = taxableGain.multiply(rate20TierD);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 6: {
                // Category 6 is short term below 12 months and long term from 12 months.
                int months = DecimalParser.monthsBetween(purchaseDate, saleDate);
                if (months < 12) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "10%";
                    // Long term here deducts the plain scaled cost with no indexation and applies
                    // rate10TierAlt.
                    taxAmount = taxableGain.multiply(rate10TierAlt);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 7: {
                // Category 7 does not store the holding count anywhere, so holdingMonths reaches
                // the record as zero.
                if (DecimalParser.monthsBetween(purchaseDate, saleDate) < 12) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                // Long term: the lower of 10% without indexation and 20% with indexation applies
                BigDecimal indexedTaxAmount = BigDecimal.ZERO;
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                // Both candidates share totalCost and grossGain; they differ only in whether
                // totalCost or indexedCost is deducted.
                BigDecimal plainTaxableGain = grossGain.subtract(totalCost);
                String plainGainType;
                BigDecimal plainTaxAmount;
                String plainRateLabel;
                // indexedTaxAmount is still zero here, so this is a sign test, and a plain loss is
                // given that zero as its tax.
                if (plainTaxableGain.compareTo(indexedTaxAmount) == -1) {
                    plainGainType = gainLossLabels[1];
                    plainTaxAmount = indexedTaxAmount;
                    plainRateLabel = "0%";
                } else {
                    plainGainType = gainLossLabels[0];
                    plainTaxAmount = plainTaxableGain.multiply(rate10TierB);
                    plainRateLabel = "10%";
                }
                // The indexed cost is computed even when the plain route later wins, so
                // indexedCost is filled for the record either way.
                indexedCost = c5_2.indexedCost(totalCost, purchaseDate, saleDate);
                BigDecimal indexedTaxableGain = grossGain.subtract(indexedCost);
                String indexedGainType;
                String indexedRateLabel = "20% with Indexation";
                // A negative indexed gain keeps indexedTaxAmount at zero and switches the label to
                // 0%.
                if (indexedTaxableGain.compareTo(indexedTaxAmount) == -1) {
                    indexedGainType = gainLossLabels[1];
                    indexedRateLabel = "0%";
                } else {
                    indexedGainType = gainLossLabels[0];
                    indexedTaxAmount = indexedTaxableGain.multiply(rate20TierE);
                }
                // Ties go to the plain computation, so isIndexed stays false when both taxes are
                // equal, for example when both gains are losses and both taxes are zero.
                if (plainTaxAmount.compareTo(indexedTaxAmount) == 0) {
                    gainType = plainGainType;
                    taxableGain = plainTaxableGain;
                    taxRateLabel = plainRateLabel;
                    taxAmount = plainTaxAmount;
                } else if (plainTaxAmount.compareTo(indexedTaxAmount) == -1) {
                    gainType = plainGainType;
                    taxableGain = plainTaxableGain;
                    taxRateLabel = plainRateLabel;
                    taxAmount = plainTaxAmount;
                } else {
                    // Only this branch sets isIndexed, and it can win with a loss label. If the
                    // plain gain is positive but the indexed gain is negative, the indexed tax of
                    // zero is lower, so gainType takes gainLossLabels[1] and taxableGain takes the
                    // negative indexed value.
                    this.isIndexed = true;
                    gainType = indexedGainType;
                    taxableGain = indexedTaxableGain;
                    taxRateLabel = indexedRateLabel;
                    taxAmount = indexedTaxAmount;
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            // Unknown categories leave all results as calculate reset them, and gainType stays
            // empty.
            default:
                return;
        }
    }

    /** Rules for sales without indexation. */
    public final void dispatchWithoutIndexation() {
        // Has the same case shape as dispatchByCategory but no indexed paths, so isIndexed,
        // indexedCost and indexedImprovement always stay at their reset values here.
        switch (category) {
            // Categories 0 and 2 share computeAlternateRate.
            case 0:
                computeAlternateRate();
                return;
            case 1: {
                int months = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Short-term category 1 is left to the slab here, where the other dispatcher
                // applies a 15% multiplier.
                if (months < 24) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                    }
                    // Unlike most short-term branches, the slab note is set here even for a loss.
                    computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    // Long-term gains are taxed on the plain scaled cost with rate125TierA; each
                    // category here has its own 12.5% constant, lettered A to F.
                    taxRateLabel = "12.5% without Indexation";
                    taxAmount = taxableGain.multiply(rate125TierA);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 2:
                computeAlternateRate();
                return;
            case 3:
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Uses the same c5_2 purchase-date check as the other dispatcher, but the
                // short-term boundary here is 24 months instead of 36.
                if (c5_2.boughtBeforeApril2023(purchaseDate)) {
                    if (holdingMonths < 24) {
                        computeShortTermSlabWithoutIndexation();
                        return;
                    }
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "12.5% without Indexation";
                        taxAmount = taxableGain.multiply(rate125TierC);
                    }
                    computationNote = "Computed";
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Long Term" + " - " + gainType;
                    return;
                }
                // Purchases failing the check always go to the slab helper, however long they were
                // held.
                computeShortTermSlabWithoutIndexation();
                return;
            case 4: {
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Category 4 keeps a single 24-month boundary here, with no sale-date split, and
                // computes inline the same steps as cond4_computeShortTermWithImprovement.
                if (holdingMonths < 24) {
                    totalCost = acquisitionCost.add(expenses);
                    grossGain = salePrice.subtract(purchasePrice);
                    // improvementAmount is deducted without indexing and without scaling by rate.
                    taxableGain = grossGain.subtract(totalCost).subtract(improvementAmount);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                grossGain = salePrice.subtract(purchasePrice);
                // Long term deducts the same unindexed improvement and applies rate125TierB.
                taxableGain = grossGain.subtract(totalCost).subtract(improvementAmount);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "12.5% without Indexation";
                    taxAmount = taxableGain.multiply(rate125TierB);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 5: {
                holdingMonths = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Category 5 uses unscaled amounts, like its counterpart in dispatchByCategory.
                if (holdingMonths < 24) {
                    totalCost = acquisitionCost.add(expenses);
                    grossGain = salePrice.subtract(purchasePrice);
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                grossGain = salePrice.subtract(purchasePrice);
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "12.5% without Indexation";
                    taxAmount = taxableGain.multiply(rate125TierD);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 6: {
                int months = DecimalParser.monthsBetween(purchaseDate, saleDate);
                // Categories 6 and 7 follow the same shape and differ only in the long-term
                // multiplier, rate125TierE versus rate125TierF.
                if (months < 12) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "12.5% without Indexation";
                    taxAmount = taxableGain.multiply(rate125TierE);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            case 7: {
                int months = DecimalParser.monthsBetween(purchaseDate, saleDate);
                if (months < 12) {
                    totalCost = acquisitionCost.add(expenses);
                    totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                    grossGain = salePrice.subtract(purchasePrice);
                    grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                    taxableGain = grossGain.subtract(totalCost);
                    if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                        gainType = gainLossLabels[1];
                        taxRateLabel = "0%";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Computed";
                    } else {
                        gainType = gainLossLabels[0];
                        taxRateLabel = "As per Tax Slab";
                        taxAmount = BigDecimal.ZERO;
                        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
                    }
                    netGain = taxableGain.subtract(taxAmount);
                    gainType = "Short Term" + " - " + gainType;
                    return;
                }
                totalCost = acquisitionCost.add(expenses);
                totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
                grossGain = salePrice.subtract(purchasePrice);
                grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
                taxableGain = grossGain.subtract(totalCost);
                if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
                    gainType = gainLossLabels[1];
                    taxRateLabel = "0%";
                    taxAmount = BigDecimal.ZERO;
                } else {
                    gainType = gainLossLabels[0];
                    taxRateLabel = "12.5% without Indexation";
                    taxAmount = taxableGain.multiply(rate125TierF);
                }
                computationNote = "Computed";
                netGain = taxableGain.subtract(taxAmount);
                gainType = "Long Term" + " - " + gainType;
                return;
            }
            // Unknown categories leave the reset outputs untouched here as well.
            default:
                return;
        }
    }

    /** Long term at 20% with indexation of both the cost and the improvement. */
    public final void computeIndexedWithImprovement() {
        // Neither cost nor gain is scaled by rate on this path.
        totalCost = acquisitionCost.add(expenses);
        // The purchase cost is indexed from purchaseDate and the improvement from improvementDate,
        // both up to saleDate.
        indexedCost = c5_2.indexedCost(totalCost, purchaseDate, saleDate);
        // The improvement is indexed only when it is strictly positive. Otherwise
        // indexedImprovement is set to zero, and that value is still subtracted below.
        if (improvementAmount.compareTo(BigDecimal.ZERO) == 1) {
            indexedImprovement = c5_2.indexedCost(improvementAmount, improvementDate, saleDate);
        } else {
            indexedImprovement = BigDecimal.ZERO;
        }
        grossGain = salePrice.subtract(purchasePrice);
        // Example: grossGain 1000, indexedCost 600 and indexedImprovement 300 give taxableGain
        // 100. Without a positive improvement, the last subtraction removes zero.
        taxableGain = grossGain.subtract(indexedCost).subtract(indexedImprovement);
        // Set before the sign test, so an indexed loss also reports isIndexed as true.
        isIndexed = true;
        if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
            gainType = gainLossLabels[1];
            taxRateLabel = "0%";
            taxAmount = BigDecimal.ZERO;
        } else {
            gainType = gainLossLabels[0];
            taxRateLabel = "20% with Indexation";
            // rate20TierC applies to the whole taxableGain; there is no threshold on this path.
            taxAmount = taxableGain.multiply(rate20TierC);
        }
        computationNote = "Computed";
        netGain = taxableGain.subtract(taxAmount);
        gainType = "Long Term" + " - " + gainType;
    }

    /**
     * Short-term slab result for category 3 of dispatchByCategory: the scaled cost is deducted
     * from the scaled gross gain, no tax is computed, and netGain equals taxableGain.
     */
    public final void computeShortTermSlab() {
        totalCost = acquisitionCost.add(expenses);
        totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
        grossGain = salePrice.subtract(purchasePrice);
        grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
        taxableGain = grossGain.subtract(totalCost);
        // Unlike cond4_computeShortTermWithImprovement, a loss here still gets the slab label and
        // note rather than 0% and "Computed".
        if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
            gainType = gainLossLabels[1];
        } else {
            gainType = gainLossLabels[0];
        }
        taxRateLabel = "As per Tax Slab";
        taxAmount = BigDecimal.ZERO;
        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
        // Subtracting zero leaves taxableGain's value and scale unchanged, since taxAmount was
        // just set to zero.
        netGain = taxableGain.subtract(BigDecimal.ZERO);
        gainType = "Short Term" + " - " + gainType;
    }

    /**
     * Same computation as computeShortTermSlab, used by category 3 of dispatchWithoutIndexation; a
     * change to one does not carry over to the other.
     */
    public final void computeShortTermSlabWithoutIndexation() {
        totalCost = acquisitionCost.add(expenses);
        totalCost = totalCost.multiply(new BigDecimal(String.valueOf(rate)));
        grossGain = salePrice.subtract(purchasePrice);
        grossGain = grossGain.multiply(new BigDecimal(String.valueOf(rate)));
        taxableGain = grossGain.subtract(totalCost);
        if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
            gainType = gainLossLabels[1];
        } else {
            gainType = gainLossLabels[0];
        }
        taxRateLabel = "As per Tax Slab";
        taxAmount = BigDecimal.ZERO;
        computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
        netGain = taxableGain.subtract(BigDecimal.ZERO);
        gainType = "Short Term" + " - " + gainType;
    }

    /** Short term, improvement deducted from the gain, taxed as per the slab. */
    public final void cond4_computeShortTermWithImprovement() {
        // Shared by both category 4 short-term boundaries of dispatchByCategory; amounts are not
        // scaled by rate.
        totalCost = acquisitionCost.add(expenses);
        grossGain = salePrice.subtract(purchasePrice);
        // Example: salePrice 900, purchasePrice 50, totalCost 500 and improvement 200 give
        // grossGain 850 and taxableGain 150.
        taxableGain = grossGain.subtract(totalCost).subtract(improvementAmount);
        // A loss gets 0% and "Computed"; a gain or zero gets the slab label and note. taxAmount is
        // zero in both cases.
        if (taxableGain.compareTo(BigDecimal.ZERO) == -1) {
            gainType = gainLossLabels[1];
            taxRateLabel = "0%";
            taxAmount = BigDecimal.ZERO;
            computationNote = "Computed";
        } else {
            gainType = gainLossLabels[0];
            taxRateLabel = "As per Tax Slab";
            taxAmount = BigDecimal.ZERO;
            computationNote = "Capital Gain will be\ntaxed as per Tax Slab";
        }
        netGain = taxableGain.subtract(taxAmount);
        gainType = "Short Term" + " - " + gainType;
    }
}
