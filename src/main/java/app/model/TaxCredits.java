/*
 * Holds credit amounts, other-source income fields and five numbered amounts. The fields with
 * initializers start at zero under either constructor. amount01 to amount05 have none, so the
 * no-arg constructor leaves them null while the int constructor zeroes them.
 */
package app.model;

public final class TaxCredits {
  /**
   * creditCount is an independent int; nothing here keeps it equal to the number of non-zero
   * credits.
   */
  public int creditCount = 0;
  public java.math.BigDecimal creditOne = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal creditTwo = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal creditThree = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal creditFour = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal creditFive = java.math.BigDecimal.ZERO;
  /** Income from other sources as the income-tax computations read it. */
  public java.math.BigDecimal principal = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal interest = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal dividends = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal tax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal lottery = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal amount01;
  public java.math.BigDecimal amount02;
  public java.math.BigDecimal amount03;
  public java.math.BigDecimal amount04;
  public java.math.BigDecimal amount05;

  public TaxCredits() {
  }

  /**
   * Case 1, case 2 and the default branch all assign the same zeros, so the variant value does not
   * change the result; LoanState's default branch builds one with 2.
   */
  public TaxCredits(int variant) {
    switch (variant) {
      case 1: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = zero;

        break;
      }
      case 2: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = zero;

        break;
      }
      default: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = zero;

        break;
      }
    }
  }
}
