/*
 * Holds a loan's inputs and running amounts. The constructor zeroes every BigDecimal and int,
 * starts the note empty, creates separate payment and event lists, and takes the default name from
 * InterestOptions.interestLabels.
 */
package app.model;

import app.finance.InterestOptions;
import java.util.ArrayList;

public final class Loan2 {
  public java.math.BigDecimal amount;
  public java.math.BigDecimal rate;
  public int term;
  public int frequency;
  public int count;
  public java.math.BigDecimal balance;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal interest;
  public String name;
  public String note;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public ArrayList payments;
  public ArrayList events;

  public Loan2() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.amount = zero;
    this.rate = zero;
    this.term = this.frequency = this.count = 0;
    this.balance = zero;
    this.payment = zero;
    this.interest = zero;
    // Reads index 0 of a static array in another class while constructing, so that array must hold
    // at least one label before any Loan2 is built, or construction throws.
    this.name = InterestOptions.interestLabels[0];
    this.note = "";
    this.fees = zero;
    this.tax = zero;
    this.payments = new ArrayList();
    this.events = new ArrayList();
  }
}
