/*
 * Computes a two-year deposit schedule and turns it into three report forms: on-screen tables,
 * chart data and HTML files. run() picks one path by the type passed to the constructor. Type 0
 * compounds the deposit read from w and writes totals, percentage shares and the month and year
 * lists back into the same model object. Types 1, 2 and the default read those lists and totals
 * back from v, C, x, y, z, A and B, so they rely on the type-0 path having filled them first. Each
 * path ends by posting its result through the handler instead of returning it.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.j_2;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.ads.hy;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MahilaSammanActivity;

import app.finance.CommonValues;
import app.finance.RateLimits;
import app.model.Quote;
import app.model.Spread;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.format.CurrencyFormatter;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;

import html.HtmlRows;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runnable that does one of four report jobs, chosen once by type; the constructor only stores its
 * arguments and does no work.
 */
public final class MahilaSammanReportTask implements Runnable {

    /**
     * Selects the job in run(): 0, 1 and 2 are named cases, and any other value, negative ones
     * included, falls to the HTML page export.
     */
    public final int type;
    public final MahilaSammanActivity activity;
    /**
     * Shared model: the type-0 path writes its results here and the other paths read them back, so
     * every task built for one report should share this instance.
     */
    public final hy data;
    /**
     * Every path hands its result to this handler rather than touching the activity's views from
     * the running thread.
     */
    public final Handler handler;

    public MahilaSammanReportTask(MahilaSammanActivity activity, hy data, Handler handler,int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Each case runs one job and nothing else; a task never chains the calculation into the
        // rendering paths by itself.
        switch (type) {
            case 0:
                this.calculateSpreadValues();
                break;
            case 1:
                this.yearlySpreadReportTable();
                break;
            case 2:
                this.spreadGraphsData();
                break;
            default:
                this.mahilaSammanReportPages();
                break;
        }
    }

