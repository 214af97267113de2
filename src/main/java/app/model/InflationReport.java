package app.model;

/**
 * Inputs and results of the generic (future cost) inflation calculation. InflationActivity fills
 * years, currentCost and inflationRate (yearly, in percent); InflationGenericReportTask fills
 * futureCost, totalIncrease, summary (the summary sentence) and rows (one Quote3 per year).
 * The amount slots hold BigDecimal values and the row slot an ArrayList; readers cast them.
 */
public final class InflationReport {
    public int years;
    public String summary;
    public Object currentCost;
    public Object inflationRate;
    public Object futureCost;
    public Object totalIncrease;
    public Object rows;
}
