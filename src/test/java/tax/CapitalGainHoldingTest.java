package tax;

import static org.junit.Assert.assertEquals;

import app.model.ScheduleRecord;
import dates.DateFormats;
import java.math.BigDecimal;
import org.junit.Test;

/**
 * A short-term capital gain through LoanCalculator: the holding period comes from
 * DecimalParser.monthsBetween and the label from MoneyMath.startLabel.
 */
public class CapitalGainHoldingTest {

    @Test
    public void heldOneDayShortOfAYearIsShortTermAndTaxedAt15Percent() {
        ScheduleRecord record = new ScheduleRecord();
        record.runCount = 0;
        record.cycleLength = 3;
        record.cycleAmount = new BigDecimal("100");
        record.cycleTotal = new BigDecimal("20");
        record.cycleRate = new BigDecimal("300");
        record.cycleFee = new BigDecimal("50");
        record.nextRun = DateFormats.parseDate("15-Apr-2023");
        record.lastRun = DateFormats.parseDate("14-Apr-2024");

        new LoanCalculator().exportTo(record);

        // 14-Apr-2024 is one day before the twelfth month is complete: 11 whole months.
        assertEquals(11, record.cycleVersion);
        assertEquals("Short Term - Capital Gain", record.cycleNote);
        // (300 - 50) x 3 - (100 + 20) x 3 = 390
        assertEquals(0, new BigDecimal("390").compareTo(record.cycleTax));
    }
}
