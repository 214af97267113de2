/*
 * Holds seven scale factors, all without initializers, so each reads null until a caller sets it.
 */
package app.model;

import java.math.BigDecimal;

public final class ScaleFactors {
    public BigDecimal scaleOne;
    public BigDecimal scaleTwo;
    public BigDecimal scaleThree;
    public BigDecimal scaleFour;
    public BigDecimal scaleFive;
    public BigDecimal scaleSix;
    public BigDecimal scaleSeven;
}
