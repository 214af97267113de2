/*
 * Holds five snapshot amounts with no initializer, so each is null until assigned.
 */
package app.model;

public final class Snapshot3 {
    public java.math.BigDecimal snapshotA;
    public java.math.BigDecimal snapshotB;
    public java.math.BigDecimal snapshotC;
    public java.math.BigDecimal snapshotD;
    public java.math.BigDecimal snapshotE;
}
