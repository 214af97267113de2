/*
 * Holds the working state of a period-by-period loan schedule in public fields and turns it into
 * report data. The calling code sets the fields. Each addEntry call then stores a snapshot of the
 * running values as a MonthlyRow2 in entries. buildMonthlyTotals and buildYearlyTotals fold those
 * rows into Metrics summaries, and computeJRange and computeBRange find the rate and amount ranges
 * across the rows. rateAt, sumForPeriod, sumAdjustedJ and applyPeriodNet look up what applies to a
 * single period number. No constructor or initializer is shown, so every list and BigDecimal field
 * must be assigned before a method reads it.
 */
package tax;

import dates.DateFormats;
import app.finance.CommonValues;
import app.finance.PaymentFrequencies;

import app.model.LoanSettings;
import app.model.LoanSettings2;
import app.model.LoanSetup;
import app.model.LoanTerms;
import app.model.Metrics;
import app.model.MonthlyRow2;
import app.model.MoratoriumPeriod;
import app.model.Preferences;
import app.model.ReportSettings;
import app.model.Summary;

import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class Schedule {
    public BigDecimal totalPrincipal;
    /**
     * Lowest and highest row amount, set by computeBRange; both equal baseValue when that method
     * skips its scan.
     */
    public BigDecimal minAmount;
    public BigDecimal maxAmount;
    /**
     * Lowest and highest row rate, set by computeJRange; both equal defaultRate when there are no
     * tiers.
     */
    public BigDecimal minRate;
    public BigDecimal maxRate;
    /**
     * Set by computeUnitValues to percentages of unitDivisor with two decimals; a zero divisor
     * leaves them unchanged.
     */
    public BigDecimal perUnitAmount;
    public BigDecimal perUnitQ;
    public BigDecimal perUnitR;
    public BigDecimal perUnitW;
    /**
     * MonthlyRow2 rows in the order addEntry appended them; the build and range methods read them
     * in that order.
     */
    public ArrayList entries;
    /**
     * Receives one Metrics per twelve-row group from buildYearlyTotals; the list is appended to
     * and never cleared here.
     */
    public ArrayList yearlyTotals;
    public ArrayList extras;
    /**
     * Receives one Metrics per group closing on a March row or on the last row, from
     * buildMonthlyTotals.
     */
    public ArrayList monthlyTotals;
    /**
     * When true, computeBRange scans the rows for the amount range even if neither options flag
     * equals 1.
     */
    public boolean useMinMax;
    /**
     * Running values that addEntry copies into each row and then resets to zero, so each row
     * carries only what was added since the previous row.
     */
    public BigDecimal pendingC;
    public BigDecimal pendingD;
    /**
     * Used as accumulators by both build methods; their values after a build call are whatever the
     * last group reset left, which is zero after a non-empty run.
     */
    public BigDecimal periodC;
    public BigDecimal periodR;
    public BigDecimal periodS;
    public BigDecimal periodT;
    public BigDecimal periodH;
    public BigDecimal periodV;
    public BigDecimal unitsPerPeriod;
    /**
     * Rate that rateAt returns before the first tier's starting period, and the range
     * computeJRange reports when there are no tiers.
     */
    public BigDecimal defaultRate;
    /**
     * Last period number that sumAdjustedJ and applyPeriodNet count recurring items up to,
     * inclusive.
     */
    public int periodCount;
    public Date startDate;
    /**
     * ReportSettings indexed by frequency position; sumForPeriod reads one element per entry of
     * PaymentFrequencies.frequencies, so it needs at least that many.
     */
    public ArrayList baseAdjustments;
    /**
     * LoanTerms whose amount applies to every period from term through frequency, inclusive at
     * both ends.
     */
    public ArrayList ranges;
    /**
     * LoanSettings tiers, each with a starting period in term and a rate in amount; rateAt expects
     * them in ascending term order.
     */
    public ArrayList tiers;
    /**
     * LoanSetup per frequency position, with the amount in rate and the first period in term, read
     * by applyPeriodNet.
     */
    public ArrayList extraCharges;
    /**
     * LoanSettings2 ranges read by applyPeriodNet: defaultRate is the amount, and termYears
     * through frequency are the covered periods.
     */
    public ArrayList extraAmounts;
    /**
     * getTotalMonths reads length and lengthType from this object.
     */
    public MoratoriumPeriod moratoriumPeriod;
    /**
     * Summary per frequency position, read by sumAdjustedJ; unlike baseAdjustments, negative
     * amounts count too.
     */
    public ArrayList rateAdjustments;
    /**
     * Preferences ranges added by sumAdjustedJ for periods term through frequency.
     */
    public ArrayList surcharges;
    /**
     * computeBRange reads extraRepaymentsEffect and interestRateChangesEffect to decide whether
     * amounts can vary between rows.
     */
    public LoanSettings options;
    /**
     * Amount reported as both ends of the amount range when computeBRange does not scan the rows.
     */
    public BigDecimal baseValue;
    public BigDecimal balanceOne;
    /**
     * Divisor for the per-unit percentages; any nonzero value, negative included, lets
     * computeUnitValues run.
     */
    public BigDecimal unitDivisor;
    public BigDecimal principalQ;
    public BigDecimal principalR;
    public BigDecimal sumS;
    /**
     * Running totals kept by applyPeriodNet: positive nets add to totalAccrued, and amounts drawn
     * from carryover add to totalWritten.
     */
    public BigDecimal totalAccrued;
    public BigDecimal totalWritten;
    /**
     * Balance built up by positive period nets and drawn down by negative ones; addEntry copies it
     * into each row.
     */
    public BigDecimal carryover;
    public BigDecimal principalW;
    public Date endDate;
    public int yearCount;
    public int monthCount;

    /**
     * The monthly rate of an annual rate in percent (rate / 1200). The result always has 8 decimal
     * places, whatever the scale of value.
     */
    public static BigDecimal normalize(BigDecimal value) {
        BigDecimal divided;
        // With 8 decimal places, an annual rate of 6 becomes 0.00500000 and 7.5 becomes
        // 0.00625000; the rounding comes from CommonValues.roundingMode.
        divided = value.divide(CommonValues.twelveHundred, 8, CommonValues.roundingMode);
        return divided;
    }

    /**
     * The row keeps the given arguments and also the current values of the running fields. The
     * caller must update those fields before calling, because the row reflects their state at that
     * moment.
     */
    public final void addEntry(Date paymentDate, BigDecimal requestedBalance, BigDecimal totalPaidRunning,
                               BigDecimal interest, BigDecimal paythru, BigDecimal principalAfterPay) {
        MonthlyRow2 m;
        BigDecimal zero;
        m = new MonthlyRow2();
        m.date = new Date();
        zero = BigDecimal.ZERO;
        
        m.date = paymentDate;
        m.amount = requestedBalance;
        m.pendingC = pendingC;
        m.pendingD = pendingD;
        m.sumS = sumS;
        m.periodS = periodS;
        m.periodT = periodT;
        m.totalPaid = totalPaidRunning;
        m.principalR = principalR;
        m.rate = interest;
        m.principalAfterPay = principalAfterPay;
        m.carryover = carryover;
        m.periodV = periodV;
        m.paythru = paythru;
        m.principalW = principalW;
        entries.add(m);
        
        // Zeroing the pending values after the copy makes the next row count only what accumulates
        // after this call. Calling twice without new accumulation gives a second row with zero
        // pending values.
        pendingC = zero;
        pendingD = zero;
    }

    /**
     * Expresses periodS, principalQ, principalR and principalW as percentages of unitDivisor, each
     * rounded to two places.
     */
    public final void computeUnitValues() {
        int gtZero;
        gtZero = unitDivisor.compareTo(BigDecimal.ZERO);
        if (gtZero != 0) {
            // Each value is divided at 8 places, scaled by 100 and rounded to 2. For example,
            // periodS 1500 over a divisor of 100000 gives 0.015, then 1.50.
            perUnitAmount = periodS.divide(unitDivisor, 8, CommonValues.roundingMode);
            perUnitAmount = perUnitAmount.multiply(CommonValues.hundred);
            perUnitAmount = perUnitAmount.setScale(2, CommonValues.defaultRounding);
            perUnitQ = principalQ.divide(unitDivisor, 8, CommonValues.roundingMode);
            perUnitQ = perUnitQ.multiply(CommonValues.hundred);
            perUnitQ = perUnitQ.setScale(2, CommonValues.defaultRounding);
            perUnitR = principalR.divide(unitDivisor, 8, CommonValues.roundingMode);
            perUnitR = perUnitR.multiply(CommonValues.hundred);
            perUnitR = perUnitR.setScale(2, CommonValues.defaultRounding);
            perUnitW = principalW.divide(unitDivisor, 8, CommonValues.roundingMode);
            perUnitW = perUnitW.multiply(CommonValues.hundred);
            perUnitW = perUnitW.setScale(2, CommonValues.defaultRounding);
        }
    }

    // Groups the entries into summaries that close on each March entry and on the last entry.
    public final void buildMonthlyTotals() {
        ArrayList ar;
        BigDecimal zero;
        Date d;
        Date st;
        BigDecimal totalC;
        BigDecimal totalH;
        BigDecimal mintxt;
        BigDecimal maxtxt;
        ArrayList rows;
        int i;
        BigDecimal lt;
        int y;
        int counter;
        MonthlyRow2 row;
        Calendar cal;
        Metrics jsumm;
        int first;
        ar = monthlyTotals;
        zero = BigDecimal.ZERO;
        d = new Date();
        st = new Date();
        // The period fields serve as group accumulators here, so their earlier values are lost
        // once this method runs.
        periodC = zero;
        periodR = zero;
        periodH = zero;
        // The local zero is also the running amount total of the current group; it is reset to a
        // fresh ZERO each time a group closes.
        totalC = totalH = mintxt = maxtxt = zero;
        counter = 0;
        rows = entries;
        y = rows.size();
        // first equals 1 only on the first row of a group, where the group's start date and its
        // rate range are taken from that row. After a close, it is set to 0 and then incremented
        // to 1.
        first = 1;
        int index = 0;
        int count = rows.size();
        while (index < count) {
            Object item = rows.get(index);
            index++;
            row = (MonthlyRow2) item;
            ++counter;
            if (first == 1) {
                mintxt = row.rate;
                st = row.date;
                maxtxt = mintxt;
            }
            d = row.date;
            periodC = periodC.add(row.pendingC);
            periodR = periodR.add(row.pendingD);
            periodH = periodH.add(row.totalPaid);
            zero = zero.add(row.amount);
            totalC = totalC.add(row.paythru);
            totalH = totalH.add(row.principalAfterPay);
            lt = row.rate;
            if (lt.compareTo(mintxt) == -1)
                mintxt = lt;
            if (lt.compareTo(maxtxt) == 1)
                maxtxt = lt;
            // Calendar.MONTH counts from 0, so 2 is March. A schedule from January to December of
            // the next year gives groups Jan–Mar, Apr–Mar and Apr–Dec.
            cal = Calendar.getInstance();
            cal.setTime(row.date);
            i = cal.get(Calendar.MONTH);
            // The snapshot fields (periodS, periodT, principalR, carryover, periodV, principalW)
            // come from the closing row, while the pending, paid, paythru and amount values are
            // the group's sums.
            switch (i) {
                case 2:
                    jsumm = new Metrics();
                    jsumm.label = DateFormats.formatRange(st, d);
                    jsumm.amount = zero;
                    jsumm.pendingC = (periodC);
                    jsumm.pendingD = (periodR);
                    jsumm.periodS = row.periodS;
                    jsumm.periodT = row.periodT;
                    jsumm.totalPaid = (periodH);
                    jsumm.principalR = row.principalR;
                    jsumm.principalAfterPay = (totalH);
                    jsumm.carryover = row.carryover;
                    jsumm.periodV = row.periodV;
                    jsumm.minRate = (mintxt);
                    jsumm.maxRate = (maxtxt);
                    jsumm.paythru = totalC;
                    jsumm.principalW = row.principalW;
                    ar.add(jsumm);
                    zero = BigDecimal.ZERO;
                    periodC = zero;
                    periodR = zero;
                    periodH = zero;
                    totalC = zero;
                    totalH = zero;
                    first = 0;
                    break;
            }

            // The month check stops a final March row from producing a second summary, since the
            // March case has already closed it.
            if (i != 2) {
                if (counter == y) {
                    jsumm = new Metrics();
                    jsumm.label = DateFormats.formatRange(st, d);
                    jsumm.amount = (zero);
                    jsumm.pendingC = (periodC);
                    jsumm.pendingD = (periodR);
                    jsumm.periodS = row.periodS;
                    jsumm.periodT = row.periodT;
                    jsumm.totalPaid = (periodH);
                    jsumm.principalR = row.principalR;
                    jsumm.principalAfterPay = (totalH);
                    jsumm.carryover = row.carryover;
                    jsumm.periodV = row.periodV;
                    jsumm.minRate = (mintxt);
                    jsumm.maxRate = (maxtxt);
                    jsumm.paythru = totalC;
                    jsumm.principalW = row.principalW;
                    ar.add(jsumm);
                    zero = BigDecimal.ZERO;
                    periodC = zero;
                    periodR = zero;
                    periodH = zero;
                    totalC = zero;
                    totalH = zero;
                    first = 0;
                }
            }
            // Between closes, first keeps growing past 1, so the start date and rate range are
            // taken only once per group.
            ++first;
        }
    }

    // Groups the entries into summaries of twelve entries each, plus one for the remainder.
    public final void buildYearlyTotals() {
        ArrayList ar;
        BigDecimal zero;
        Metrics jsumm;
        BigDecimal totalC;
        BigDecimal totalH;
        BigDecimal mintxt;
        BigDecimal maxtxt;
        int i;
        BigDecimal lt;
        int y;
        int first;
        int b;
        ArrayList rows;
        // Unlike buildMonthlyTotals, this method does not zero periodC, periodR and periodH first.
        // It adds onto whatever they hold, which is zero only if nothing has accumulated in them
        // since the last group reset.
        ar = yearlyTotals;
        zero = BigDecimal.ZERO;
        totalC = totalH = mintxt = maxtxt = zero;
        rows = entries;
        b = 0;
        first = 1;
        y = rows.size();
        int index = 0;
        int count = rows.size();
        while (index < count) {
            Object item = rows.get(index);
            index++;
            MonthlyRow2 row = (MonthlyRow2) item;
            ++b;
            if (first == 1) {
                mintxt = row.rate;
                maxtxt = mintxt;
            }
            periodC = periodC.add(row.pendingC);
            periodR = periodR.add(row.pendingD);
            periodH = periodH.add(row.totalPaid);
            zero = zero.add(row.amount);
            totalC = totalC.add(row.paythru);
            totalH = totalH.add(row.principalAfterPay);
            lt = row.rate;
            if (lt.compareTo(mintxt) == -1)
                mintxt = lt;
            if (lt.compareTo(maxtxt) == 1)
                maxtxt = lt;
            // b counts rows from 1, so with 30 rows groups close at rows 12 and 24, and the last
            // group of 6 rows closes at row 30 through the b == y branch.
            i = b % 12;
            if (i == 0) {
                jsumm = new Metrics();
                jsumm.amount = zero;
                jsumm.pendingC = (periodC);
                jsumm.pendingD = (periodR);
                // These summaries carry no label, unlike the March-based ones, and they take sumS
                // from the closing row.
                jsumm.sumS = row.sumS;
                jsumm.periodS = row.periodS;
                jsumm.periodT = row.periodT;
                jsumm.totalPaid = (periodH);
                jsumm.principalR = row.principalR;
                jsumm.principalAfterPay = (totalH);
                jsumm.carryover = row.carryover;
                jsumm.periodV = row.periodV;
                jsumm.minRate = (mintxt);
                jsumm.maxRate = (maxtxt);
                jsumm.paythru = totalC;
                jsumm.principalW = row.principalW;
                ar.add(jsumm);
                zero = BigDecimal.ZERO;
                periodC = zero;
                periodR = zero;
                periodH = zero;
                totalC = zero;
                totalH = zero;
                first = 0;
            } else if (i != 0) {
                if (b == y) {
                    jsumm = new Metrics();
                    jsumm.amount = (zero);
                    jsumm.pendingC = (periodC);
                    jsumm.pendingD = (periodR);
                    jsumm.sumS = row.sumS;
                    jsumm.periodS = row.periodS;
                    jsumm.periodT = row.periodT;
                    jsumm.totalPaid = (periodH);
                    jsumm.principalR = row.principalR;
                    jsumm.principalAfterPay = (totalH);
                    jsumm.carryover = row.carryover;
                    jsumm.periodV = row.periodV;
                    jsumm.minRate = (mintxt);
                    jsumm.maxRate = (maxtxt);
                    jsumm.paythru = totalC;
                    jsumm.principalW = row.principalW;
                    ar.add(jsumm);
                    zero = BigDecimal.ZERO;
                    periodC = zero;
                    periodR = zero;
                    periodH = zero;
                    totalC = zero;
                    totalH = zero;
                    first = 0;
                }
            }
            ++first;
        }
    }

    // Returns the rate of the tier whose starting period covers idx, or the default rate before the first tier.
    public final BigDecimal rateAt(int idx) {
        BigDecimal rate;
        LoanSettings h1;
        int size;
        int h3;
        int h2;
        int start;

        // With no tiers, every period gets defaultRate.
        rate = BigDecimal.ZERO;
        size = tiers.size();
        if (size == 0)
            return defaultRate;
        start = 0;
        // The scan moves forward one tier at a time. A period before the current tier's start ends
        // it with defaultRate, which gives the right answer only if the terms ascend.
        while (start < size) {
            h1 = (LoanSettings) tiers.get(start);
            h2 = h1.term;
            if (idx >= h2) {
                if (++start < size) {
                    h3 = ((LoanSettings) tiers.get(start)).term;
                    // Tiers starting at 1, 13 and 25: period 0 gets defaultRate, period 15 passes
                    // tier 0 (15 is not below 13) and matches tier 1, and period 30 reaches the
                    // last tier, which has no upper bound.
                    if (idx >= h2 && idx < h3)
                        return h1.amount;
                } else if (start == size && idx >= h2)
                    return h1.amount;
            } else {
                rate = defaultRate;
                break;
            }
        }
        return rate;
    }

    /**
     * Sets minRate and maxRate from the rates stored in the rows, which rateAt presumably filled.
     */
    public final void computeJRange() {
        MonthlyRow2 m;
        ArrayList ar;
        int i;
        int count;
        BigDecimal lt;
        ar = entries;
        // Without tiers every row uses the default rate, so no scan is needed.
        maxRate = minRate = defaultRate;
        if (tiers.size() > 0) {
            // Reading element 0 requires at least one row whenever tiers exist.
            minRate = ((MonthlyRow2) ar.get(0)).rate;
            maxRate = ((MonthlyRow2) ar.get(0)).rate;
            count = ar.size();
            i = 0;
            while (i < count) {
                Object item = ar.get(i);
                ++i;
                m = (MonthlyRow2) item;
                lt = m.rate;
                if (lt.compareTo(minRate) == -1)
                    minRate = lt;
                if (lt.compareTo(maxRate) == 1)
                    maxRate = lt;
            }
        }
    }

    /**
     * Sets minAmount and maxAmount from the row amounts; like computeJRange, it reads the first
     * row and so needs a non-empty entries list when it scans.
     */
    public final void computeBRange() {
        MonthlyRow2 m;
        ArrayList ar;
        int count;
        int i;
        BigDecimal lt;
        ar = entries;
        maxAmount = minAmount = baseValue;
        // The amounts are scanned only when extra repayments or rate changes can make them differ,
        // or when useMinMax forces it.
        if (options.extraRepaymentsEffect == 1 || options.interestRateChangesEffect == 1 || useMinMax) {
            minAmount = ((MonthlyRow2) ar.get(0)).amount;
            maxAmount = ((MonthlyRow2) ar.get(0)).amount;
            count = ar.size();
            i = 0;
            while (i < count) {
                Object item = ar.get(i);
                ++i;
                m = (MonthlyRow2) item;
                lt = m.amount;
                if (lt.compareTo(minAmount) == -1)
                    minAmount = lt;
                if (lt.compareTo(maxAmount) == 1)
                    maxAmount = lt;
            }
        }
    }

    // Sum of the recurring adjustments due in period y (index 0 from its start up to delta, the others
    // every 2, 3, 4, 6 or 12 periods) plus the ranged amounts covering y.
    public final BigDecimal sumForPeriod(int y, int delta) {
        BigDecimal zt;
        BigDecimal total;
        BigDecimal dec;
        BigDecimal t1;
        BigDecimal rangeTotal;
        BigDecimal l2;
        ReportSettings g1;
        LoanTerms h1;
        ArrayList ar;
        int due;
        int last;
        zt = BigDecimal.ZERO;
        total = zt;
        // One pass per frequency position; positions beyond 5 match no case and add nothing.
        for (int k = 0; k < PaymentFrequencies.frequencies.length; k++) {
            g1 = (ReportSettings) baseAdjustments.get(k);
            dec = g1.amount;
            due = g1.term;
            switch (k) {
                // Position 0 adds its amount in every period from due through delta. Only positive
                // amounts with a positive start count.
                case 0:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0 && y >= due && y <= delta)
                        total = total.add(dec);
                    break;
                // The stepped cases walk from due in fixed steps while staying within delta. For
                // example, with a step of 3, due 2 and delta 10, the amount is due in periods 2, 5
                // and 8, so y = 8 adds it and y = 9 does not.
                case 1:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0) {
                        for (; due <= delta; due += 2)
                            if (y == due) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 2:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0) {
                        for (; due <= delta; due += 3)
                            if (y == due) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 3:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0) {
                        for (; due <= delta; due += 4)
                            if (y == due) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 4:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0) {
                        for (; due <= delta; due += 6)
                            if (y == due) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 5:
                    if (dec.compareTo(BigDecimal.ZERO) == 1 && due > 0) {
                        for (; due <= delta; due += 12)
                            if (y == due) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
            }
        }
        // The range amounts are added regardless of sign; only the recurring adjustments must be
        // positive.
        t1 = zt.add(total);
        rangeTotal = BigDecimal.ZERO;
        ar = ranges;
        last = ar.size();
        for (int index = 0; index < last; index++) {
            h1 = (LoanTerms) ar.get(index);
            dec = h1.amount;
            // Both range bounds are inclusive, so a range of 5 to 5 covers period 5 only.
            if (y >= h1.term && y <= h1.frequency)
                rangeTotal = rangeTotal.add(dec);
        }
        l2 = t1.add(rangeTotal);
        return l2;
    }

    /**
     * Sums the rate adjustments and surcharges due in period x, following the same frequency rules
     * as sumForPeriod. The differences are that it bounds by periodCount instead of a delta
     * argument and accepts any nonzero amount.
     */
    public final BigDecimal sumAdjustedJ(int x) {
        BigDecimal zt;
        BigDecimal total;
        BigDecimal dec;
        BigDecimal t2;
        BigDecimal rangeTotal;
        BigDecimal l2;
        Summary g1;
        Preferences h1;
        ArrayList ar;
        int year;
        int last;
        zt = BigDecimal.ZERO;
        total = zt;
        for (int k = 0; k < PaymentFrequencies.frequencies.length; k++) {
            g1 = (Summary) rateAdjustments.get(k);
            dec = g1.amount;
            year = g1.term;
            switch (k) {
                case 0:
                    // Because the test is != 0, negative entries reduce the total instead of being
                    // ignored.
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0 && x >= year && x <= periodCount)
                        total = total.add(dec);
                    break;
                case 1:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 2)
                            if (x == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 2:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 3)
                            if (x == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 3:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 4)
                            if (x == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 4:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 6)
                            if (x == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 5:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 12)
                            if (x == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
            }
        }
        t2 = zt.add(total);
        rangeTotal = BigDecimal.ZERO;
        ar = surcharges;
        last = ar.size();
        // Each surcharge whose inclusive term-to-frequency range covers x adds its amount.
        for (int prev = 0; prev < last; ++prev) {
            h1 = (Preferences) ar.get(prev);
            dec = h1.amount;
            if (x >= h1.term && x <= h1.frequency)
                rangeTotal = rangeTotal.add(dec);
        }
        l2 = t2.add(rangeTotal);
        return l2;
    }

    // Like sumAdjustedJ for the extra charges; positive results build up the carryover,
    // negative ones draw it down but never below zero.
    public final BigDecimal applyPeriodNet(int current) {
        BigDecimal zt;
        BigDecimal total;
        BigDecimal dec;
        BigDecimal t1;
        BigDecimal t2;
        BigDecimal t3;
        BigDecimal rangeTotal;
        LoanSetup g_2;
        LoanSettings2 m;
        ArrayList ar;
        int year;
        int last;
        zt = BigDecimal.ZERO;
        total = zt;
        // The gross net for the period uses the same frequency rules as sumAdjustedJ, read from
        // extraCharges. The later branches then apply it to the carryover.
        for (int k = 0; k < PaymentFrequencies.frequencies.length; k++) {
            g_2 = (LoanSetup) extraCharges.get(k);
            dec = g_2.rate;
            year = g_2.term;
            switch (k) {
                case 0:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0 && current >= year && current <= periodCount)
                        total = total.add(dec);
                    break;
                case 1:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 2)
                            if (current == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 2:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 3)
                            if (current == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 3:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 4)
                            if (current == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 4:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 6)
                            if (current == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
                case 5:
                    if (dec.compareTo(BigDecimal.ZERO) != 0 && year > 0) {
                        for (; year <= periodCount; year += 12)
                            if (current == year) {
                                total = total.add(dec);
                                break;
                            }
                    }
                    break;
            }
        }
        t1 = zt.add(total);
        rangeTotal = BigDecimal.ZERO;
        ar = extraAmounts;
        last = ar.size();
        for (int h = 0; h < last; ++h) {
            m = (LoanSettings2) ar.get(h);
            dec = m.defaultRate;
            // Here the range start is termYears, not term; both bounds are inclusive.
            if (current >= m.termYears && current <= m.frequency)
                rangeTotal = rangeTotal.add(dec);
        }

        t2 = t1.add(rangeTotal);
        // A positive net is added both to totalAccrued and to carryover and is returned unchanged.
        if (t2.compareTo(BigDecimal.ZERO) == 1) {
            totalAccrued = totalAccrued.add(t2);
            carryover = carryover.add(t2);
            return t2;
        } else if (t2.compareTo(BigDecimal.ZERO) == -1) {
            // With nothing carried over, a negative net has no effect and the method returns zero
            // instead of the negative amount.
            if (carryover.compareTo(BigDecimal.ZERO) == 0) {
                return BigDecimal.ZERO;
            } else if (MoneyMath.times("-1", t2).compareTo(carryover) == 1) {
                t3 = MoneyMath.times("-1", carryover);
                totalWritten = totalWritten.add(t3);
                carryover = BigDecimal.ZERO;
                return t2;
            } else {
                // A draw that fits inside the carryover reduces it by the full amount. For
                // example, a carryover of 100 and a net of -30 leave 70, add -30 to totalWritten
                // and return -30.
                totalWritten = totalWritten.add(t2);
                carryover = carryover.add(t2);
                return t2;
            }
        } else {
            return t2;
        }
    }

    /**
     * Returns the moratorium length times 12 when lengthType is 0, the length itself when
     * lengthType is 1, and 0 for any other type. Example: a length of 3 with type 0 gives 36.
     */
    public final int getTotalMonths() {
        int r;
        int t;
        // moratoriumPeriod must be assigned before this is called; the result is recomputed from
        // its current fields on each call.
        t = moratoriumPeriod.length;
        switch (moratoriumPeriod.lengthType) {
            case 0:
                r = t * 12;
                break;

            case 1:
                r = t;
                break;

            default:
                r = 0;
                break;
        }

        return r;
    }
}
