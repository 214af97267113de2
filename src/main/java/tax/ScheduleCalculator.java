/*
 * Simulates a savings schedule on a 360-day year of twelve 30-day months, and returns the totals
 * and a list of per-month rows through the same Settings object it reads from. load converts the
 * annual rate into monthly and daily rates, then steps through fullYears, fullMonths and
 * remainderDays. At each step it adds installments through postMonthInterest or
 * postPeriodInterest, accrues interest into pendingInterest through accrueMonthly or accrueDaily,
 * and credits it with postMonthlyInterest, postDailyInterest or postFinalInterest. recordPeriod
 * snapshots the running totals after each month and clears the per-month fields. All state lives
 * in public fields, and load does not reset accruedInterest, pendingInterest, yearInterest or
 * entries.
 */
package tax;

import app.finance.CommonValues;
import app.model.CompoundScheduleRow;
import app.model.Settings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class ScheduleCalculator {
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal installment = BigDecimal.ZERO;
    /**
     * Deposit schedule code used by postPeriodInterest and postMonthInterest: 0 is every day, 1 is
     * every 7th day, 2 is every 14th day, 3 is every month, 4 is odd months, 5 is months 1, 4, 7
     * and 10, 6 is months 1, 5 and 9, 7 is months 1 and 7, and 8 is month 1 only. load replaces
     * the default.
     */
    public int accrualBasis = 3;
    /**
     * years, months and days only set the deposit cut-off through monthsLimit and daysLimit. The
     * number of steps simulated comes from fullYears, fullMonths and remainderDays.
     */
    public int years = 0;
    public int months = 0;
    public int days = 0;
    /**
     * Step-up applied to installment at the start of each year after the first. Type 0 adds it as
     * an amount; type 1 treats it as a fraction of the installment, after load divides it by
     * CommonValues.hundred.
     */
    public BigDecimal adjustment = BigDecimal.ZERO;
    public int adjustmentType = 0;
    public BigDecimal annualRate = BigDecimal.ZERO;
    public int fullYears = 0;
    public int fullMonths = 0;
    public int remainderDays = 0;
    /**
     * Crediting schedule code for postMonthlyInterest and postDailyInterest, using the same month
     * sets as accrualBasis but ending a period instead of starting one. Code 9 credits interest to
     * the totals but keeps it out of balance until the end of load.
     */
    public int paymentBasis = 8;

    /**
     * balance is the running amount that earns interest, principalBase is all money deposited
     * including the opening amount, and accruedInterest is all interest credited so far.
     */
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal principalBase = BigDecimal.ZERO;
    public BigDecimal accruedInterest = BigDecimal.ZERO;
    public BigDecimal effectiveRate = BigDecimal.ZERO;

    /**
     * Raw list of CompoundScheduleRow objects, one per recorded month plus one for a remainder of
     * days. It is handed to the caller as input.rules without being copied.
     */
    public final ArrayList entries = new ArrayList();

    /**
     * periodInterest holds the money deposited in the current year, starting with the opening
     * amount. Despite its name it holds no interest; it is reset after each full year.
     */
    public BigDecimal periodInterest = BigDecimal.ZERO;
    /**
     * Interest credited during the current year, reset together with periodInterest.
     */
    public BigDecimal yearInterest = BigDecimal.ZERO;
    /**
     * periodBase holds deposits made in the current month and monthInterest holds interest accrued
     * in it; recordPeriod zeroes both.
     */
    public BigDecimal periodBase = BigDecimal.ZERO;
    public BigDecimal monthInterest = BigDecimal.ZERO;
    /**
     * Interest accrued but not yet credited. It carries across months until a crediting step moves
     * it into the totals.
     */
    public BigDecimal pendingInterest = BigDecimal.ZERO;
    public BigDecimal monthlyRate = BigDecimal.ZERO;
    public BigDecimal dailyRate = BigDecimal.ZERO;
    public boolean hasAdjustment = false;
    /**
     * A limit of 0 means deposits never stop; see withinMonthLimit and withinDayLimit.
     */
    public int monthsLimit = 0;
    public int daysLimit = 0;

    /**
     * Maps the running fields onto a row: periodPrincipal gets this month's deposits,
     * yearPrincipal gets this year's deposits, and the remaining fields get the cumulative totals.
     * Zeroing monthInterest matters for daily mode, where accrueDaily adds to it instead of
     * overwriting it.
     */
    public final void recordPeriod() {
        CompoundScheduleRow row = new CompoundScheduleRow();
        row.periodPrincipal = periodBase;
        row.periodInterest = monthInterest;
        row.yearPrincipal = periodInterest;
        row.yearInterest = yearInterest;
        row.totalPaid = principalBase;
        row.totalInterest = accruedInterest;
        row.balance = balance;
        entries.add(row);
        monthInterest = BigDecimal.ZERO;
        periodBase = BigDecimal.ZERO;
    }

    /**
     * Reads the inputs, derives the rates and limits, runs one of three simulations and writes the
     * results back into input. If the balance stays at zero, both percentage shares remain 0.00.
     */
    public final void load(Settings input) {
        this.principal = input.minimum;
        this.fees = input.maximum;
        this.installment = input.step;
        this.accrualBasis = input.decimals;
        this.years = input.mode;
        this.months = input.scale;
        this.days = input.rounding;
        this.adjustment = input.fee;
        this.adjustmentType = input.period;
        this.annualRate = input.threshold;
        this.fullYears = input.offset;
        this.fullMonths = input.retries;
        this.remainderDays = input.timeout;
        this.paymentBasis = input.maxItems;

        BigDecimal twelve = new BigDecimal("12");
        BigDecimal three60 = new BigDecimal("360");
        // Rates keep 8 decimal places. The monthly rate is a twelfth of the annual rate, and the
        // daily rate is a 360th of it.
        this.annualRate = this.annualRate.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
        this.monthlyRate = this.annualRate.divide(twelve, 8, CommonValues.roundingMode);
        this.dailyRate = this.annualRate.divide(three60, 8, CommonValues.roundingMode);
        // Deposit limits counted in 30-day months of a 360-day year. For example, years 1, months
        // 2 and days 5 give monthsLimit 14 and daysLimit 360 + 60 + 5 = 425.
        this.monthsLimit = this.years * 12 + this.months;
        this.daysLimit = this.years * 360 + this.months * 30 + this.days;

        // The opening deposit of principal plus fees seeds all four running totals, so the first
        // row's deposits and the cumulative paid total both include it.
        this.periodBase = this.principal.add(this.fees);
        this.periodInterest = this.periodBase;
        this.principalBase = this.periodBase;
        this.balance = this.periodBase;

        boolean hasPayment = this.installment.compareTo(BigDecimal.ZERO) != 0;

        // A nonzero adjustment turns on the yearly step-up even when installment is zero. Such a
        // run goes to the deposit branch, where a type 0 step-up creates payments from the second
        // year on.
        if (this.adjustment.compareTo(BigDecimal.ZERO) != 0) {
            this.hasAdjustment = true;
            if (this.adjustmentType == 1) {
                this.adjustment = this.adjustment.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
            }
        }

        // Bases 0-2 (daily, weekly, bi-weekly) need a day-by-day simulation of 30-day months
        boolean yearlyMode = !(this.accrualBasis == 0 || this.accrualBasis == 1 || this.accrualBasis == 2 || this.paymentBasis == 0 || this.paymentBasis == 1 || this.paymentBasis == 2);

        // Monthly mode: each step is one whole month, and remainder days are handled in one lump
        // at the end.
        if (yearlyMode) {
            if (!hasPayment && !this.hasAdjustment) {
                // No recurring deposits: only interest is accrued
                for (int y = 1; y <= this.fullYears; ++y) {
                    // In each month, interest is accrued on the current balance, credited if this
                    // month is on the payment schedule, and then recorded.
                    for (int m = 1; m <= 12; ++m) {
                        this.accrueMonthly();
                        this.postMonthlyInterest(m);
                        this.recordPeriod();
                    }

                    // Annual totals restart after every full year, so each row's year figures
                    // cover only the months since the last year boundary.
                    this.periodInterest = BigDecimal.ZERO;
                    this.yearInterest = BigDecimal.ZERO;
                }

                for (int m = 1; m <= this.fullMonths; ++m) {
                    this.accrueMonthly();

                    // When the run ends exactly on this month, postFinalInterest credits
                    // everything still pending, whatever the schedule. For example, with
                    // paymentBasis 8 and fullMonths 5, month 5 would otherwise leave five months
                    // of interest uncredited.
                    if (m == this.fullMonths && this.remainderDays == 0) {
                        this.postFinalInterest();
                    } else {
                        this.postMonthlyInterest(m);
                    }

                    this.recordPeriod();
                }

                if (this.remainderDays != 0) {
                    // Remainder days earn simple interest on the current balance in one step,
                    // balance times dailyRate times remainderDays. For example, 10 days give ten
                    // days' interest with no compounding between them.
                    this.monthInterest = this.balance.multiply(this.dailyRate).multiply(new BigDecimal(this.remainderDays));
                    this.pendingInterest = this.pendingInterest.add(this.monthInterest);
                    this.postFinalInterest();
                    this.recordPeriod();
                }
            } else {
                // Deposit branch: each month, a deposit is made first if the month is on the
                // schedule and within the limit, and then interest is accrued on the new balance.
                for (int y = 1; y <= this.fullYears; ++y) {
                    // The step-up starts in year 2 and compounds. With installment 100 and an
                    // adjustment of 0.05 after conversion, type 1 gives 105 in year 2 and 110.25
                    // in year 3; an adjustment of 5 under type 0 gives 105 and 110.
                    if (this.hasAdjustment && y >= 2) {
                        if (this.adjustmentType == 0) {
                            this.installment = this.installment.add(this.adjustment);
                        }
                        if (this.adjustmentType == 1) {
                            BigDecimal adj = this.installment.multiply(this.adjustment);
                            this.installment = this.installment.add(adj);
                        }
                    }

                    int m;
                    for (m = 1; m <= 12; ++m) {
                        // When days are part of the term, the check counts the days completed
                        // before this month starts. Otherwise it counts whole months: with
                        // monthsLimit 12, year 2 month 1 gives 12 + 1 = 13, so no deposit is made.
                        if (this.days != 0 || this.remainderDays != 0) {
                            if (this.withinDayLimit(y - 1, m - 1, 0)) {
                                this.postMonthInterest(m);
                            }
                        } else if (this.withinMonthLimit(y - 1, m)) {
                            this.postMonthInterest(m);
                        }

                        this.accrueMonthly();
                        this.postMonthlyInterest(m);
                        this.recordPeriod();
                    }

                    this.periodInterest = BigDecimal.ZERO;
                    this.yearInterest = BigDecimal.ZERO;
                }

                // The trailing months after at least one full year belong to a new year, so they
                // get one more step-up, just as the loop applies one at the start of each later
                // year.
                if (this.hasAdjustment && this.fullYears >= 1) {
                    if (this.adjustmentType == 0) {
                        this.installment = this.installment.add(this.adjustment);
                    }

                    if (this.adjustmentType == 1) {
                        BigDecimal adj = this.installment.multiply(this.adjustment);
                        this.installment = this.installment.add(adj);
                    }
                }

                int m;
                for (m = 1; m <= this.fullMonths; ++m) {
                    if (this.days != 0 || this.remainderDays != 0) {
                        if (this.withinDayLimit(this.fullYears, m - 1, 0)) {
                            this.postMonthInterest(m);
                        }
                    } else if (this.withinMonthLimit(this.fullYears, m)) {
                        this.postMonthInterest(m);
                    }

                    this.accrueMonthly();

                    if (m == this.fullMonths && this.remainderDays == 0) {
                        // Passing 12 makes every monthly crediting code from 3 to 9 treat this as
                        // a crediting month, so the last month leaves nothing pending. Codes 0 to
                        // 2 never reach this branch.
                        this.postMonthlyInterest(12);
                    } else {
                        this.postMonthlyInterest(m);
                    }

                    this.recordPeriod();
                }

                if (this.remainderDays != 0) {
                    // Month index fullMonths + 1 lets postMonthInterest test the month the
                    // remainder days fall in. The limit check includes the remainder days
                    // themselves.
                    if (this.withinDayLimit(this.fullYears, this.fullMonths, this.remainderDays)) {
                        this.postMonthInterest(this.fullMonths + 1);
                    }

                    this.monthInterest = this.balance.multiply(this.dailyRate).multiply(new BigDecimal(this.remainderDays));
                    this.pendingInterest = this.pendingInterest.add(this.monthInterest);
                    this.postFinalInterest();
                    this.recordPeriod();
                }
            }

        } else {
            // Daily mode, used when either schedule is weekly, biweekly or daily. Each month is
            // thirty steps, and a row is recorded only at the end of each month.
            int d;
            int m;
            for (int y = 1; y <= this.fullYears; ++y) {
                if (this.hasAdjustment && y >= 2) {
                    if (this.adjustmentType == 0) {
                        this.installment = this.installment.add(this.adjustment);
                    }

                    if (this.adjustmentType == 1) {
                        BigDecimal adj = this.installment.multiply(this.adjustment);
                        this.installment = this.installment.add(adj);
                    }
                }

                // Day counter from 1 to 360 that restarts each year. It drives the 7- and 14-day
                // schedules, so a weekly cycle does not carry over a year boundary.
                int globalPeriod = 1;

                for (m = 1; m <= 12; ++m) {
                    for (d = 1; d <= 30; ++d) {
                        if (this.days != 0 || this.remainderDays != 0) {
                            // Exact day check. With daysLimit 425, year 2 month 3 day 5 gives 360
                            // + 60 + 5 = 425, so a deposit is still allowed; day 6 gives 426, so
                            // it is not.
                            if (this.withinDayLimit(y - 1, m - 1, d)) {
                                this.postPeriodInterest(m, d, globalPeriod);
                            }
                        } else if (this.withinMonthLimit(y - 1, m)) {
                            this.postPeriodInterest(m, d, globalPeriod);
                        }

                        this.accrueDaily();
                        this.postDailyInterest(m, d, globalPeriod);
                        ++globalPeriod;
                    }

                    // monthInterest now holds the sum of the month's thirty daily accruals.
                    this.recordPeriod();
                }

                this.periodInterest = BigDecimal.ZERO;
                this.yearInterest = BigDecimal.ZERO;
            }

            if (this.hasAdjustment && this.fullYears >= 1) {
                if (this.adjustmentType == 0) {
                    this.installment = this.installment.add(this.adjustment);
                }

                if (this.adjustmentType == 1) {
                    BigDecimal adj = this.installment.multiply(this.adjustment);
                    this.installment = this.installment.add(adj);
                }
            }

            // The counter restarts for the trailing months and keeps counting into the remainder
            // days, so weekly schedules stay in step across both.
            int globalPeriod = 1;

            for (m = 1; m <= this.fullMonths; ++m) {
                for (d = 1; d <= 30; ++d) {
                    if (this.days != 0 || this.remainderDays != 0) {
                        if (this.withinDayLimit(this.fullYears, m - 1, d)) {
                            this.postPeriodInterest(m, d, globalPeriod);
                        }
                    } else if (this.withinMonthLimit(this.fullYears, m)) {
                        this.postPeriodInterest(m, d, globalPeriod);
                    }

                    this.accrueDaily();

                    // The last day of the last month credits everything still pending when no
                    // remainder days follow.
                    if (m == this.fullMonths && d == 30 && this.remainderDays == 0) {
                        this.postFinalInterest();
                    } else {
                        this.postDailyInterest(m, d, globalPeriod);
                    }

                    ++globalPeriod;
                }

                this.recordPeriod();
            }

            // Remainder days are placed in the month after the last full one, so monthly deposit
            // schedules test that month. This loop does not run when remainderDays is 0.
            m = this.fullMonths + 1;

            for (d = 1; d <= this.remainderDays; ++d) {
                if (this.withinDayLimit(this.fullYears, this.fullMonths, d)) {
                    this.postPeriodInterest(m, d, globalPeriod);
                }

                this.accrueDaily();
                // The final remainder day credits all pending interest.
                if (d == this.remainderDays) {
                    this.postFinalInterest();
                } else {
                    this.postDailyInterest(m, d, globalPeriod);
                }

                ++globalPeriod;
            }

            // The remainder days get their own row only when there were any, because the month
            // loop has already recorded every whole month.
            if (this.remainderDays != 0) {
                this.recordPeriod();
            }
        }

        // Under code 9, balance held only deposits, so interest was always computed on the
        // deposits alone (simple interest). The total interest is added here once. Rows recorded
        // earlier show the balance without interest.
        if (this.paymentBasis == 9) {
            this.balance = this.balance.add(this.accruedInterest);
        }

        // Shares of the final balance in percent, rounded to 2 places, e.g. principalBase 1000,
        // accruedInterest 250, balance 1250 -> 80.00 and 20.00. A zero balance leaves both shares
        // at 0.00.
        this.effectiveRate = BigDecimal.ZERO.setScale(2);
        // Interest share of the final balance, computed the same way as the principal share.
        BigDecimal afterRate = BigDecimal.ZERO.setScale(2);
        if (this.balance.compareTo(BigDecimal.ZERO) != 0) {
            this.effectiveRate = this.principalBase.divide(this.balance, 8, CommonValues.roundingMode);
            this.effectiveRate = this.effectiveRate.multiply(CommonValues.hundred);
            this.effectiveRate = this.effectiveRate.setScale(2, CommonValues.defaultRounding);
            afterRate = this.accruedInterest.divide(this.balance, 8, CommonValues.roundingMode);
            afterRate = afterRate.multiply(CommonValues.hundred);
            afterRate = afterRate.setScale(2, CommonValues.defaultRounding);
        }

        // Results go back into the Settings object that was passed in: final balance, total
        // deposits, total interest, the two percentage shares and the row list.
        input.rate = this.balance;
        input.floor = this.principalBase;
        input.ceiling = this.accruedInterest;
        input.margin = this.effectiveRate;
        input.buffer = afterRate;
        input.rules = entries;

    }

    /**
     * Credits pendingInterest when month is on the paymentBasis schedule; otherwise the interest
     * keeps accumulating until the next crediting month. For example, code 5 credits in months 3,
     * 6, 9 and 12, so each credit covers three months. Codes 0 to 2 have no case here because they
     * force daily mode.
     */
    public final void postMonthlyInterest(int month) {
        switch (this.paymentBasis) {
            case 3:
                this.yearInterest = this.yearInterest.add(this.pendingInterest);
                this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                this.balance = this.balance.add(this.pendingInterest);
                this.pendingInterest = BigDecimal.ZERO;
                break;
            case 4:
                if (month == 2 || month == 4 || month == 6 || month == 8 || month == 10 || month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 5:
                if (month == 3 || month == 6 || month == 9 || month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 6:
                if (month == 4 || month == 8 || month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 7:
                if (month == 6 || month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 8:
                if (month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            // Code 9 records the interest in the totals but leaves balance unchanged, so later
            // interest is not computed on it.
            case 9:
                if (month == 12) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
        }

    }

    /**
     * Daily version of the crediting schedule. Codes 0 to 2 use the day counter: every day, every
     * 7th day or every 14th day, and always on day 360. The other codes credit on day 30 of their
     * months. Day 360 catches the tail of the year: 357 is the last multiple of 7 and 350 the last
     * multiple of 14, so days 358 to 360 and 351 to 360 would otherwise carry into the next year.
     */
    public final void postDailyInterest(int month, int day, int global) {
        switch (this.paymentBasis) {
            case 0:
                this.yearInterest = this.yearInterest.add(this.pendingInterest);
                this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                this.balance = this.balance.add(this.pendingInterest);
                this.pendingInterest = BigDecimal.ZERO;
                break;
            case 1:
                if (global == 360 || global % 7 == 0) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 2:
                if (global == 360 || global % 14 == 0) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }

                break;
            case 3:
                if (day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 4:
                if ((month == 2 || month == 4 || month == 6 || month == 8 || month == 10 || month == 12) && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 5:
                if ((month == 3 || month == 6 || month == 9 || month == 12) && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 6:
                if ((month == 4 || month == 8 || month == 12) && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 7:
                if ((month == 6 || month == 12) && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 8:
                if (month == 12 && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.balance = this.balance.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
                break;
            case 9:
                if (month == 12 && day == 30) {
                    this.yearInterest = this.yearInterest.add(this.pendingInterest);
                    this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
                    this.pendingInterest = BigDecimal.ZERO;
                }
        }

    }

    /**
     * Credits everything pending no matter which schedule is in use. Callers use it at the very
     * end of a run so that no interest is left uncredited; code 9 again keeps it out of balance.
     */
    public final void postFinalInterest() {
        if (this.paymentBasis == 9) {
            this.yearInterest = this.yearInterest.add(this.pendingInterest);
            this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
            this.pendingInterest = BigDecimal.ZERO;
        } else {
            this.yearInterest = this.yearInterest.add(this.pendingInterest);
            this.accruedInterest = this.accruedInterest.add(this.pendingInterest);
            this.balance = this.balance.add(this.pendingInterest);
            this.pendingInterest = BigDecimal.ZERO;
        }
    }

    /**
     * Daily-mode deposit. When global, day or month matches the accrualBasis schedule, the
     * installment is added to the month, year and total deposits and to balance. The weekly and
     * biweekly codes deposit on days 1, 8, 15 and so on, and 1, 15, 29 and so on; monthly-type
     * codes deposit on day 1 of their months.
     */
    public final void postPeriodInterest(int month, int day, int global) {
        switch (this.accrualBasis) {
            case 0:
                this.periodBase = this.periodBase.add(this.installment);
                this.periodInterest = this.periodInterest.add(this.installment);
                this.principalBase = this.principalBase.add(this.installment);
                this.balance = this.balance.add(this.installment);
                break;
            case 1:
                if ((global - 1) % 7 == 0) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 2:
                if ((global - 1) % 14 == 0) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 3:
                if (day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 4:
                if ((month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) && day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 5:
                if ((month == 1 || month == 4 || month == 7 || month == 10) && day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 6:
                if ((month == 1 || month == 5 || month == 9) && day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 7:
                if ((month == 1 || month == 7) && day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 8:
                if (month == 1 && day == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
        }

    }

    /**
     * Monthly-mode deposit, using the same month sets as postPeriodInterest without the day check.
     * Codes 0 to 2 have no case because they force daily mode.
     */
    public final void postMonthInterest(int month) {
        switch (this.accrualBasis) {
            case 3:
                this.periodBase = this.periodBase.add(this.installment);
                this.periodInterest = this.periodInterest.add(this.installment);
                this.principalBase = this.principalBase.add(this.installment);
                this.balance = this.balance.add(this.installment);
                break;
            case 4:
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 5:
                if (month == 1 || month == 4 || month == 7 || month == 10) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 6:
                if (month == 1 || month == 5 || month == 9) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 7:
                if (month == 1 || month == 7) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
                break;
            case 8:
                if (month == 1) {
                    this.periodBase = this.periodBase.add(this.installment);
                    this.periodInterest = this.periodInterest.add(this.installment);
                    this.principalBase = this.principalBase.add(this.installment);
                    this.balance = this.balance.add(this.installment);
                }
        }

    }

    /**
     * Overwrites monthInterest with one month's interest on the balance as it stands, which
     * includes any deposit made earlier in the same step. Interest only compounds once a crediting
     * step adds it to balance.
     */
    public final void accrueMonthly() {
        this.monthInterest = this.balance.multiply(this.monthlyRate);
        this.pendingInterest = this.pendingInterest.add(this.monthInterest);
    }

    /**
     * Adds rather than overwrites, so monthInterest sums the daily amounts until recordPeriod
     * clears it. Each day's interest is computed on the balance before that day's crediting.
     */
    public final void accrueDaily() {
        BigDecimal dayEarnings = this.balance.multiply(this.dailyRate);
        this.monthInterest = this.monthInterest.add(dayEarnings);
        this.pendingInterest = this.pendingInterest.add(dayEarnings);
    }

    /**
     * A monthsLimit of 0 allows every month. Otherwise, year counts completed years and month is
     * 1-based, so with monthsLimit 14, year 1 month 2 gives 14 and passes, while month 3 gives 15
     * and fails.
     */
    public final boolean withinMonthLimit(int year, int month) {
        return this.monthsLimit == 0 || year * 12 + month <= this.monthsLimit;
    }

    /**
     * A daysLimit of 0 allows every day. Otherwise, year and month count completed units and day
     * is the day within the month; the monthly branches pass day 0 to ask whether the month starts
     * before the limit.
     */
    public final boolean withinDayLimit(int year, int month, int day) {
        return this.daysLimit == 0 || year * 360 + month * 30 + day <= this.daysLimit;
    }
}
