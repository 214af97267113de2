/*
 * Holds one asset's amounts, all starting at BigDecimal.ZERO, an int assetType starting at 0, an
 * empty name and location, and two raw lists each instance creates empty.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AssetRecord {
    public BigDecimal assetValue = BigDecimal.ZERO;
    public int assetType = 0;
    public BigDecimal depreciated = BigDecimal.ZERO;
    public BigDecimal acquisitionCost = BigDecimal.ZERO;
    public BigDecimal salvage = BigDecimal.ZERO;
    public BigDecimal currentValue = BigDecimal.ZERO;
    public String assetName = "";
    public String location = "";
    public ArrayList components = new ArrayList<>();
    public ArrayList documents = new ArrayList<>();
}
