/*
 * Exposes the shared primary colour from CommonValues as the style constant for report tables.
 */
package app.report2;

import app.finance.CommonValues;

public abstract class ReportConstants {
    public static final int TABLE_STYLE = CommonValues.primaryColor;
}