    /**
     * Builds 24 monthly Spread rows and 2 yearly Quote rows by compounding the deposit quarterly,
     * then derives the percentage shares. Interest within a quarter is simple: each month's
     * interest is worked out on a balance that only grows at months 3, 6, 9 and 12.
     */
    private void calculateSpreadValues() {

        BigDecimal interestRate = RateLimits.rate750;
        ArrayList<Spread> spreadList = new ArrayList<>();
        ArrayList<Quote> mQuotes = new ArrayList<>();

        BigDecimal depositAmount = (BigDecimal) this.data.w;
        // The percentage rate becomes a fraction (divide by hundred), then a per-period fraction
        // (divide by monthsPair), both kept at 8 decimal places with the shared rounding mode.
        BigDecimal dummyInterest = interestRate.divide(
                CommonValues.hundred, 8, CommonValues.roundingMode);
        BigDecimal identityInterest = dummyInterest.
                divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);
        BigDecimal monthlyInterest;
        // interest accrues every month and is added to the balance at each quarter end
        BigDecimal quarterInterest = BigDecimal.ZERO;
        BigDecimal totalInterest = BigDecimal.ZERO;
        BigDecimal maturityAmount = depositAmount;
        BigDecimal openingBalance = depositAmount;
        BigDecimal yearOpeningBalance = depositAmount;
        // Two outer passes give exactly 2 yearly totals and, with the inner 12, exactly 24 monthly
        // rows.
        for(int year=1;year<=2;year++) {
            BigDecimal yearInterest = BigDecimal.ZERO;
            for(int month=1;month<=12;month++) {
                // Uses maturityAmount, which changes only at quarter ends. For example, with a
                // per-month fraction of 0.005 and a balance of 1000, months 1 to 3 each earn 5, so
                // the quarter adds 15 and month 4 earns on 1015.
                monthlyInterest = maturityAmount.multiply(identityInterest);
                quarterInterest = quarterInterest.add(monthlyInterest);
                // At a quarter end the accrued amount is credited to the year total, the running
                // total and the balance, and the accumulator is reset. Without the reset, the
                // interest would be credited again at the next quarter.
                if(month == 3 || month == 6 || month == 9 || month == 12) {
                    yearInterest = yearInterest.add(quarterInterest);
                    totalInterest = totalInterest.add(quarterInterest);
                    maturityAmount = maturityAmount.add(quarterInterest);
                    quarterInterest = BigDecimal.ZERO;
                }
                // store the current details to list
                Spread newRow = new Spread();
                // openingBalance is cleared after the first row, so only month 1 carries the
                // deposit as its opening value and every later row stores zero.
                newRow.opening = openingBalance;
                newRow.interest = monthlyInterest;
                newRow.yearOpening = yearOpeningBalance;
                // yearInterest and totalInterest only change at quarter ends, so in months 1 and 2
                // of a quarter a row shows the totals as of the last quarter end.
                newRow.yearInterest = yearInterest;
                newRow.deposit = depositAmount;
                newRow.totalInterest = totalInterest;
                // closing is the balance after any credit made this month, so month 3's row
                // already includes that quarter's interest.
                newRow.closing = maturityAmount;
                spreadList.add(newRow);
                openingBalance = BigDecimal.ZERO;
            }
            // calculate the yearly value
            Quote quoteRow = new Quote();
            quoteRow.opening = yearOpeningBalance;
            quoteRow.interest = yearInterest;
            quoteRow.deposit = depositAmount;
            quoteRow.totalInterest = totalInterest;
            quoteRow.closing = maturityAmount;
            mQuotes.add(quoteRow);
            // Like openingBalance, the year opening is the deposit only for year 1; year 2's Quote
            // and its Spread rows get zero.
            yearOpeningBalance = BigDecimal.ZERO;
        }
        // calculate the investment returns
        BigDecimal depositShare = depositAmount.divide(
                maturityAmount,8,CommonValues.roundingMode);
        depositShare = depositShare.multiply(CommonValues.hundred);
        depositShare = depositShare.setScale(2,CommonValues.defaultRounding);
        // Same steps for interest: 150 of 1150 gives 13.04. Because each share is rounded on its
        // own, the two may not add up to exactly 100.
        BigDecimal interestShare = totalInterest.divide(
                maturityAmount,8,CommonValues.roundingMode);
        interestShare = interestShare.multiply(CommonValues.hundred);
        interestShare = interestShare.setScale(2,CommonValues.defaultRounding);
        // update the values to model
        this.data.x = maturityAmount;
        this.data.y = depositAmount;
        this.data.z = totalInterest;
        this.data.A = depositShare;
        this.data.B = interestShare;
        this.data.C = spreadList;
        this.data.v = mQuotes;
        this.handler.post(new j_2(21, this));

    }

    /**
     * Builds two lists of table rows: a yearly table from v with header, data and total rows, and
     * a monthly table from C with a titled block per year. Both lists go to the handler in one
     * outer list.
     */
    private void yearlySpreadReportTable() {

        // initialise the table report views
        ArrayList<ViewGroup> tableRows = new ArrayList<>();
        // have to add separately due to same years
        ArrayList<ArrayList<ViewGroup>> tableCellsSet = new ArrayList<>();
        // init table views
        Resources resources = this.activity.getResources();
        // Colours are looked up once here and reused for every cell instead of being fetched per
        // view.
        int DarkGrey = resources.getColor(R.color.report_header_text_color);
        int White = resources.getColor(R.color.table_header_text_color);
        int Black = resources.getColor(R.color.table_cell_text_color);
        int Blue = resources.getColor(R.color.table_footer_text_color);
        // initialise data value
        TableRow.LayoutParams spanParams;
        ViewGroup viewGroup;
        TextView textView;
        int totalColumns;
        // Row 0 of the header array supplies only the title in element 0. Row 1 supplies the
        // column titles, and its length sets the column count for the whole table.
        String[][] headers = TableHeaders.fdYearlyEarnedHeaders;
        // loop through rows of header info
        totalColumns = headers[1].length;
        for(int r=0;r< 2;r++){
            TableRow headerRow = new TableRow(this.activity);
            if (r == 0) {
                // render span text view
                spanParams = new TableRow.LayoutParams();
                // Spanning every column lets the single title cell stretch across the full width
                // of the table.
                spanParams.span = totalColumns;
                textView = new TextView(this.activity);
                textView.setLayoutParams(spanParams);
                // init style
                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Headline6);
                textView.setTextColor(DarkGrey);
                // add padding top bottom
                textView.setPadding(16,0,16,32);
                textView.setText(headers[r][0]);
                headerRow.addView(textView);
            } else {
                // the helper sets the text, adds the cell to the row and returns the next column
                for(int c=0;c<totalColumns;c=g1_2.addCell(textView, headers[r][c], headerRow, textView, c, 1)) {
                    textView = new TextView(this.activity);
                    textView.setBackgroundResource(R.drawable.custom_table_header);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(White);
                }
            }
            // add row to table views
            tableRows.add(headerRow);
        }

        // adding rows for each year
        Iterator<Quote> quoteIterator = ((ArrayList<Quote>)this.data.v).iterator();
        Quote quote;
        int row = 1;
        // row by row loop
        while(quoteIterator.hasNext()) {
            quote = quoteIterator.next();
            viewGroup = new TableRow(this.activity);
            for (int c = 0; c < totalColumns; c++) {
                // init the table cell style
                textView = new TextView(this.activity);
                int bgColor = R.drawable.custom_table_odd_row;
                // Rows alternate backgrounds starting with the odd style, because row begins at 1
                // for the first year.
                if(row % 2 == 0){
                    bgColor = R.drawable.custom_table_even_row;
                }
                textView.setBackgroundResource(bgColor);
                textView.setGravity(Gravity.RIGHT);
                textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(Black);
                // add dynamic text value
                if(c == 0){
                    textView.setText(String.valueOf(row));
                }
                else if(c == 1){
                    // (+) opening value
                    textView.setText(CurrencyFormatter.format(quote.opening));
                }
                else if(c == 2){
                    // (+) interest value
                    textView.setText(CurrencyFormatter.format(quote.interest));
                }
                else if(c == 3){
                    // (=) closing value
                    textView.setText(CurrencyFormatter.format(quote.closing));
                }
                // add row to table row
                viewGroup.addView(textView);
            }
            // add row to table views
            tableRows.add(viewGroup);
            row++;
        }

        // add footer row for yearly table
        ViewGroup footerRow = new TableRow(this.activity);
        // The footer totals come from the model's y, z and x, not from the rows above, so they
        // match only if the model was filled by the same calculation.
        for(int c=0;c<totalColumns;c++){
            // init style for row footer cell view
            textView = new TextView(this.activity);
            textView.setBackgroundResource(R.drawable.custom_table_footer);
            textView.setGravity(Gravity.RIGHT);
            textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Subtitle2);
            textView.setTextColor(Blue);
            // render dynamic bottom value for the column
            if(c == 0){
                textView.setText("Total");
            }
            else if(c == 1){
                // deposit amount
                textView.setText(
                        CurrencyFormatter.format((BigDecimal) this.data.y));
            }
            else if(c == 2){
                // total interest earned
                textView.setText(
                        CurrencyFormatter.format((BigDecimal) this.data.z));
            }
            else if(c == 3){
                // maturity amount
                textView.setText(
                        CurrencyFormatter.format((BigDecimal) this.data.x));
            }
            // add render view to row
            footerRow.addView(textView);
        }
        // add footer to table row
        tableRows.add(footerRow);

        // add yearly earned details table to set
        tableCellsSet.add(tableRows);



        // monthly earned report table
        headers = TableHeaders.fdMonthlyEarnedHeaders;
        // The monthly table takes its column count from its own header array, which can differ
        // from the yearly one.
        totalColumns = headers[1].length;
        ArrayList<ViewGroup> viewGroups = new ArrayList<>();

        // init table row for section title
        spanParams = new TableRow.LayoutParams();
        spanParams.span = totalColumns;
        // Adds the centred "Monthly Report" title row first, so it sits above the spacer row and
        // the first year's header.
        springDiagram(DarkGrey, viewGroups, spanParams);

        // add is for creating a empty view in between the tables
        ViewGroup isRow = new TableRow(this.activity);
        TextView isView = new TextView(this.activity);
        isView.setText("");
        isRow.addView(isView);
        viewGroups.add(isRow);

        // loop through for monthly earns
        int year = 1;
        int counter = 1;
        int index = 1;
        boolean showHeader = true;
        int bgColor;
        ArrayList<Spread> spreads = (ArrayList<Spread>) this.data.C;
        int spreadCount = spreads.size();
        Iterator<Spread> spreadIterator = spreads.iterator();
        Spread spread;
        TextView footerView;
        while(spreadIterator.hasNext()){
            spread = spreadIterator.next();
            // showHeader starts true and is set again after each year footer, so every year's
            // block gets its own two header rows.
            if(showHeader){
                // header row
                for(int r=0;r< 2;r++){
                    // init table header row
                    TableRow headerRow = new TableRow(this.activity);
                    if (r == 0) {
                        // init params for span view
                        spanParams = new TableRow.LayoutParams();
                        spanParams.span = totalColumns;
                        // render span text view
                        textView = new TextView(this.activity);
                        textView.setLayoutParams(spanParams);
                        textView.setBackgroundResource(R.drawable.custom_table_header);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        textView.setTextColor(White);
                        // The title text is the header string combined with the current year
                        // number, so blocks read as year 1, year 2 and so on.
                        TableViews.setNumberedText(new StringBuilder(), headers[r][0], year, textView);
                        headerRow.addView(textView);
                    } else {
                        for(int c=0;c<totalColumns;c=g1_2.addCell(textView, headers[r][c], headerRow, textView, c, 1)) {
                            textView = new TextView(this.activity);
                            textView.setBackgroundResource(R.drawable.custom_table_header);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(White);
                        }
                    }
                    // adding header rows to array list
                    viewGroups.add(headerRow);
                }
                showHeader = false;
            }

            // for the value rows
            bgColor = counter % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            ViewGroup valueRow = new TableRow(this.activity);
            for (int c = 0; c < totalColumns; c++) {
                textView = new TextView(this.activity);
                // init the styles
                textView.setBackgroundResource(bgColor);
                textView.setGravity(Gravity.RIGHT);
                textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(Black);
                if(c == 0){
                    // sn value
                    textView.setText(String.valueOf(counter));
                }
                else if(c == 1){
                    // opening savings value
                    textView.setText(CurrencyFormatter.format(spread.opening));
                }
                else if(c == 2){
                    // monthly interest value
                    textView.setText(CurrencyFormatter.format(spread.interest));
                }
                else if(c == 3){
                    // closing savings value
                    textView.setText(CurrencyFormatter.format(spread.closing));
                }
                valueRow.addView(textView);
            }
            // add value row to array list
            viewGroups.add(valueRow);

            // add the footer row after all (each) 12 months complete
            if(index % 12 == 0 || index == spreadCount){
                ViewGroup tableFooterRow = new TableRow(this.activity);
                for(int c=0;c<totalColumns;c++){
                    // create the footer table cell views
                    footerView = new TextView(this.activity);
                    footerView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerView.setGravity(Gravity.RIGHT);
                    footerView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerView.setTextColor(Blue);
                    if(c == 0){
                        footerView.setText("Total");
                    }
                    else if(c == 1){
                        // (+) opening value
                        footerView.setText(CurrencyFormatter.format(spread.yearOpening));
                    }
                    else if(c == 2){
                        // (+) interest earned value
                        footerView.setText(CurrencyFormatter.format(spread.yearInterest));
                    }
                    else if(c == 3){
                        // (=) closing value
                        footerView.setText(CurrencyFormatter.format(spread.closing));
                    }
                    // adding table cell view to row
                    tableFooterRow.addView(footerView);
                }
                // add the table row to list
                viewGroups.add(tableFooterRow);

                // An empty one-cell row adds vertical space between one year's footer and the next
                // year's header.
                ViewGroup blankRow = new TableRow(this.activity);
                TextView textField = new TextView(this.activity);
                textField.setText("");
                blankRow.addView(textField);
                viewGroups.add(blankRow);

                // update table row for next year table header title
                year += 1;
                showHeader = true;
                // Set to 0 because the counter++ below runs straight after, so the next year's
                // first row is numbered 1.
                counter = 0;
            }

            // increment counter value
            counter++;
            index++;
        }

        // adding all report table row to cell set
        tableCellsSet.add(viewGroups);

        // sending out the handler runnable to main thread
        this.handler.post(new ReportCallback(this,8,tableCellsSet));

    }
    /**
     * Builds one title row whose single cell uses the given span parameters, and appends it to the
     * list passed in. The caller must set the span before calling.
     */
    private void springDiagram(int DarkGrey, ArrayList<ViewGroup> viewGroups, TableRow.LayoutParams spanParams) {

        TableRow viewGroup = new TableRow(this.activity);
        TextView textView = new TextView(this.activity);
        textView.setLayoutParams(spanParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAppearance(this.activity,R.style.TextAppearance_MaterialComponents_Headline6);
        TableViews.setColoredTextRow(textView, DarkGrey,
                "Monthly Report", viewGroup, textView);

        // adding the title row to array list
        viewGroups.add(viewGroup);
    }

    /**
     * Builds a pie chart of the deposit and interest percentage shares and a line chart of
     * deposit, cumulative interest and balance by year. The chart views are collected into one
     * list and posted to the handler.
     */
    private void spreadGraphsData() {

        // initialise the chart views
        ArrayList chartViews = new ArrayList<>();

        // declare the graph sign colors
        int[] signColors = new int[2];

        // initialise colors and variables
        Resources resources = this.activity.getResources();
        int tableHeaderColor = resources.getColor(R.color.graph_background_color);
        resources.getColor(R.color.graph_header_color);
        int graphLabelColor = resources.getColor(R.color.graph_label_color);
        float graphLabelSize = resources.getDimension(R.dimen.graph_labels_text_size);
        int borderColor = resources.getColor(R.color.table_border);
        // Each chained assignment fills signColors and a local at once, so pie slice i and line
        // series i share a colour for the same legend item.
        int totalPayColor = signColors[0] = resources.getColor(R.color.deposit_legend);
        int surplusColor = signColors[1] = resources.getColor(R.color.interest_legend);
        int paidColor = resources.getColor(R.color.maturity_legend);

        // initialise pie chart config values
        PieChartConfig pieChartConfig ;
        // initialise list for legend names
        ArrayList legendList = new ArrayList<>();
        // initialise pie chart data
        PieChartData pieChartData;
        // for line chart details
        LineChartConfig lineChartConfig;
        // initialise chart series name
        String legendName0 = "Deposit";
        String legendName1 = "Interest";
        String[] legendNames = {legendName0, legendName1};

        // calculate mahila samman percentage
        StringBuilder buffer;
        // The shares A and B were rounded to 2 places in the calculation and are turned into
        // doubles for the chart library.
        double pieChartValue0 = ((BigDecimal)
                this.data.A).doubleValue();

        double pieChartValue1 = ((BigDecimal)
                this.data.B).doubleValue();

        buffer = new StringBuilder();
        // Each legend becomes the name, " - (", the value and ")%", for example "Deposit -
        // (86.96)%".
        g1_2.appendLabel(buffer, legendNames[0], " - (", pieChartValue0);
        legendNames[0] = buffer.append(")%").toString();

        buffer = new StringBuilder();
        g1_2.appendLabel(buffer, legendNames[1], " - (", pieChartValue1);
        legendNames[1] = buffer.append(")%").toString();


        pieChartConfig = new PieChartConfig();
        pieChartData = new PieChartData();

        // add series data (+adding series as pie)
        pieChartData.add(legendNames[0],pieChartValue0);
        pieChartData.add(legendNames[1],pieChartValue1);

        // loop through styles as per each pie slice
        PieSlice pieSlice;
        for (int i = 0; i < 2; i++) {
            // styling pie slice colors suits the legend
            pieSlice = new PieSlice();
            pieSlice.color = signColors[i];
            pieSlice.highlighted = false;
            pieChartConfig.addSeriesStyle(pieSlice);
        }

        // applying styles
        pieChartConfig.zoomButtonsVisible = false;
        pieChartConfig.showLabels = true;
        pieChartConfig.showLegend = true;
        pieChartConfig.labelsColor = graphLabelColor;
        pieChartConfig.labelsTextSize = graphLabelSize;
        // Starting at 180 degrees draws the first slice, deposit, from the left side of the
        // circle.
        pieChartConfig.startAngle = 180f;
        pieChartConfig.showBorder = false;

        // init legend names for pie chart
        legendList.add(legendNames);
        // pie chart - add entries
        ArrayList chartSeries = TableViews.
                addEntriesAndNewList(legendList,pieChartData,pieChartConfig,chartViews,legendList);



        // All three series start at (0, 0), so each line begins at the origin before year 1.
        ChartSeries depositSeries = new ChartSeries("Deposit");
        ChartSeries interestSeries = new ChartSeries("Interest");
        ChartSeries maturitySeries = new ChartSeries("Total");
        depositSeries.add(0d,0d);
        interestSeries.add(0d,0d);
        maturitySeries.add(0d,0d);
        ArrayList<Quote> quotes = (ArrayList<Quote>)this.data.v;
        // The x axis ends one step past the last year: two quotes put points at x = 1 and 2 with
        // the axis maximum at 3.
        int xMax = quotes.size() + 1;
        int z = 1;
        Iterator<Quote> quoteIterator = quotes.iterator();
        Quote quote;
        while(quoteIterator.hasNext()){
            quote = quoteIterator.next();
            double x = z;
            // Plots the constant deposit and the running interest total; the maturity point for
            // the same x is added by the helper call below.
            depositSeries.add(x, DecimalParser.toDouble(quote.deposit));
            interestSeries.add(x, DecimalParser.toDouble(quote.totalInterest));
            // the helper adds the maturity point and returns the next index
            z = g1_2.addPoint(quote.closing, maturitySeries, x, z, 1);
        }

        // initialise the Line Chart Data
        LineChartData lineChartData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);

        // deposit line
        LineSeriesStyle seriesStyle0 = new LineSeriesStyle();
        seriesStyle0.color = totalPayColor;
        seriesStyle0.lineWidth = 2.0f;

        // interest line
        LineSeriesStyle seriesStyle1 = new LineSeriesStyle();
        seriesStyle1.color = surplusColor;
        seriesStyle1.lineWidth = 2.0f;

        // total line
        LineSeriesStyle seriesStyle2 = new LineSeriesStyle();
        seriesStyle2.color = paidColor;
        seriesStyle2.lineWidth = 2.0f;


        // line chart config initialisation
        lineChartConfig = new LineChartConfig();
        lineChartConfig.applyBackgroundColor = true;
        lineChartConfig.marginsColor = lineChartConfig.backgroundColor = tableHeaderColor;
        lineChartConfig.axesColor = graphLabelColor;
        lineChartConfig.axisTitleColor = graphLabelColor;
        lineChartConfig.labelsColor = graphLabelColor;
        lineChartConfig.xLabelsColor = graphLabelColor;
        lineChartConfig.yLabelsColors[0] = graphLabelColor;
        lineChartConfig.setXAxisMax(xMax,0);
        lineChartConfig.showGridX = true;
        lineChartConfig.showGridY = true;
        lineChartConfig.setGridColor(borderColor);
        lineChartConfig.panXEnabled = false;
        lineChartConfig.panYEnabled = false;
        lineChartConfig.zoomXEnabled = false;
        lineChartConfig.zoomYEnabled = false;
        lineChartConfig.legendTextSize = graphLabelSize;
        lineChartConfig.labelsTextSize = graphLabelSize;
        lineChartConfig.axisTitleTextSize = graphLabelSize;
        lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
        // The negative padding moves the y labels closer to the axis; applyLabelPadding runs
        // before the x and vertical paddings are set.
        lineChartConfig.yLabelsPadding = -5f;
        lineChartConfig.applyLabelPadding();
        lineChartConfig.xLabelsPadding = -1.0f;
        lineChartConfig.yLabelsVerticalPadding = 1.0f;
        lineChartConfig.showBorder = false;
        // Styles are added in deposit, interest, total order, the same order as the series handed
        // to g1_2.lineChartData.
        lineChartConfig.addSeriesStyle(seriesStyle0);
        lineChartConfig.addSeriesStyle(seriesStyle1);
        lineChartConfig.addSeriesStyle(seriesStyle2);

        // line chart - add entries
        TableViews.
                addEntries(chartSeries,lineChartData,
                        lineChartConfig,chartViews,chartSeries);

        // sending out the handler runnable to main thread
        this.handler.post(new ReportCallback(this,9,chartViews));

    }

    /**
     * Writes two HTML reports, yearly and monthly, to cache files and posts the list of their
     * URIs. Each file is a header, a six-column bordered table and a shared footer.
     */
    private void mahilaSammanReportPages() {

        // generate the html content
        ArrayList<Uri> uris = new ArrayList<>();
        StringBuilder html;
        StringBuilder cell;
        int sn;

        // yearly earnings html page
        html = new StringBuilder();
        ReportHtmlWriter.writeMahilaSammanHeader(html,"YEARLY");
        html.append("<table border=\"1\" align=\"center\">");
        html.append("<tr>");
        // the helper appends the header cell and returns the next column
        for (int i = 0; i < 6; i = TableViews.appendHeaderCellAndIncrement(new StringBuilder("<th>"),
                ReportHtmlWriter.yearlySaverDepositHeaders[i], "</th>", html, i, 1)) {}
        html.append("</tr>");
        ArrayList<Quote> quotes = (ArrayList<Quote>) this.data.v;
        int quoteCount = quotes.size();
        sn = 1;
        for (int q = 0; q < quoteCount; q++) {
            Quote quote = quotes.get(q);
            // Opens the row and writes the serial-number cell. The returned builder is the open
            // cell that each next amount call fills, closes into html, and replaces with a fresh
            // right-aligned cell.
            cell = TableViews.appendNumberCell(sn, HtmlRows.appendAndOpen(html, "<tr>", "<td align=\"right\">"),
                    "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(quote.opening, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(quote.interest, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(quote.deposit, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(quote.totalInterest, cell, "</td>", html, "<td align=\"right\">");
            // The last cell also closes the row and returns sn + 1 for the next year's line.
            sn = TableViews.appendClosingCellAndIncrement(quote.closing, cell, "</td>", html, "</tr>", sn, 1);
        }
        html.append("</table>");
        ReportPages.appendFooter(html);
        Uri htmlUri = CompatUtils.writeCacheFileAndGetUri(this.activity,
                "mssc_yearly_report.html", html.toString());
        // A file that could not be written gives null and is left out, so the posted list can hold
        // zero, one or two URIs.
        if(htmlUri != null) {
            // add the uri to list
            uris.add(htmlUri);
        }

        // monthly earnings html page
        html = new StringBuilder();
        ReportHtmlWriter.writeMahilaSammanHeader(html,"MONTHLY");
        html.append("<table border=\"1\" align=\"center\">");
        html.append("<tr>");
        for (int i = 0; i < 6; i = TableViews.appendHeaderCellAndIncrement(new StringBuilder("<th>"),
                ReportHtmlWriter.monthlySaverDepositHeaders[i], "</th>", html, i, 1)) {}
        html.append("</tr>");
        ArrayList<Spread> spreads = (ArrayList<Spread>) this.data.C;
        int spreadCount = spreads.size();
        sn = 1;
        int year = 1;
        int index = 1;
        // Every month becomes one row with its number, opening, interest, deposit, running
        // interest and closing balance.
        for (Spread spread : spreads) {
            html.append("<tr>");
            // Unlike the yearly table, the serial cell is written inline here and a fresh open
            // cell is built for the amounts.
            html.append("<td align=\"right\">" + sn + "</td>");
            cell = new StringBuilder("<td align=\"right\">");
            cell = TableViews.appendAmountCell(spread.opening, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(spread.interest, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(spread.deposit, cell, "</td>", html, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(spread.totalInterest, cell, "</td>", html, "<td align=\"right\">");
            // the helper closes the row and returns the month index modulo 12
            if (TableViews.appendClosingCellAndRemainder(spread.closing, cell, "</td>", html, "</tr>", index, 12) == 0
                    || index == spreadCount) {
                TableViews.appendNumberedRow(html, "<tr>", "<td align=\"center\" colspan=\"6\">End of Year - ", year, "</td>");
                html.append("</tr>");
                year++;
                // Reset to 0 so the increment below numbers the next year's first month 1.
                sn = 0;
            }
            sn++;
            index++;
        }
        html.append("</table>");
        ReportPages.appendFooter(html);
        htmlUri = CompatUtils.writeCacheFileAndGetUri(this.activity,
                "mssc_monthly_report.html", html.toString());
        if(htmlUri != null) {
            // add the uri to list
            uris.add(htmlUri);
        }

        // Code 10 tags the list of written report file URIs.
        this.handler.post(new ReportCallback(this,10,uris));
    }
}
