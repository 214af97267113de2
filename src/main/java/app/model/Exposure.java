/*
 * Holds seven position amounts; with no constructor, each starts null until a caller sets it.
 */
package app.model;

import java.math.BigDecimal;

public final class Exposure {
    public BigDecimal longValue;
    public BigDecimal shortValue;
    public BigDecimal net;
    public BigDecimal gross;
    public BigDecimal hedge;
    public BigDecimal limit;
    public BigDecimal margin;
}
