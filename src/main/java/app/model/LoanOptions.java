package app.model;

public final class LoanOptions {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal insurance;
  public java.math.BigDecimal extra;
  public java.math.BigDecimal reserve;
  public java.math.BigDecimal total;
  public int frequency = 1;
  public int compounds = 1;
  public int precision = 1;

  /**
   * Zeroes all eight amounts so sums can start without null checks. Frequency, compounds and
   * precision keep their default of 1.
   */
  public LoanOptions() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = this.interest = this.fees = this.tax = this.insurance = this.extra = this.reserve = this.total = zero;
  }
}
