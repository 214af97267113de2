/*
 * Holds one cost detail line; the constructor sets all six BigDecimal amounts to zero and the note
 * to an empty string, so no field starts null.
 */
package app.model;

public final class Detail {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal insurance;
  public java.math.BigDecimal total;
  public String note;

  public Detail() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;
    this.principal = zero;
    this.interest = zero;
    this.fees = zero;
    this.tax = zero;
    this.insurance = zero;
    this.total = zero;
    this.note = "";
  }
}
