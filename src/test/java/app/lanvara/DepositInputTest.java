package app.lanvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import org.junit.Test;

/**
 * The deposit form's fields as DepositCalculator reads them through DecimalParser: an amount typed
 * with Indian grouping commas, an empty field, and text that is not a number.
 */
public class DepositInputTest {

    @Test
    public void groupedAmountIsReadAndEmptyDepositCountsAsZero() {
        DepositCalculator form = new DepositCalculator();

        assertTrue(form.validateDeposit("1,50,000.50", "", "7.5", "5", 0));

        assertEquals(0, new BigDecimal("150000.50").compareTo(form.lumpSumAmount));
        assertEquals(0, BigDecimal.ZERO.compareTo(form.depositAmount));
        assertEquals(0, new BigDecimal("7.5").compareTo(form.interestRate));
        assertEquals(5, form.totalYears);
    }

    @Test
    public void textThatIsNotANumberIsRejectedWithTheFieldsMessage() {
        DepositCalculator form = new DepositCalculator();

        assertFalse(form.validateDeposit("15000", "", "seven", "5", 0));

        assertEquals("Annual Interest Rate is invalid", form.errorMessage);
    }
}
