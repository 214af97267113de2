/*
 * Holds a projection's amounts, a period count and two typed lists: Tax rows and Comparison notes.
 * The constructor zeroes each BigDecimal and creates both lists, so callers can add to them
 * without a null check.
 */
package app.model;

import java.util.ArrayList;

public final class Projection {
  public int index = 0;
  public java.math.BigDecimal principal;
  public int periods;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal balance;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal total;
  public ArrayList<Tax> rows;
  public ArrayList<Comparison> notes;

  public Projection() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = zero;
    this.periods = 0;
    this.interest = zero;
    this.payment = zero;
    this.balance = zero;
    this.fees = zero;
    this.tax = zero;
    this.total = zero;
    this.rows = new ArrayList<>();
    this.notes = new ArrayList<>();
  }
}
