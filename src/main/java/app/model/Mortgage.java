/*
 * Holds a mortgage's inputs, running amounts and schedule. The constructor zeroes every BigDecimal
 * and sets years, months and points to 0, but sets term to 60 and leaves index at its initializer
 * 0. Each instance gets new schedule and event lists.
 */
package app.model;

import java.util.ArrayList;

public final class Mortgage {
  public int index = 0;
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public int years;
  public java.math.BigDecimal taxes;
  public int months;
  public java.math.BigDecimal insurance;
  public int points;
  public java.math.BigDecimal fees;
  public int term;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal balance;
  public java.math.BigDecimal escrow;
  public java.math.BigDecimal reserve;
  public java.math.BigDecimal extra;
  public java.math.BigDecimal total;
  public java.math.BigDecimal rate;
  public java.math.BigDecimal discount;
  public java.math.BigDecimal credit;
  public ArrayList schedule;
  public ArrayList events;

  public Mortgage() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = this.interest = zero;
    this.years = 0;
    this.taxes = this.insurance = zero;
    this.months = 0;
    this.fees =zero;
    this.points = 0;
    // term is the only int given a non-zero start, so code that reads it before setting it gets
    // 60.
    this.term = 60;
    this.payment = this.balance = this.escrow = this.reserve = this.extra = this.total = this.rate = this.discount = this.credit = zero;
    this.schedule = new ArrayList();
    this.events = new ArrayList();
  }
}
