package tax;

import static org.junit.Assert.assertEquals;

import app.model.MoratoriumPeriod;

import app.model.LoanSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import view.behavior.OrderComparator;

/**
 * Rules of the advanced loan's schedule (tax.Schedule, driven by LoanReportTask): interest-rate
 * changes, sorted by their start month as the task sorts them, each hold from their month up to
 * the next change; the moratorium period counts in years (type 0) or months (type 1).
 */
public class LoanAdvancedScheduleTest {

    private static LoanSettings change(int month, String rate) {
        LoanSettings s = new LoanSettings();
        s.term = month;
        s.amount = new BigDecimal(rate);
        return s;
    }

    @Test
    public void rateChangesHoldFromTheirMonthUntilTheNext() {
        Schedule schedule = new Schedule();
        schedule.defaultRate = new BigDecimal("9");
        ArrayList tiers = new ArrayList();
        tiers.add(change(25, "8.5"));
        tiers.add(change(13, "10"));
        Collections.sort(tiers, new OrderComparator(6));
        schedule.tiers = tiers;
        assertEquals(new BigDecimal("9"), schedule.rateAt(12));
        assertEquals(new BigDecimal("10"), schedule.rateAt(13));
        assertEquals(new BigDecimal("10"), schedule.rateAt(24));
        assertEquals(new BigDecimal("8.5"), schedule.rateAt(30));
    }

    @Test
    public void moratoriumCountsYearsOrMonths() {
        Schedule schedule = new Schedule();
        schedule.moratoriumPeriod = new MoratoriumPeriod();
        schedule.moratoriumPeriod.length = 2;
        schedule.moratoriumPeriod.lengthType = 0;
        assertEquals(24, schedule.getTotalMonths());
        schedule.moratoriumPeriod.lengthType = 1;
        assertEquals(2, schedule.getTotalMonths());
    }
}
