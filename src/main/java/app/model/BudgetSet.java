/*
 * Holds five budget amounts, each null until assigned since none is initialized.
 */
package app.model;

import java.math.BigDecimal;

public final class BudgetSet {
    public BigDecimal budgetOne;
    public BigDecimal budgetTwo;
    public BigDecimal budgetThree;
    public BigDecimal budgetFour;
    public BigDecimal budgetFive;
}
