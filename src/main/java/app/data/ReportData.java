package app.data;

/**
 * Inputs and results of the historic (CPI table) inflation calculation. InflationActivity fills
 * startYear, initialCost and endYear; InflationReportTask fills finalCost, totalIncrease, message
 * and orders (one app.model.Order per year). The amount slots hold BigDecimal values and the row
 * slot an ArrayList; readers cast them.
 */
public final class ReportData {
    public int startYear;
    public Object initialCost;
    public int endYear;
    public Object finalCost;
    public Object totalIncrease;
    public String message;
    public Object orders;
}
