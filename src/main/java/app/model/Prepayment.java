/*
 * Holds a prepayment's amounts and counts. The constructor zeroes every BigDecimal and count but
 * sets months to 5, and gives each instance a new event list.
 */
package app.model;

import java.util.ArrayList;

public final class Prepayment {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public int count;
  public java.math.BigDecimal amount;
  public int months;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal savings;
  public java.math.BigDecimal total;
  public java.math.BigDecimal reduction;
  public ArrayList events;

  public Prepayment() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;
    this.principal = zero;

    this.interest = zero;

    this.count = 0;
    this.amount = zero;
    this.months = 5;
    this.fees = zero;
    this.tax = zero;
    this.savings = zero;
    this.total = zero;
    // Assigned without this., which still names the field because no local variable or parameter
    // shadows it.
    reduction = java.math.BigDecimal.ZERO;
    this.events = new ArrayList();
  }
}
