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
 * Running sums of a fee schedule build, with the monthly rows (monthRows) and the
 * yearly rows (yearRows); kind 0 selects the first rate table and row types.
 */
public final class FeeCalculator {

    public ArrayList monthRows;
    public ArrayList yearRows;

    public BigDecimal baseAmount;

    public BigDecimal divisor;
    public BigDecimal monthFee;
    public BigDecimal yearFee;
    public BigDecimal monthAmount;
    public BigDecimal runningTax;
    public BigDecimal runningRate;
    public BigDecimal yearAmount;
    public BigDecimal feeRate;
    public BigDecimal feeTotal;
    public BigDecimal pendingTax;
    public BigDecimal taxTotal;
    public BigDecimal pendingFee;
    public BigDecimal monthTotal;
    public BigDecimal yearTotal;
    public BigDecimal grandTotal;

    public int periodCount;
    public int code;

    public String label;
    public final int kind;
    public int kindCode;

    /**
     * kind is fixed at construction. A kind of 0 picks the first rate table and row types; any
     * other value picks the second.
     */
    public FeeCalculator(int kind) {
        this.kind = kind;
    }

    /**
     * Both kinds write the same fields to yearRows and differ only in row type. Afterwards
     * pendingFee and runningTax restart at zero.
     */
    public final void addEntry(int index) {
        switch (kind) {
            case 0 -> {
                FixedRateRow row = new FixedRateRow();
                row.period = index;
                row.pendingFee = pendingFee;
                row.pendingTax = pendingTax;
                row.monthAmount = monthAmount;
                row.runningTax = runningTax;
                row.runningRate = runningRate;
                row.yearAmount = yearAmount;
                row.divisor = divisor;
                yearRows.add(row);
                pendingFee = BigDecimal.ZERO;
                runningTax = BigDecimal.ZERO;
            }
            default -> {
                MonthlyRow8 row = new MonthlyRow8();
                row.period = index;
                row.pendingFee = pendingFee;
                row.pendingTax = pendingTax;
                row.monthAmount = monthAmount;
                row.runningTax = runningTax;
                row.runningRate = runningRate;
                row.yearAmount = yearAmount;
                row.divisor = divisor;
                yearRows.add(row);
                pendingFee = BigDecimal.ZERO;
                runningTax = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Writes one row to monthRows; afterwards pendingTax and runningRate restart at zero.
     */
    public final void addSummary(int month) {
        switch (kind) {
            case 0 -> {
                Stats stats = new Stats();
                stats.sampleCount = month;
                stats.meanB = pendingTax;
                stats.meanC = monthAmount;
                stats.meanD = runningRate;
                stats.meanE = yearAmount;
                stats.meanF = divisor;
                monthRows.add(stats);
                pendingTax = BigDecimal.ZERO;
                runningRate = BigDecimal.ZERO;
            }
            default -> {
                TaxCredits credits = new TaxCredits();
                credits.creditCount = month;
                credits.creditOne = pendingTax;
                credits.creditTwo = monthAmount;
                credits.creditThree = runningRate;
                credits.creditFour = yearAmount;
                credits.creditFive = divisor;
                monthRows.add(credits);
                pendingTax = BigDecimal.ZERO;
                runningRate = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Both kinds compute the same shares. When divisor is zero nothing changes, so the earlier
     * values remain. Example: baseAmount 150, yearAmount 450 and divisor 600 give 25.00 and 75.00.
     */
    public final void computeShare() {
        switch (kind) {
            case 0 -> {
                if (divisor.compareTo(BigDecimal.ZERO) != 0) {
                    monthFee = baseAmount.divide(divisor, 8, CommonValues.roundingMode);
                    monthFee = monthFee.multiply(CommonValues.hundred);
                    monthFee = monthFee.setScale(2, CommonValues.defaultRounding);
                    yearFee = yearAmount.divide(divisor, 8, CommonValues.roundingMode);
                    yearFee = yearFee.multiply(CommonValues.hundred);
                    yearFee = yearFee.setScale(2, CommonValues.defaultRounding);
                }
            }
            default -> {
                if (divisor.compareTo(BigDecimal.ZERO) != 0) {
                    monthFee = baseAmount.divide(divisor, 8, CommonValues.roundingMode);
                    monthFee = monthFee.multiply(CommonValues.hundred);
                    monthFee = monthFee.setScale(2, CommonValues.defaultRounding);
                    yearFee = yearAmount.divide(divisor, 8, CommonValues.roundingMode);
                    yearFee = yearFee.multiply(CommonValues.hundred);
                    yearFee = yearFee.setScale(2, CommonValues.defaultRounding);
                }
            }
        }
    }

    public final BigDecimal computeFee() {
        BigDecimal rate = BigDecimal.ZERO;
        switch (kind) {
            case 0 -> {
                // The first row whose first cell equals code and whose second cell is "60" gives
                // the rate, read from the third cell. A cell such as "07" never matches code 7. If
                // no row matches, the rate stays zero and so does the fee.
                for (String[] row : AgeRateTableA.rateRows) {
                    String zone = row[0].toString();
                    String group = row[1].toString();
                    if (zone.equals(String.valueOf(code)) && group.equals("60")) {
                        rate = DecimalParser.parse(row[2]);
                        break;
                    }
                }
                // The quotient is rounded to scale 8 before the rate is applied.
                return baseAmount.divide(AgeRateTableA.largeStep, 8, CommonValues.roundingMode).multiply(rate);
            }
            default -> {
                // This table matches on the first cell only and reads the rate from the fourth. As
                // above, no match gives a zero fee.
                for (String[] row : RateTable.rateTableA) {
                    String zone = row[0];
                    if (zone.equals(String.valueOf(code))) {
                        rate = DecimalParser.parse(row[3]);
                        break;
                    }
                }
                return baseAmount.divide(RateTable.divisor, 8, CommonValues.roundingMode).multiply(rate);
            }
        }
    }

}
