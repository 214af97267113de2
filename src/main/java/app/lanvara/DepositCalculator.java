/*
 * Validates the text fields of a deposit form and keeps the parsed values in public fields for
 * later calculation. Each validator parses its input with DecimalParser or Integer.parseInt,
 * checks it against the bounds in AmountLimits2, and either stores the value and returns true or
 * sets errorMessage and returns false. validateAccountOpening and validateDeposit chain the
 * single-field validators and stop at the first failure. Terms are normalised by splitTerm into
 * years, months and days using 360-day years and 30-day months, and those parts are compared as
 * day counts.
 */
package app.lanvara;

import app.finance.AmountLimits2;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class DepositCalculator {

    /**
     * Parsed amounts; each is zero when its field was left empty.
     */
    public BigDecimal openingBalance;
    public BigDecimal lumpSumAmount;

    /**
     * Parts of the regular-deposit term, filled only when a deposit amount or yearly increase is
     * non-zero and term text is given.
     */
    public BigDecimal depositAmount;
    public BigDecimal yearlyIncrease;
    public int termYears;
    public int termMonths;
    public int termDays;

    /**
     * Parts of the total term, written by validateTerm and read afterwards by
     * validateAccountOpening.
     */
    public BigDecimal interestRate;
    public int totalYears;
    public int totalMonths;
    public int totalDays;

    /**
     * Holds the message of the most recent failed check; a later successful call does not clear
     * it.
     */
    public String errorMessage = "";

    public DepositCalculator() {
        openingBalance = BigDecimal.ZERO;
        lumpSumAmount = BigDecimal.ZERO;

        depositAmount = BigDecimal.ZERO;
        this.yearlyIncrease = BigDecimal.ZERO;
        termYears = 0;
        termMonths = 0;
        termDays = 0;

        interestRate = BigDecimal.ZERO;
        totalYears = 0;
        totalMonths = 0;
        totalDays = 0;
    }

    /**
     * Returns true only when every field passes; fields checked before a failure keep their new
     * values. increaseType 0 reads the yearly increase as an amount and 1 as a percentage.
     * termUnit and totalTermUnit follow the codes of splitTerm.
     */
    public final boolean validateAccountOpening(String openingBalanceText,
                                                String lumpSumAmountText, String depositAmountText,
                                                String yearlyIncrease,
                                                int increaseType,
                                                String termText, int termUnit,
                                                String interestRateText,
                                                String totalTermText,
                                                int totalTermUnit) {
        // At least one of the three deposit sources must be filled; any one of them alone is
        // enough.
        if (openingBalanceText.isEmpty() && lumpSumAmountText.isEmpty() && depositAmountText.isEmpty()) {
            errorMessage = "One of the deposit fields is required";
            return false;
        }

        if (openingBalanceText.isEmpty()) {
            openingBalance = BigDecimal.ZERO;
        } else {
            openingBalance = DecimalParser.parse(openingBalanceText);
            if (openingBalance == null) {
                errorMessage = "Account Opening Balance amount is invalid";
                return false;
            } else {
                // compareTo on BigDecimal returns only -1, 0 or 1, so testing for 1 and -1 means
                // "above" and "below".
                if (openingBalance.compareTo(AmountLimits2.maxValue) == 1) {
                    errorMessage = "Account Opening Balance amount range is " +
                            "(-9,999,999,999.00) to 9,999,999,999.00";
                    return false;
                } else {
                    if (openingBalance.compareTo(AmountLimits2.minValue) == -1) {
                        errorMessage = "Account Opening Balance amount range is " +
                                "(-9,999,999,999.00) to 9,999,999,999.00";
                        return false;
                    }
                }
            }
        }

        // Both helpers write their own errorMessage, so nothing is set here on failure.
        if (!validateLumpSumAmount(lumpSumAmountText)) {
            return false;
        }
        if (!validateDepositAmount(depositAmountText)) {
            return false;
        }

        // The parameter shares the field's name, so the field is reached through this.
        if (yearlyIncrease.isEmpty()) {
            this.yearlyIncrease = BigDecimal.ZERO;
        } else {
            this.yearlyIncrease = DecimalParser.parse(yearlyIncrease);
            if (this.yearlyIncrease == null) {
                errorMessage = "Regular Deposit yearly increase amount is invalid";
                return false;
            } else {
                // Any increaseType other than 0 or 1 skips both range checks and accepts any
                // parsed value.
                if(increaseType == 0) {
                    //amount
                    if (this.yearlyIncrease.compareTo(AmountLimits2.maxValue) == 1) {
                        errorMessage = "Regular Deposit yearly increase amount range is " +
                                "(-9,999,999,999.00) to 9,999,999,999.00";
                        return false;
                    }
                    if (this.yearlyIncrease.compareTo(AmountLimits2.minValue) == -1) {
                        errorMessage = "Regular Deposit yearly increase amount range is " +
                                "(-9,999,999,999.00) to 9,999,999,999.00";
                        return false;
                    }
                }
                if(increaseType == 1) {
                    //percentage
                    if (this.yearlyIncrease.compareTo(AmountLimits2.positiveLimit) == 1) {
                        errorMessage = "Regular Deposit yearly increase percentage range is " +
                                "(-1000)% to 1000%";
                        return false;
                    }
                    if (this.yearlyIncrease.compareTo(AmountLimits2.negativeLimit) == -1) {
                        errorMessage = "Regular Deposit yearly increase percentage range is " +
                                "(-1000)% to 1000%";
                        return false;
                    }
                }
            }
        }

        if (!validateInterestRate(interestRateText)) {
            return false;
        }
        // This call must come before the term comparison below, because it fills totalYears,
        // totalMonths and totalDays.
        if (!validateTerm(totalTermText, totalTermUnit)) {
            return false;
        }

        // The regular-deposit term matters only when something is paid regularly; with a zero
        // deposit and zero increase it is not read at all.
        if ((depositAmount.compareTo(BigDecimal.ZERO) != 0)
                ||
                (this.yearlyIncrease.compareTo(BigDecimal.ZERO) != 0)) {

            if (termText.isEmpty()) {
                termYears = 0;
                termMonths = 0;
                termDays = 0;
            } else {
                // -1 marks a parse failure, so text that parses to -1 is reported as invalid as
                // well.
                int term = -1;
                try {
                    term = Integer.parseInt(termText);
                } catch (NumberFormatException ignored) {
                }
                if (term == -1) {
                    errorMessage = "Regular Deposit Term is invalid";
                    return false;
                }

                int[] termParts = splitTerm(term, termUnit);
                termYears = termParts[0];
                termMonths = termParts[1];
                termDays = termParts[2];
                // Both terms become day counts. For example, 18 months gives 1 year 6 months = 360
                // + 180 = 540, which exceeds a total term of 1 year (360) and fails.
                final int total = (termDays) + (termMonths * 30) + (termYears * 360);
                final int totalParts = (totalDays) + (totalMonths * 30) + (totalYears * 360);

                if (total > totalParts) {
                    errorMessage = "Regular Deposit Term should not exceed Total Term";
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * An empty field is zero and passes; unparsable text fails before the range check runs.
     */
    public final boolean validateLumpSumAmount(String lumpSumAmount) {
        if (lumpSumAmount.isEmpty()) {
            this.lumpSumAmount = BigDecimal.ZERO;
        } else {
            this.lumpSumAmount = DecimalParser.parse(lumpSumAmount);
            if (this.lumpSumAmount == null) {
                errorMessage = "Lump Sum Deposit amount is invalid";
                return false;
            }
        }

        if (this.lumpSumAmount.compareTo(AmountLimits2.maxValue) == 1) {
            errorMessage = "Deposit amount range is (-9,999,999,999.00) to 9,999,999,999.00";
            return false;
        } else {
            if (this.lumpSumAmount.compareTo(AmountLimits2.minValue) == -1) {
                errorMessage = "Deposit amount range is (-9,999,999,999.00) to 9,999,999,999.00";
                return false;
            }
        }

        return true;
    }

    /**
     * Short form of validateAccountOpening with no opening balance, yearly increase or separate
     * regular-deposit term; the interest rate and term are still required.
     */
    public final boolean validateDeposit(String lumpSumAmount, String depositAmount,
                                         String interestRate,
                                         String term, int termUnit) {
        if (lumpSumAmount.isEmpty() && depositAmount.isEmpty()) {
            errorMessage = "One of the deposit fields is required";
            return false;
        }
        if (!validateLumpSumAmount(lumpSumAmount)) {
            return false;
        }
        if (!validateDepositAmount(depositAmount)) {
            return false;
        }
        if (!validateInterestRate(interestRate)) {
            return false;
        }
        if (!validateTerm(term, termUnit)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the amount fields, an empty rate is an error rather than zero.
     */
    public final boolean validateInterestRate(String rate) {
        if (rate.isEmpty()) {
            errorMessage = "Enter the Annual Interest Rate";
            return false;
        } else {
            interestRate = DecimalParser.parse(rate);
            if (interestRate == null) {
                errorMessage = "Annual Interest Rate is invalid";
                return false;
            } else {
                if(interestRate.compareTo(AmountLimits2.positiveLimit) == 1) {
                    errorMessage = "Annual Interest Rate range is (-1000)% to 1000%";
                    return false;
                }
                if(interestRate.compareTo(AmountLimits2.negativeLimit) == -1) {
                    errorMessage = "Annual Interest Rate range is (-1000)% to 1000%";
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean validateDepositAmount(String depositAmount) {
        if (depositAmount.isEmpty()) {
            this.depositAmount = BigDecimal.ZERO;
        } else {
            this.depositAmount = DecimalParser.parse(depositAmount);
            if (this.depositAmount == null) {
                errorMessage = "Lump Sum Deposit amount is invalid";
                return false;
            }
        }

        if (this.depositAmount.compareTo(AmountLimits2.maxValue) == 1) {
            errorMessage = "Deposit amount range is (-9,999,999,999.00) to 9,999,999,999.00";
            return false;
        } else {
            if (this.depositAmount.compareTo(AmountLimits2.minValue) == -1) {
                errorMessage = "Deposit amount range is (-9,999,999,999.00) to 9,999,999,999.00";
                return false;
            }
        }

        return true;
    }

    /**
     * On success totalYears, totalMonths and totalDays hold the split term. Empty or unparsable
     * text fails.
     */
    public final boolean validateTerm(String term, int termUnit) {
        if (term.isEmpty()) {
            errorMessage = "Enter the Term";
            return false;
        } else {
            int termLength = -1;
            try {
                termLength = Integer.parseInt(term);
            } catch (NumberFormatException ignored) {
            }
            if (termLength == -1) {
                errorMessage = "Term is invalid";
                return false;
            }

            int[] totalTermParts = splitTerm(termLength, termUnit);
            totalYears = totalTermParts[0];
            totalMonths = totalTermParts[1];
            totalDays = totalTermParts[2];
            // With 360-day years, 100 years is 36000 days, which gives the upper bound below; a
            // term of 0 in any unit fails the lower bound.
            final int totalParts = (totalDays) + (totalMonths * 30) + (totalYears * 360);

            if (totalParts < 1) {
                errorMessage = "Term should not be zero";
                return false;
            }
            if (totalParts > 36000) {
                errorMessage = "Term should not be more than 100 years";
                return false;
            }
        }
        return true;
    }

    /**
     * Splits a term into {years, months, days}. Unit 0 is years, 1 months and 2 days; any other
     * unit returns {0, 0, 0}. Integer division truncates toward zero, so a negative term gives
     * negative parts.
     */
    public static int[] splitTerm(int term, int termUnit) {
        final int[] termParts = {0, 0, 0};
        switch (termUnit) {
            case 0: //For Years: no conversion necessary
                termParts[0] = term;
                termParts[1] = 0;
                termParts[2] = 0;
                break;
            // For example, 30 months gives 2 years and 6 months.
            case 1: { //For Months
                int years = term / 12; //round down
                int months = term % 12;
                termParts[0] = years;
                termParts[1] = months;
                termParts[2] = 0;
                break;
            }
            // For example, 400 days gives 1 year, then a balance of 40 splits into 1 month and 10
            // days.
            case 2: { //For Days
                int years = term / 360; //round down
                int balance = term % 360;
                // A balance of zero leaves months and days at their initial 0, so only years is
                // set.
                if (balance != 0) {
                    int months = balance / 30; //round down
                    int days = balance % 30;
                    termParts[0] = years;
                    termParts[1] = months;
                    termParts[2] = days;
                } else {
                    //no conversion necessary
                    termParts[0] = years;
                }
                break;
            }
        }
        return termParts;
    }

}
