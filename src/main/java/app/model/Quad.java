package app.model;

import java.math.BigDecimal;

public final class Quad {
    public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;

    public Quad(int variant) {
        // Every variant starts at zero.
        switch (variant) {
            // Cases 1 to 6 have no body and fall through to default. Any other int, negative
            // included, also lands there, so variant never changes the result.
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
}
