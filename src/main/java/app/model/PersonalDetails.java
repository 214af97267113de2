package app.model;

/**
 * One financial year's row of table_it_personal_details: the age group, metro or non-metro city
 * and number of children, each as the picked spinner position and its text.
 */
public final class PersonalDetails {
    public String financialYear = "";
    public int ageGroupIndex = 0;
    public String ageGroupText = "";
    public int metroNonMetroIndex = 0;
    public String metroNonMetroText = "";
    public int noOfChildrenIndex = 0;
    public String noOfChildrenText = "";
}
