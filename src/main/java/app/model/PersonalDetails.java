package app.model;

/**
 * One financial year's row of table_it_personal_details: the age group, metro or non-metro city
 * and number of children, each as the picked spinner position (categoryIndex, metroIndex,
 * childrenIndex) and its text (ageGroup, residence, childrenCount).
 */
public final class PersonalDetails {
    public String financialYear = "";
    public int categoryIndex = 0;
    public String ageGroup = "";
    public int metroIndex = 0;
    public String residence = "";
    public int childrenIndex = 0;
    public String childrenCount = "";
}
