/*
 * Holds only static constants: five section labels, BigDecimal amount values (a minimum, maximum,
 * step, zero and a limit of 25), and a table of three-cell text rows. The class is abstract with
 * no other members, so it cannot be instantiated directly and callers read its fields through the
 * class name.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class PeriodRateTable
{
    public static final String[] sectionNames = {"Input", "Report", "Graph", "Info", "Rates"};

    /**
     * Built from strings, these values keep scale 2, so equals against new BigDecimal("1000") is
     * false while compareTo returns 0.
     */
    public static final BigDecimal minimumAmount = new BigDecimal("1000.00");
    public static final BigDecimal maximumAmount = new BigDecimal("9999999999.00");
    public static final BigDecimal stepAmount = new BigDecimal("1000.00");
    /**
     * Scale is 0 here, so equals against "0.00" is false and compareTo is the reliable test.
     */
    public static final BigDecimal zeroAmount = new BigDecimal("0");
    public static final BigDecimal rateLimit = new BigDecimal("25");

    /**
     * Rows run newest period first, and each row holds year text, period text and rate text. The
     * newline characters are part of the values, so parsing "8.05%\n" as a number needs the
     * newline and percent sign removed first.
     */
    public static final String[][] periodRows = {
            {"2026\n", "January 2026 to \nJune 2026", "8.05%\n"},
            {"2025\n", "July 2025 to \nDecember 2025", "8.05%\n"},
            {"2025\n", "January 2025 to \nJune 2025", "8.05%\n"},
            {"2024\n", "July 2024 to \nDecember 2024", "8.05%\n"},
            {"2024\n", "January 2024 to \nJune 2024", "8.05%\n"},
            {"2023\n", "July 2023 to \nDecember 2023", "8.05%\n"},
            {"2023\n", "January 2023 to \nJune 2023", "7.35%\n"},
            {"2022\n", "July 2022 to \nDecember 2022", "7.15%\n"},
            {"2022\n", "January 2022 to \nJune 2022", "7.15%\n"},
            {"2021\n", "July 2021 to \nDecember 2021", "7.15%\n"},
            {"2021\n", "January 2021 to \nJune 2021", "7.15%\n"},
            {"2020\n", "July 2020 to \nDecember 2020", "7.15%\n"}
    };
}
