/*
 * Mutable holder of twenty-six BigDecimal amounts, all starting at ZERO. The thirteen numbered
 * amounts get their value from field initializers, and the thirteen named ones from the
 * constructor.
 */
package app.model;

import java.math.BigDecimal;

public final class Totals {
    /**
     * The numbered amounts are set at declaration, so the constructor leaves them alone, and a
     * field added to this group needs no constructor change.
     */
    public java.math.BigDecimal amountOne = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountTwo = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountThree = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountFour = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountFive = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountSix = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountSeven = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountEight = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountNine = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountTen = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountEleven = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountTwelve = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountThirteen = java.math.BigDecimal.ZERO;
    public BigDecimal gross;
    public BigDecimal transfer;
    public BigDecimal refund;
    public BigDecimal net;
    /**
     * grandTotal and net are separate fields. Nothing here computes either one from gross, tax,
     * fee, discount or the other amounts.
     */
    public BigDecimal grandTotal;
    public BigDecimal tax;
    public BigDecimal fee;
    public BigDecimal discount;
    public BigDecimal credit;
    /**
     * card, cash, credit, debit and transfer each start at ZERO independently, and no sum across
     * them is kept in this class.
     */
    public BigDecimal card;
    public BigDecimal adjustment;
    public BigDecimal cash;
    public BigDecimal debit;
    /**
     * Gives each named amount ZERO. A named field added later needs a line here as well, or it
     * starts null, unlike the numbered group above.
     */
    public Totals() {
        this.gross = BigDecimal.ZERO;
        this.transfer = BigDecimal.ZERO;
        this.refund = BigDecimal.ZERO;
        this.net = BigDecimal.ZERO;
        this.grandTotal = BigDecimal.ZERO;
        this.tax = BigDecimal.ZERO;
        this.fee = BigDecimal.ZERO;
        this.discount = BigDecimal.ZERO;
        this.credit = BigDecimal.ZERO;
        this.card = BigDecimal.ZERO;
        this.adjustment = BigDecimal.ZERO;
        this.cash = BigDecimal.ZERO;
        this.debit = BigDecimal.ZERO;
    }
}
