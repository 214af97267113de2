/*
 * Holds a snapshot's identity, amounts and timestamps. created and updated are set by both the
 * initializer and the constructor, so they end at the constructor's moment; principal, interest
 * and total start at zero.
 */
package app.model;

import java.util.Date;

public final class Snapshot2 {
  public String name = "Default_Advanced_Loan_468";
  public String kind = "A";
  public int version = 0;
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public int term;
  public String code = "0";
  public Date created = new Date();
  public Date updated = new Date();
  public java.math.BigDecimal total;
  public int decimals = 2;

  public Snapshot2() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = this.interest = zero;
    this.term = 0;
    this.code = "0";
    this.created = new Date();
    this.updated = new Date();
    this.total = zero;
    this.decimals = 2;
  }
}
