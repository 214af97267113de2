/*
 * Holds savings inputs and results. The constructor zeroes every BigDecimal, creates a new history
 * list, and sets frequency to 3, months to 0 and years to 8, repeating the field initializers.
 */
package app.model;

import java.util.ArrayList;

public final class Savings {
  public java.math.BigDecimal contribution;
 public java.math.BigDecimal balance;
  public int frequency = 3;
  public java.math.BigDecimal interest;
  public int months = 0;
  public int years = 8;
  public java.math.BigDecimal growth;
  public java.math.BigDecimal withdrawal;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal total;
  public ArrayList history;

  public Savings() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.contribution = this.balance = zero;
    this.frequency = 3;
    this.interest = zero;
    this.months = 0;
    this.years = 8;
    this.growth = this.withdrawal = this.fees = this.tax = this.total = zero;
    this.history = new ArrayList();
  }
}
