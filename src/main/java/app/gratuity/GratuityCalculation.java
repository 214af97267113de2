package app.gratuity;

import app.finance.CommonValues;

import java.math.BigDecimal;

/**
 * Gratuity worked out for one employee. lastBasic and lastDa are the last drawn monthly basic pay
 * and dearness allowance, serviceYears the years of service counted; amount receives the
 * gratuity (a BigDecimal) and message a note when none is due.
 */
public final class GratuityCalculation {
    public Object lastBasic;
    public Object lastDa;
    public Object amount;
    public Object message;
    public int serviceYears;

    /**
     * Gratuity under the Payment of Gratuity Act: 15 days of the last drawn wages (basic pay plus
     * DA, a month counted as 26 working days) for every year of service. For example, wages of
     * Rs. 52,000 for 10 years give 15 x 52000 x 10 / 26 = Rs. 3,00,000.
     */
    public final void computeGratuity() {
        BigDecimal wages = ((BigDecimal) this.lastBasic).add((BigDecimal) this.lastDa);
        this.amount = new BigDecimal("15").multiply(wages).multiply(new BigDecimal(this.serviceYears))
                .divide(new BigDecimal("26"), 8, CommonValues.roundingMode);
    }
}
