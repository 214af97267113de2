/*
 * Builds a month-by-month schedule for a balance that starts at the plan's principal, has fixed
 * payments added to it and earns interest at an annual percentage rate, then writes totals and two
 * percentage ratios back onto the Plan. calculate reads the inputs and picks a day-by-day loop
 * (30-day months, 360-day years) when the payment or the compounding code is 0, 1 or 2, and a
 * month-by-month loop otherwise. Each step runs a payment helper, then an interest accrual helper,
 * then a capitalize helper that uses dayCountBasis to decide whether the accrued interest joins
 * the balance. addRow records the running fields as a row and zeroes the per-period figures. All
 * helpers share the instance fields, so the order of calls matters: a payment made before accrual
 * earns interest in that same step.
 */
package tax;

import app.finance.CommonValues;
import app.model.CompoundScheduleRow;
import app.model.Plan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * All state is in public mutable fields. calculate resets the principal-related figures, but it
 * does not reset rows, totalInterest, yearInterest, periodInterest or accruedInterest, so a second
 * call on the same instance carries those over.
 */
public final class LoanSchedule2 {
    
    public BigDecimal principal;
    public BigDecimal periodicPayment;
    /**
     * Payment codes: 0 daily, 1 every 7 days, 2 every 14 days, 3 monthly, 4 every second month, 5
     * quarterly, 6 every fourth month, 7 every sixth month, 8 yearly. Any other value makes no
     * payment.
     */
    public int paymentFrequency;
    /**
     * Holds a percentage until calculate divides it by 100, so 3.6 becomes 0.036.
     */
    public BigDecimal annualRate;
    public int fullYears;
    public int fullMonths;
    public int remainingDays;
    /**
     * Compounding codes: 0 daily, 1 every 7 days, 2 every 14 days, 3 monthly, 4 every second
     * month, 5 quarterly, 6 three times a year, 7 twice a year, 8 annually, 9 simple interest. Any
     * other value capitalizes only through capitalizeYearEnd.
     */
    public int dayCountBasis;
    /**
     * Starts at the principal and grows with every payment and every capitalization. Under code 9,
     * interest reaches it only once, after the schedule ends.
     */
    public BigDecimal balance;
    /**
     * Principal plus every payment made, with no interest.
     */
    public BigDecimal totalPaid;
    public BigDecimal totalInterest;
    public BigDecimal apr;
    /**
     * Raw list of CompoundScheduleRow, one per month step plus one for a non-empty stub of days;
     * it is never cleared.
     */
    public final ArrayList rows = new ArrayList();
    
    /**
     * Year figures reset after each of the fullYears full years. They are not reset after the
     * partial months that follow.
     */
    public BigDecimal yearPrincipal;
    public BigDecimal yearInterest;
    /**
     * Per-row figures that addRow sets back to zero after each row is recorded.
     */
    public BigDecimal periodPrincipal;
    public BigDecimal periodInterest;
    /**
     * Interest earned but not yet capitalized; every capitalization moves it into the totals and
     * sets it to zero.
     */
    public BigDecimal accruedInterest;
    /**
     * Rate per month and per day as fractions: 0.036 gives 0.003 and 0.0001 at 8 places.
     */
    public BigDecimal r_month;
    public BigDecimal r_day;

    public LoanSchedule2() {
        principal = BigDecimal.ZERO;
        periodicPayment = BigDecimal.ZERO;
        paymentFrequency = 3; // payment on the first day of each month
        annualRate = BigDecimal.ZERO;
        fullYears = 0;
        fullMonths = 0;
        remainingDays = 0;
        dayCountBasis = 8; // compound interest annually
        balance = BigDecimal.ZERO;
        totalPaid = BigDecimal.ZERO;
        totalInterest = BigDecimal.ZERO;
        apr = BigDecimal.ZERO;
        yearPrincipal = BigDecimal.ZERO;
        yearInterest = BigDecimal.ZERO;
        periodPrincipal = BigDecimal.ZERO;
        periodInterest = BigDecimal.ZERO;
        accruedInterest = BigDecimal.ZERO;
        r_month = BigDecimal.ZERO;
        r_day = BigDecimal.ZERO;
    }

