package app.model;

/**
 * One saved loan as the saved-loans list shows it: its name and the texts of its amount, annual
 * interest rate, term and EMI.
 */
public final class LoanRowItem {
    public final String name;
    public final String amount;
    public final String interestRate;
    public final String term;
    public final String emi;

    public LoanRowItem(String name, String amount, String interestRate, String term, String emi) {
        this.name = name;
        this.amount = amount;
        this.interestRate = interestRate;
        this.term = term;
        this.emi = emi;
    }
}
