/*
 * Holds four numbered amounts and a set of named tax amounts, all starting at zero. Field
 * initializers zero the named amounts, then the constructor zeroes first through fourth whatever
 * variant it is given.
 */
package app.model;

import java.math.BigDecimal;

public final class Quad {
    public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;

    /**
     * Cases 1 to 6 have no statements and fall through into default, so every int, such as 6, 99
     * or -1, runs the same block; the return only ends the constructor early.
     */
    public Quad(int variant) {
        // Every variant starts at zero.
        switch (variant) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                {
                    BigDecimal zero = BigDecimal.ZERO;
                    first = zero;
                    second = zero;
                    third = zero;
                    fourth = zero;
                    return;
                }
        }
    }

    /**
     * These initializers run before the switch, so they are zero for every variant as well.
     */
    public java.math.BigDecimal anyOtherTaxes = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal municipalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxes = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pt = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rateA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rateB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rateC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reliefAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rentReceived = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section89Relief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tds = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueD = java.math.BigDecimal.ZERO;
}