    /**
     * Stores the current BigDecimal references. BigDecimal is immutable, so later updates replace
     * the fields and leave stored rows unchanged. Year and running totals carry on into the next
     * row; only the period figures restart at zero.
     */
    public final void addRow() {
        CompoundScheduleRow row = new CompoundScheduleRow();
        row.periodPrincipal = periodPrincipal;
        row.periodInterest = periodInterest;
        row.yearPrincipal = yearPrincipal;
        row.yearInterest = yearInterest;
        row.totalPaid = totalPaid;
        row.totalInterest = totalInterest;
        row.balance = balance;
        rows.add(row);
        periodPrincipal = BigDecimal.ZERO;
        periodInterest = BigDecimal.ZERO;
    }

    /**
     * The term runs fullYears twelve-month years, then fullMonths 30-day months, then a stub of
     * remainingDays. For example, 1 year, 2 months and 10 days gives 12 + 2 + 1 = 15 rows.
     */
    public final void calculate(Plan plan) {
        // Inputs:
        principal = plan.premium;
        periodicPayment = plan.deductible;
        paymentFrequency = plan.term;
        annualRate = plan.coverage;
        fullYears = plan.renewals;
        fullMonths = plan.minAge;
        remainingDays = plan.maxAge;
        dayCountBasis = plan.scale;
        BigDecimal twelve = new BigDecimal("12");
        BigDecimal threeHundredAndSixty = new BigDecimal("360");
        // Calculate the average interest rate per payment period:
        annualRate = annualRate.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
        r_month = annualRate.divide(twelve, 8, CommonValues.roundingMode); // "r / m"
        r_day = annualRate.divide(threeHundredAndSixty, 8, CommonValues.roundingMode); // "r / 360"
        
        // Initialize variables:
        periodPrincipal = principal;
        // The principal counts as the first deposit, so the first row's periodPrincipal, its
        // yearPrincipal and totalPaid all include it.
        yearPrincipal = principal;
        totalPaid = principal;
        balance = principal;
        // A zero payment selects the month loop without payment calls; in the day-by-day loop,
        // payment calls still run but add zero.
        boolean hasPeriodicPayment = periodicPayment.compareTo(BigDecimal.ZERO) != 0;
        
        // Calculations...
        // Day-based payment or compounding frequencies use a day-by-day schedule.
        if((paymentFrequency == 0 ||
                paymentFrequency == 1 ||
                paymentFrequency == 2) ||
                (dayCountBasis == 0 ||
                dayCountBasis == 1 ||
                dayCountBasis == 2)) {
            // day restarts at 1 each year, so dayCount runs from 1 to 360. This lines the 7- and
            // 14-day rules up with day 360, where capitalizeDaily forces a capitalization.
            for(int year = 1; year <= fullYears; year++) {
                int day = 1;
                for(int month = 1; month <= 12; month++) {
                    for(int iday = 1; iday <= 30; iday++) {
                        // The payment comes before the accrual, so money paid on a day earns that
                        // day's interest. For example, 1000 plus a 100 payment at 0.0001 accrues
                        // 0.11.
                        addPayment(month, iday, day);
                        accrueDailyInterest();
                        capitalizeDaily(month, iday, day);
                        day++;
                    }
                    addRow();
                }
                // Reset after the twelve rows of a full year so the next year's year figures start
                // from zero.
                yearInterest = BigDecimal.ZERO;
                yearPrincipal = BigDecimal.ZERO;
            }
            // The counter starts again at 1 for the partial months and keeps counting through the
            // stub days.
            int day = 1;
            for(int month = 1; month <= fullMonths; month++) {
                for(int iday = 1; iday <= 30; iday++) {
                    addPayment(month, iday, day);
                    accrueDailyInterest();
                    // On the last day of a term that has no stub, capitalizeYearEnd folds in all
                    // pending interest whatever the compounding schedule would do that day.
                    if(month == fullMonths && iday == 30 && remainingDays == 0) {
                        capitalizeYearEnd();
                    } else {
                        capitalizeDaily(month, iday, day);
                    }
                    day++;
                }
                addRow();
            }
            // Stub days use month fullMonths + 1, so with fullMonths = 2 the month-based payment
            // tests treat them as month 3.
            for(int iday = 1; iday <= remainingDays; iday++) {
                addPayment(fullMonths + 1, iday, day);
                accrueDailyInterest();
                if(iday == remainingDays) {
                    capitalizeYearEnd();
                } else {
                    capitalizeDaily(fullMonths + 1, iday, day);
                }
                day++;
            }
            // The stub gets a row only if it had at least one day.
            if(remainingDays != 0) {
                addRow();
            }
        } else {
            // Here neither code is 0, 1 or 2, so addMonthlyPayment and capitalizeMonthly use only
            // their month-based cases.
            if(hasPeriodicPayment) {
                // Periodic payments: interest accrues every month
                // and is capitalized per the compounding schedule.
                for(int year = 1; year <= fullYears; year++) {
                    for(int month = 1; month <= 12; month++) {
                        // The payment comes before the accrual and earns the whole month's
                        // interest. For example, 1000 plus 100 at 0.003 accrues 3.30.
                        addMonthlyPayment(month);
                        accrueMonthlyInterest();
                        capitalizeMonthly(month);
                        addRow();
                    }
                    yearInterest = BigDecimal.ZERO;
                    yearPrincipal = BigDecimal.ZERO;
                }
                for(int month = 1; month <= fullMonths; month++) {
                    addMonthlyPayment(month);
                    accrueMonthlyInterest();
                    if(month == fullMonths && remainingDays == 0) {
                        // Passing 12 in the final month makes every code from 3 to 9 capitalize
                        // the remaining accrual. Under code 9 the interest goes to the totals
                        // only.
                        capitalizeMonthly(12);
                    } else {
                        capitalizeMonthly(month);
                    }
                    addRow();
                }
                if(remainingDays == 0) {
                    // No stub to capitalize
                } else {
                    // Stub (partial pay period)
                    addMonthlyPayment(fullMonths + 1);
                    // Stub interest is simple interest on the current balance for the leftover
                    // days. For example, 1000 × 0.0001 × 10 gives 1.00. The stub's payment has
                    // already been added above.
                    periodInterest = balance.multiply(r_day).multiply(new BigDecimal(remainingDays));
                    accruedInterest = accruedInterest.add(periodInterest);
                    // Folds in the stub interest together with any accrual left over from earlier
                    // months that the schedule had not yet capitalized.
                    capitalizeYearEnd();
                    addRow();
                }
            } else {
                // No periodic payments
                for(int year = 1; year <= fullYears; year++) {
                    for(int month = 1; month <= 12; month++) {
                        // Without payments only interest moves the balance, and periodPrincipal
                        // stays zero after the first row.
                        accrueMonthlyInterest();
                        capitalizeMonthly(month);
                        addRow();
                    }
                    yearInterest = BigDecimal.ZERO;
                    yearPrincipal = BigDecimal.ZERO;
                }
                for(int month = 1; month <= fullMonths; month++) {
                    accrueMonthlyInterest();
                    if(month == fullMonths && remainingDays == 0) {
                        // capitalizeYearEnd folds in the accrual even for codes that
                        // capitalizeMonthly ignores.
                        capitalizeYearEnd();
                    } else {
                        capitalizeMonthly(month);
                    }
                    addRow();
                }
                if(remainingDays == 0) {
                    // No stub to capitalize
                } else {
                    // Stub (partial pay period)
                    periodInterest = balance.multiply(r_day).multiply(new BigDecimal(remainingDays));
                    accruedInterest = accruedInterest.add(periodInterest);
                    capitalizeYearEnd();
                    addRow();
                }
            }
        }

        // Simple Interest Adjustment over Life of Term
        if(dayCountBasis == 9) {
            // Code 9 kept interest out of the balance, so it is added once here. For example, 1000
            // at 3.6% for one year accrues 12 × 3.00 on a flat balance, and the balance ends at
            // 1036.00.
            balance = balance.add(totalInterest);
        }

        // Calculate APR:
        // The ratio is totalPaid/balance at 8 places. For 1000 paid and a 1100 balance it is
        // 0.90909091, which shows as 90.91. A zero balance leaves both shares at 0.00.
        // The second share is interest/balance, for example 100/1100, which shows as 9.09.
        apr = BigDecimal.ZERO.setScale(2);
        // Stays 0.00 when the balance is zero.
        BigDecimal annual = BigDecimal.ZERO.setScale(2);
        if(balance.compareTo(BigDecimal.ZERO) != 0) {
            // A scale is given because dividing without one throws ArithmeticException when the
            // quotient does not terminate, as with 1000/1100.
            apr = totalPaid.divide(balance, 8, CommonValues.roundingMode); // decimal 0-x.xxx
            apr = apr.multiply(CommonValues.hundred); // percent
            apr = apr.setScale(2, CommonValues.defaultRounding); // two decimal places
            annual = totalInterest.divide(balance, 8, CommonValues.roundingMode)
                    .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
        }

        // Save outputs:
        plan.base = balance;
        plan.adjust = totalPaid;
        plan.upfront = totalInterest;
        plan.monthly = apr;
        plan.annual = annual;
        // The plan receives the same list object, so later calls to calculate on this instance
        // also change what the plan sees.
        plan.riders = rows;
    }
    
