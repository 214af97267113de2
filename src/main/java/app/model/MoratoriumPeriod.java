package app.model;

/**
 * Moratorium period of one saved loan, as kept in table_loan_moratorium_period: a period length,
 * its type, whether interest is paid during it (1 = paid) and the loan's name.
 */
public final class MoratoriumPeriod {
    public int length = 0;
    public int lengthType = 0;
    public int interestPaid = 0;
    public String loanName = "";
}
