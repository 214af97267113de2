/*
 * Holds seventeen numbered BigDecimal amounts and has no behavior beyond construction.
 */
package app.model;

public final class ExemptionHeads {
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
  public java.math.BigDecimal amount14;
  public java.math.BigDecimal amount15;
  public java.math.BigDecimal amount16;
  public java.math.BigDecimal amount17;

  /**
   * The case 1 branch and the default branch assign the same zeros, so any variant, including 0 or
   * a negative, gives an all-zero object. There is no no-arg constructor, so every caller must
   * pass some int.
   */
  public ExemptionHeads(int variant) {
    switch (variant) {
      case 1: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        // All seventeen fields share one immutable ZERO reference, so reassigning one field leaves
        // the others at zero.
        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = this.amount10 = this.amount11 = this.amount12 = this.amount13 = this.amount14 = this.amount15 = this.amount16 = this.amount17 = zero;

        break;
      }
      default: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = this.amount10 = this.amount11 = this.amount12 = this.amount13 = this.amount14 = this.amount15 = this.amount16 = this.amount17 = zero;

        break;
      }
    }
  }
}
