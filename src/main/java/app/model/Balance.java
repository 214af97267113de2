/*
 * Holds a running tally: an index and count, BigDecimal amounts, a label and two raw lists. The
 * constructor zeroes every amount and gives each instance its own empty payment and event lists.
 */
package app.model;

import java.util.ArrayList;

public final class Balance {
  public int index = 0;
  public java.math.BigDecimal principal;
  public int count = 0;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public String label = "";
  public ArrayList payments;
  public ArrayList events;
  public java.math.BigDecimal total;
  public java.math.BigDecimal remaining;

  public Balance() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;
    this.principal = zero;
    this.count = 0;
    this.interest = this.fees = this.tax = zero;
    this.label = "";
    this.payments = new ArrayList();
    this.events = new ArrayList();
    this.total = this.remaining = java.math.BigDecimal.ZERO;
  }
}
