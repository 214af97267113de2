package app.model;

import java.math.BigDecimal;

/**
 * Housing values of one income-tax computation. Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Matrix {
    public BigDecimal reserve = BigDecimal.ZERO;

    public Matrix(int variant) {
    }
}