    /**
     * Each case moves accruedInterest into yearInterest, totalInterest and balance in its
     * capitalization months; in other months the interest keeps accruing. For example, with code
     * 5, months 1 and 2 each accrue 3.00, and month 3 adds its own accrual and capitalizes about
     * 9.00.
     */
    public final void capitalizeMonthly(int month) {
        switch (dayCountBasis) {
            case 3:
                // Compound interest monthly.
                yearInterest = yearInterest.add(accruedInterest);
                totalInterest = totalInterest.add(accruedInterest);
                balance = balance.add(accruedInterest);
                accruedInterest = BigDecimal.ZERO;
                break;
            case 5:
                // Compound interest quarterly (financial quarters).
                if(month == 3 || month == 6 || month == 9 || month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 6:
                // Compound interest three times annually (April-August-December).
                if(month == 4 || month == 8 || month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 4:
                // Compound interest every second month.
                if(month == 2 || month == 4 || month == 6 || month == 8 || month == 10 || month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 7:
                // Compound interest twice annually (June-December).
                if(month == 6 || month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 8:
                // Compound interest annually.
                if(month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            // Interest is added to the totals but not the balance, so later accruals are still
            // computed on principal plus payments only.
            case 9:
                // Pay simple interest for net amount financed,
                // without compounding.  Simple interest will
                // be applied at the end of the loan term.
                if(month == 12) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            // Codes 0 to 2 never reach this method from calculate. Other codes leave the accrual
            // pending.
            default:
                // (non-compounding)
                break;
        }
    }

    /**
     * Codes 0 to 2 test the running day count; codes 3 to 9 test the month and day 30, the last
     * day of each 30-day month.
     */
    public final void capitalizeDaily(int month, int day, int dayCount) {
        switch (dayCountBasis) {
            case 0:
                // Daily capitalization.
                yearInterest = yearInterest.add(accruedInterest);
                totalInterest = totalInterest.add(accruedInterest);
                balance = balance.add(accruedInterest);
                accruedInterest = BigDecimal.ZERO;
                break;
            case 1:
                // Capitalize every 7 days.
                if(dayCount == 360 || dayCount % 7 == 0) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 2:
                // Capitalize every 14 days.
                if(dayCount == 360 || dayCount % 14 == 0) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 3:
                // Compound interest monthly (30 day months).
                if(day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 4:
                // Compound interest every second month (30 day months).
                if((month == 2 || month == 4 || month == 6 || month == 8 || month == 10 || month == 12) && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 5:
                // Compound interest quarterly (30 day months).
                if((month == 3 || month == 6 || month == 9 || month == 12) && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 6:
                // Compound interest three times annually (April-August-December).
                if((month == 4 || month == 8 || month == 12) && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 7:
                // Compound interest twice annually (June-December).
                if((month == 6 || month == 12) && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 8:
                // Compound interest annually (30 day months).
                if(month == 12 && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    balance = balance.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            case 9:
                // Pay simple interest for net amount financed,
                // without compounding.  Simple interest will
                // be applied at the end of the loan term.
                if(month == 12 && day == 30) {
                    yearInterest = yearInterest.add(accruedInterest);
                    totalInterest = totalInterest.add(accruedInterest);
                    accruedInterest = BigDecimal.ZERO;
                }
                break;
            default:
                // (non-compounding)
                break;
        }
    }

    /**
     * Capitalizes everything pending, whatever the schedule says. It is used on the final day or
     * month of the term, where leftover accrual must not be lost.
     */
    public final void capitalizeYearEnd() {
        if(dayCountBasis == 9) {
            // Simple interest: not added to the balance.
            totalInterest = totalInterest.add(accruedInterest);
            yearInterest = yearInterest.add(accruedInterest);
            accruedInterest = BigDecimal.ZERO;
        } else {
            // Compound interest:
            yearInterest = yearInterest.add(accruedInterest);
            totalInterest = totalInterest.add(accruedInterest);
            balance = balance.add(accruedInterest);
            accruedInterest = BigDecimal.ZERO;
        }
    }

    /**
     * Each payment adds to the period, year and total paid figures and to the balance, so payments
     * raise the balance.
     */
    public final void addPayment(int month, int day, int dayCount) {
        switch (paymentFrequency) {
            case 0:
                // Payment on each day.
                periodPrincipal = periodPrincipal.add(periodicPayment);
                yearPrincipal = yearPrincipal.add(periodicPayment);
                totalPaid = totalPaid.add(periodicPayment);
                balance = balance.add(periodicPayment);
                break;
            case 1:
                // Payment every seven days, starting on day one.
                if(((dayCount - 1) % 7) == 0) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 2:
                // Payment every fourteen days, starting on day one.
                if(((dayCount - 1) % 14) == 0) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 3:
                // Payment on the first day of each month.
                if(day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 4:
                // Payment on the first day of every second month.
                if((month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) && day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 5:
                // Payment on the first day of each financial quarter.
                if((month == 1 || month == 4 || month == 7 || month == 10) && day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 6:
                // Payment on the first day of every fourth month.
                if((month == 1 || month == 5 || month == 9) && day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 7:
                // Payment on the first day of every sixth month.
                if((month == 1 || month == 7) && day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 8:
                // Payment on the first day of every twelfth month.
                if(month == 1 && day == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            default:
                // (no payment)
                break;
        }
    }

    /**
     * The month-loop version of addPayment: it tests only the month, because in this loop each
     * month is a single step. Codes 0 to 2 fall to default and never pay here.
     */
    public final void addMonthlyPayment(int month) {
        switch (paymentFrequency) {
            case 3:
                // Payment on the first day of each month.
                periodPrincipal = periodPrincipal.add(periodicPayment);
                yearPrincipal = yearPrincipal.add(periodicPayment);
                totalPaid = totalPaid.add(periodicPayment);
                balance = balance.add(periodicPayment);
                break;
            case 4:
                // Payment on the first day of every second month.
                if(month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 5:
                // Payment on the first day of each financial quarter.
                if(month == 1 || month == 4 || month == 7 || month == 10) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 6:
                // Payment on the first day of every fourth month.
                if(month == 1 || month == 5 || month == 9) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 7:
                // Payment on the first day of every sixth month.
                if(month == 1 || month == 7) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            case 8:
                // Payment on the first day of every twelfth month.
                if(month == 1) {
                    periodPrincipal = periodPrincipal.add(periodicPayment);
                    yearPrincipal = yearPrincipal.add(periodicPayment);
                    totalPaid = totalPaid.add(periodicPayment);
                    balance = balance.add(periodicPayment);
                }
                break;
            default:
                // (non-periodic payment)
                break;
        }
    }

    /**
     * The result is assigned rather than added, because the month loop accrues once per row.
     * Interest is on the current balance, which already includes any capitalized interest.
     */
    public final void accrueMonthlyInterest() {
        periodInterest = balance.multiply(r_month);
        accruedInterest = accruedInterest.add(periodInterest);
    }

    /**
     * Adds to periodInterest so that a row shows the sum of its 30 daily accruals. For example,
     * 1000 at 0.0001 with no capitalization gives 3.00 for the month.
     */
    public final void accrueDailyInterest() {
        BigDecimal dailyInterestAccrual = balance.multiply(r_day);
        periodInterest = periodInterest.add(dailyInterestAccrual);
        accruedInterest = accruedInterest.add(dailyInterestAccrual);
    }
}
