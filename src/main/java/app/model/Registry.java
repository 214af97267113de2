package app.model;

/**
 * The personal details an income-tax computation reports: financial year, age group, place and
 * number of children, as text.
 */
public final class Registry {
    public String financialYear = "";
    public String fiscalYear = "";
    public String ageGroup = "";
    public String place = "";
    public String childrenCount = "";

    public Registry() {
    }
}
