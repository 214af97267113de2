package app.report2;

import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.rennorix.financeindia.ui.POInterestRatesActivity;

import java.util.ArrayList;

/**
 * Builds the post-office interest-rate tables. Every table array uses the same layout: row 0 holds
 * only the title and row 1 the column headings. The number of headings in row 1 sets the column
 * count for the whole table. Most arrays have two headings. quarterRatesApr2026Jun has three, so
 * its body rows get a third cell that stays empty.
 */
public final class PoInterestTableBuilder {

    // --- Quarterly Static Data ---

    // Quarter 1: Apr 2026 to Jun 2026 Data
    public static final String[][] quarterRatesApr2026Jun = {
            {"Quarter 1: Apr 2026 to Jun 2026"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)", "\nCompound\nFrequency"}
    };

    // Quarter 4: Jan 2026 to Mar 2026 Data
    public static final String[][] quarterRatesJan2026Mar = {
            {"Quarter 4: Jan 2026 to Mar 2026"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2025 to Dec 2025 Data
    public static final String[][] quarterRatesOct2025Dec = {
            {"Quarter 3: Oct 2025 to Dec 2025"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2025 to Sep 2025 Data
    public static final String[][] quarterRatesJul2025Sep = {
            {"Quarter 2: Jul 2025 to Sep 2025"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2025 to Jun 2025 Data
    public static final String[][] quarterRatesApr2025Jun = {
            {"Quarter 1: Apr 2025 to Jun 2025"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2025 to Mar 2025 Data
    public static final String[][] quarterRatesJan2025Mar = {
            {"Quarter 4: Jan 2025 to Mar 2025"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2024 to Dec 2024 Data
    public static final String[][] quarterRatesOct2024Dec = {
            {"Quarter 3: Oct 2024 to Dec 2024"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2024 to Sep 2024 Data
    public static final String[][] quarterRatesJul2024Sep = {
            {"Quarter 2: Jul 2024 to Sep 2024"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2024 to Jun 2024 Data
    public static final String[][] quarterRatesApr2024Jun = {
            {"Quarter 1: Apr 2024 to Jun 2024"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2024 to Mar 2024 Data
    public static final String[][] quarterRatesJan2024Mar = {
            {"Quarter 4: Jan 2024 to Mar 2024"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2023 to Dec 2023 Data
    public static final String[][] quarterRatesOct2023Dec = {
            {"Quarter 3: Oct 2023 to Dec 2023"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2023 to Sep 2023 Data
    public static final String[][] quarterRatesJul2023Sep = {
            {"Quarter 2: Jul 2023 to Sep 2023"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2023 to Jun 2023 Data
    public static final String[][] quarterRatesApr2023Jun = {
            {"Quarter 1: Apr 2023 to Jun 2023"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2023 to Mar 2023 Data
    public static final String[][] quarterRatesJan2023Mar = {
            {"Quarter 4: Jan 2023 to Mar 2023"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2022 to Dec 2022 Data
    public static final String[][] quarterRatesOct2022Dec = {
            {"Quarter 3: Oct 2022 to Dec 2022"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2022 to Sep 2022 Data
    public static final String[][] quarterRatesJul2022Sep = {
            {"Quarter 2: Jul 2022 to Sep 2022"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2022 to Jun 2022 Data
    public static final String[][] quarterRatesApr2022Jun = {
            {"Quarter 1: Apr 2022 to Jun 2022"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2022 to Mar 2022 Data
    public static final String[][] quarterRatesJan2022Mar = {
            {"Quarter 4: Jan 2022 to Mar 2022"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2021 to Dec 2021 Data
    public static final String[][] quarterRatesOct2021Dec = {
            {"Quarter 3: Oct 2021 to Dec 2021"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2021 to Sep 2021 Data
    public static final String[][] quarterRatesJul2021Sep = {
            {"Quarter 2: Jul 2021 to Sep 2021"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2021 to Jun 2021 Data
    public static final String[][] quarterRatesApr2021Jun = {
            {"Quarter 1: Apr 2021 to Jun 2021"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2021 to Mar 2021 Data
    public static final String[][] quarterRatesJan2021Mar = {
            {"Quarter 4 : Jan 2021 to Mar 2021"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2020 to Dec 2020 Data
    public static final String[][] quarterRatesOct2020Dec = {
            {"Quarter 3 : Oct 2020 to Dec 2020"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2020 to Sep 2020 Data
    public static final String[][] quarterRatesJul2020Sep = {
            {"Quarter 2 : Jul 2020 to Sep 2020"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2020 to Jun 2020 Data
    public static final String[][] quarterRatesApr2020Jun = {
            {"Quarter 1 : Apr 2020 to Jun 2020"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2020 to Mar 2020 Data
    public static final String[][] quarterRatesJan2020Mar = {
            {"Quarter 4 : Jan 2020 to Mar 2020"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2019 to Dec 2019 Data
    public static final String[][] quarterRatesOct2019Dec = {
            {"Quarter 3 : Oct 2019 to Dec 2019"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2019 to Sep 2019 Data
    public static final String[][] quarterRatesJul2019Sep = {
            {"Quarter 2 : Jul 2019 to Sep 2019"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2019 to Jun 2019 Data
    public static final String[][] quarterRatesApr2019Jun = {
            {"Quarter 1 : Apr 2019 to Jun 2019"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2019 to Mar 2019 Data
    public static final String[][] quarterRatesJan2019Mar = {
            {"Quarter 4 : Jan 2019 to Mar 2019"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2018 to Dec 2018 Data
    public static final String[][] quarterRatesOct2018Dec = {
            {"Quarter 3 : Oct 2018 to Dec 2018"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2018 to Sep 2018 Data
    public static final String[][] quarterRatesJul2018Sep = {
            {"Quarter 2 : Jul 2018 to Sep 2018"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2018 to Jun 2018 Data
    public static final String[][] quarterRatesApr2018Jun = {
            {"Quarter 1 : Apr 2018 to Jun 2018"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2018 to Mar 2018 Data
    public static final String[][] quarterRatesJan2018Mar = {
            {"Quarter 4 : Jan 2018 to Mar 2018"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2017 to Dec 2017 Data
    public static final String[][] quarterRatesOct2017Dec = {
            {"Quarter 3 : Oct 2017 to Dec 2017"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2017 to Sep 2017 Data
    public static final String[][] quarterRatesJul2017Sep = {
            {"Quarter 2 : Jul 2017 to Sep 2017"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2017 to Jun 2017 Data
    public static final String[][] quarterRatesApr2017Jun = {
            {"Quarter 1 : Apr 2017 to Jun 2017"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 4: Jan 2017 to Mar 2017 Data
    public static final String[][] quarterRatesJan2017Mar = {
            {"Quarter 4 : Jan 2017 to Mar 2017"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 3: Oct 2016 to Dec 2016 Data
    public static final String[][] quarterRatesOct2016Dec = {
            {"Quarter 3 : Oct 2016 to Dec 2016"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 2: Jul 2016 to Sep 2016 Data
    public static final String[][] quarterRatesJul2016Sep = {
            {"Quarter 2 : Jul 2016 to Sep 2016"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Quarter 1: Apr 2016 to Jun 2016 Data
    public static final String[][] quarterRatesApr2016Jun = {
            {"Quarter 1 : Apr 2016 to Jun 2016"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // --- Yearly Static Data ---

    // Interest Rates : Apr 2015 to Mar 2016 Data
    public static final String[][] fiscalRatesApr2015Mar2016 = {
            {"Interest Rates : Apr 2015 to Mar 2016"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Interest Rates : Apr 2014 to Mar 2015 Data
    public static final String[][] fiscalRatesApr2014Mar2015 = {
            {"Interest Rates : Apr 2014 to Mar 2015"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Interest Rates : Apr 2013 to Mar 2014 Data
    public static final String[][] fiscalRatesApr2013Mar2014 = {
            {"Interest Rates : Apr 2013 to Mar 2014"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Interest Rates : Apr 2012 to Mar 2013 Data
    public static final String[][] fiscalRatesApr2012Mar2013 = {
            {"Interest Rates : Apr 2012 to Mar 2013"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Interest Rates : Dec 2011 to Mar 2012 Data
    public static final String[][] fiscalRatesDec2011Mar2012 = {
            {"Interest Rates : Dec 2011 to Mar 2012"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    // Interest Rates : Apr 2011 to Nov 2011 Data
    public static final String[][] fiscalRatesApr2011Nov2011 = {
            {"Interest Rates : Apr 2011 to Nov 2011"},
            {"\nScheme\nName", "Annual\nInterest\nRate (%)"}
    };

    /**
     * Must be set before fillTableData or buildRows, because every row and cell is created with it
     * as the Context.
     */
    public POInterestRatesActivity activity;
    /**
     * Applied after the text appearance so the style's colour does not replace it.
     */
    public int bodyTextColor;
    public int headerTextColor;

    /**
     * Appends the header rows, then the body rows, then an empty footer row to tableLayout. It
     * never clears the layout, so two calls on the same layout show the table twice. header needs
     * at least two rows, since header[1] is read for the column count. Each body row needs at
     * least two values; any values beyond index 1 are ignored. An empty body gives only the header
     * rows and the footer.
     */
    public final void fillTableData(TableLayout tableLayout, String[][] header, String[][] body) {
        POInterestRatesActivity activity = this.activity;

        ArrayList<TableRow> tableRows = new ArrayList<>();
        // Body width follows the headings, not the body data: 3 columns for
        // quarterRatesApr2026Jun, 2 for the other arrays.
        int colCount = header[1].length;

        // Build header rows
        buildRows(tableRows, header);

        // Build body rows
        int rowIndex = 1;
        // rowIndex starts at 1, so the first body row gets the odd-row drawable, the second the
        // even one, and so on alternately.
        for (String[] rowValues : body) {
            TableRow tableRow = new TableRow(activity);
            int rowBackground = rowIndex % 2 == 0 ? com.rennorix.financeindia.R.drawable.custom_table_even_row : com.rennorix.financeindia.R.drawable.custom_table_odd_row;

            // A cell is added for every column, even one left empty. This keeps every row at
            // colCount cells so the backgrounds line up under the headings.
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                TextView textView = new TextView(activity);
                textView.setBackgroundResource(rowBackground);
                textView.setTextAppearance(activity, com.rennorix.financeindia.R.style.TextAppearance_MaterialComponents_Body2);
                // Must come after setTextAppearance; otherwise a text colour in the style would
                // replace bodyTextColor.
                textView.setTextColor(bodyTextColor);

                // Only the first two columns get text; further columns stay empty
                switch (colIndex) {
                    case 0:
                        textView.setGravity(Gravity.LEFT);
                        textView.setText(rowValues[0]);
                        break;
                    case 1:
                        textView.setGravity(Gravity.LEFT);
                        textView.setText(rowValues[1]);
                        break;

                    default:
                        break;
                }
                tableRow.addView(textView);
            }
            tableRows.add(tableRow);
            rowIndex++;
        }

        // Create footer row
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        // Spanning all columns makes the empty footer one full-width closing row rather than a
        // single narrow cell.
        layoutParams.span = colCount;
        TableRow footerRow = new TableRow(activity);
        TextView textView = new TextView(activity);

        textView.setLayoutParams(layoutParams);
        footerRow.addView(textView);
        tableRows.add(footerRow);

        // Add rows to UI
        for (TableRow tr : tableRows) {
            // Rows are gathered first and attached only here, in build order: header rows, body
            // rows, then the footer.
            tableLayout.addView(tr);
        }
    }

    /**
     * Appends a title row and heading rows for allContents to tableRows. Row 0 becomes one centred
     * cell spanning every column. Each later row gets one cell per column. allContents needs at
     * least two rows. Each row after row 0 needs at least colCount values, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void buildRows(ArrayList<TableRow> tableRows, String[][] allContents) {
        int headerTextColor = this.headerTextColor;
        POInterestRatesActivity activity = this.activity;

        int rowCount = allContents.length;
        // Row 1 sets the width of every row, including the title's span. For example, three
        // headings make the title span 3 columns.
        int colCount = allContents[1].length;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            TableRow tr = new TableRow(activity);

            if (rowIndex == 0) {
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                // Spanning all columns centres the title over the whole table instead of over the
                // first column.
                layoutParams.span = colCount;

                TextView tv = new TextView(activity);
                tv.setLayoutParams(layoutParams);
                tv.setBackgroundResource(com.rennorix.financeindia.R.drawable.custom_table_header);
                tv.setGravity(Gravity.CENTER);
                tv.setTextAppearance(activity, com.rennorix.financeindia.R.style.TextAppearance_MaterialComponents_Subtitle2);
                // Set after setTextAppearance so the Subtitle2 style's colour does not override
                // headerTextColor.
                tv.setTextColor(headerTextColor);
                tv.setText(allContents[rowIndex][0]);
                tr.addView(tv);
            } else {
                for (int colIndex = 0; colIndex < colCount; colIndex++) {
                    TextView sl = new TextView(activity);
                    sl.setBackgroundResource(com.rennorix.financeindia.R.drawable.custom_table_header);
                    sl.setGravity(Gravity.CENTER);
                    sl.setTextAppearance(activity, com.rennorix.financeindia.R.style.TextAppearance_MaterialComponents_Subtitle2);
                    sl.setTextColor(headerTextColor);
                    sl.setText(allContents[rowIndex][colIndex]);
                    tr.addView(sl);
                }
            }
            tableRows.add(tr);
        }
    }
}
