package tax;

import app.finance.AgeRateTableA;
import app.finance.CommonValues;
import app.finance.RateTable;

import app.model.FixedRateRow;
import app.model.MonthlyRow8;
import app.model.Stats;
import app.model.TaxCredits;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Running sums of a Convertible Whole Life Assurance schedule build, with the monthly rows
 * (monthlyRows) and the yearly rows (yearlyRows); kind 0 (PLI) selects the first rate table and
 * row types, any other kind (RPLI) the second.
 */
public final class FeeCalculator {

    public ArrayList yearlyRows;
    public ArrayList monthlyRows;

    public BigDecimal sumAssured;

    public BigDecimal maturityAmount;
    public BigDecimal sumAssuredPercent;
    public BigDecimal bonusPercent;
    public BigDecimal totalPremium;
    public BigDecimal monthBonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal premium;
    public BigDecimal premiumFirst5Years;
    public BigDecimal yearPremium;
    public BigDecimal premiumAfter5Years;
    public BigDecimal monthPremium;
    public BigDecimal yearlyBonus;
    public BigDecimal yearlyBonusFirst5Years;
    public BigDecimal yearlyBonusAfter5Years;

    public int termYears;
    public int entryAge;

    public String description;
    public final int kind;
    public int maturityAge;

    /**
     * kind is fixed at construction. A kind of 0 picks the first rate table and row types; any
     * other value picks the second.
     */
    public FeeCalculator(int kind) {
        this.kind = kind;
    }

    /**
     * Both kinds write the same fields to monthlyRows and differ only in row type. Afterwards
     * monthPremium and monthBonus restart at zero.
     */
    public final void addMonthlyRow(int index) {
        switch (kind) {
            case 0 -> {
                FixedRateRow row = new FixedRateRow();
                row.year = index;
                row.payment = monthPremium;
                row.yearPaymentTotal = yearPremium;
                row.paymentTotal = totalPremium;
                row.bonus = monthBonus;
                row.yearBonus = yearBonus;
                row.bonusTotal = totalBonus;
                row.value = maturityAmount;
                monthlyRows.add(row);
                monthPremium = BigDecimal.ZERO;
                monthBonus = BigDecimal.ZERO;
            }
            default -> {
                MonthlyRow8 row = new MonthlyRow8();
                row.year = index;
                row.monthPremium = monthPremium;
                row.yearPremium = yearPremium;
                row.totalPremium = totalPremium;
                row.monthBonus = monthBonus;
                row.yearBonus = yearBonus;
                row.totalBonus = totalBonus;
                row.maturityAmount = maturityAmount;
                monthlyRows.add(row);
                monthPremium = BigDecimal.ZERO;
                monthBonus = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Writes one row to yearlyRows; afterwards yearPremium and yearBonus restart at zero.
     */
    public final void addYearlyRow(int month) {
        switch (kind) {
            case 0 -> {
                Stats stats = new Stats();
                stats.sampleCount = month;
                stats.meanB = yearPremium;
                stats.meanC = totalPremium;
                stats.meanD = yearBonus;
                stats.meanE = totalBonus;
                stats.meanF = maturityAmount;
                yearlyRows.add(stats);
                yearPremium = BigDecimal.ZERO;
                yearBonus = BigDecimal.ZERO;
            }
            default -> {
                TaxCredits credits = new TaxCredits();
                credits.creditCount = month;
                credits.creditOne = yearPremium;
                credits.creditTwo = totalPremium;
                credits.creditThree = yearBonus;
                credits.creditFour = totalBonus;
                credits.creditFive = maturityAmount;
                yearlyRows.add(credits);
                yearPremium = BigDecimal.ZERO;
                yearBonus = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Both kinds compute the same shares. When maturityAmount is zero nothing changes, so the
     * earlier values remain. Example: sumAssured 150, totalBonus 450 and maturityAmount 600 give
     * 25.00 and 75.00.
     */
    public final void computeShare() {
        switch (kind) {
            case 0 -> {
                if (maturityAmount.compareTo(BigDecimal.ZERO) != 0) {
                    sumAssuredPercent = sumAssured.divide(maturityAmount, 8, CommonValues.roundingMode);
                    sumAssuredPercent = sumAssuredPercent.multiply(CommonValues.hundred);
                    sumAssuredPercent = sumAssuredPercent.setScale(2, CommonValues.defaultRounding);
                    bonusPercent = totalBonus.divide(maturityAmount, 8, CommonValues.roundingMode);
                    bonusPercent = bonusPercent.multiply(CommonValues.hundred);
                    bonusPercent = bonusPercent.setScale(2, CommonValues.defaultRounding);
                }
            }
            default -> {
                if (maturityAmount.compareTo(BigDecimal.ZERO) != 0) {
                    sumAssuredPercent = sumAssured.divide(maturityAmount, 8, CommonValues.roundingMode);
                    sumAssuredPercent = sumAssuredPercent.multiply(CommonValues.hundred);
                    sumAssuredPercent = sumAssuredPercent.setScale(2, CommonValues.defaultRounding);
                    bonusPercent = totalBonus.divide(maturityAmount, 8, CommonValues.roundingMode);
                    bonusPercent = bonusPercent.multiply(CommonValues.hundred);
                    bonusPercent = bonusPercent.setScale(2, CommonValues.defaultRounding);
                }
            }
        }
    }

    public final BigDecimal computeFee() {
        BigDecimal rate = BigDecimal.ZERO;
        switch (kind) {
            case 0 -> {
                // The first row whose first cell equals entryAge and whose second cell is "60" gives
                // the rate, read from the third cell. A cell such as "07" never matches entryAge 7. If
                // no row matches, the rate stays zero and so does the fee.
                for (String[] row : AgeRateTableA.rateRows) {
                    String zone = row[0].toString();
                    String group = row[1].toString();
                    if (zone.equals(String.valueOf(entryAge)) && group.equals("60")) {
                        rate = DecimalParser.parse(row[2]);
                        break;
                    }
                }
                // The quotient is rounded to scale 8 before the rate is applied.
                return sumAssured.divide(AgeRateTableA.largeStep, 8, CommonValues.roundingMode).multiply(rate);
            }
            default -> {
                // This table matches on the first cell only and reads the rate from the fourth. As
                // above, no match gives a zero fee.
                for (String[] row : RateTable.singleMaturityRates) {
                    String zone = row[0];
                    if (zone.equals(String.valueOf(entryAge))) {
                        rate = DecimalParser.parse(row[3]);
                        break;
                    }
                }
                return sumAssured.divide(RateTable.amountStep, 8, CommonValues.roundingMode).multiply(rate);
            }
        }
    }

}
