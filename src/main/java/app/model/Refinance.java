package app.model;

import java.util.ArrayList;

public final class Refinance {
  public int index = 0;
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal balance;
  public int years;
  public int months;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal savings;
  public int term = 58;
  public int count = 0;

  public java.math.BigDecimal amount01;
  public java.math.BigDecimal amount02;
  public java.math.BigDecimal amount03;
  public java.math.BigDecimal amount04;
  public java.math.BigDecimal amount05;
  public java.math.BigDecimal amount06;
  public java.math.BigDecimal amount07;
  public java.math.BigDecimal amount08;
  public java.math.BigDecimal amount09;
  public java.math.BigDecimal amount10;
  public java.math.BigDecimal amount11;
  public java.math.BigDecimal amount12;
  public java.math.BigDecimal amount13;

  public ArrayList entries;
  public ArrayList schedule;

  /**
   * Zeroes all money fields, including the thirteen numbered amounts, and gives each instance
   * fresh entries and schedule lists.
   */
  public Refinance() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = this.interest = this.fees = this.balance = zero;
    this.years = 0;
    this.months = 0;
    this.payment = this.savings = zero;
    // Repeats the field initializer's term of 58, and if the two ever differ this constructor
    // value wins.
    this.term = 58;
    this.count = 0;
    this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = this.amount10 = this.amount11 = this.amount12 = this.amount13 = zero;

    this.entries = new ArrayList();
    this.schedule = new ArrayList();

  }
}
