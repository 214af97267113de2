/*
 * Runs one of four jobs for the SSAActivity screen on a background thread and applies the result
 * on the UI thread. The job is chosen by the constructor argument. The calculation job fills in a
 * Projection. Its onPostExecute shows the totals and then starts the table job and the chart job
 * on the same Projection. The sharing job turns that Projection's yearly rows and monthly entries
 * into two HTML cache files. The chart and table jobs build views in doInBackground, and
 * onPostExecute adds them to the activity's containers.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.SSAActivity;

import app.finance.CommonValues;
import app.finance.FeeRates;
import app.format.CurrencyFormatter;
import app.listeners.SsaClickListener;
import app.model.Comparison;
import app.model.Projection;
import app.model.Tax;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportTable;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;

/**
 * The result type is Object because each taskType returns a different shape: a list of Uris, a
 * list of chart lists, a list of row lists, or a Projection.
 */
public final class SsaReportTask extends AsyncTask<Projection, Integer, Object> {
    /**
     * Must be assigned before execute, because both doInBackground and onPostExecute read it
     * without a null check.
     */
    public SSAActivity activity;
    /**
     * Selects the job: 0 writes and shares reports, 1 builds charts, 2 builds tables, and any
     * other value runs calculateAll.
     */
    public final int taskType;

    public  SsaReportTask(int i){
        this.taskType = i;
    }

    /**
     * Unpacks the result by taskType and changes the activity's views, which runs on the UI
     * thread.
     */
    @Override
    public final void onPostExecute(Object result) {

        switch(this.taskType){
            case 0: // share the generated reports
                // Holds only the files that were written, so it may have zero, one or two Uris.
                ArrayList<Uri>  shareResult = (ArrayList<Uri>) result;
                c5_2.shareReports(this.activity, "SSA Calculator Reports", shareResult);
                break;
            case 1: {
                // Has two entries, pie first and line second, each a list of [title TextView,
                // chart data, chart config] in the order generateGraphs adds them.
                ArrayList<Object> charts = (ArrayList<Object>) result;

                // The indexes 0, 1 and 2 must match the add order in generateGraphs, or the casts
                // throw ClassCastException.
                ArrayList<Object> pieList = (ArrayList<Object>) charts.get(0);
                TextView pieTitle = (TextView) pieList.get(0);
                ChartView pieView = i4_2.pieChartView(this.activity, (PieChartData) pieList.get(1), (PieChartConfig) pieList.get(2));
                this.activity.infoContainer.addView(pieTitle);
                this.activity.infoContainer.addView(pieView);

                // The growth chart goes into infoListLayout and is not attached to chartLayout
                // here, so the percentage view shows first.
                ArrayList<Object> lineList = (ArrayList<Object>) charts.get(1);
                TextView lineTitle = (TextView) lineList.get(0);
                ChartView lineView = i4_2.lineChartView(this.activity, (LineChartData) lineList.get(1), (LineChartConfig) lineList.get(2));
                this.activity.infoListLayout.addView(lineTitle);
                this.activity.infoListLayout.addView(lineView);

                // Clears chartLayout before adding infoContainer, so only the percentage chart is
                // shown and the matching radio button is checked and enabled.
                this.activity.chartLayout.removeAllViews();
                this.activity.chartLayout.addView(this.activity.infoContainer);
                this.activity.graphPercentageRadio.setChecked(true);
                this.activity.graphPercentageRadio.setEnabled(true);
                this.activity.graphGrowthRadio.setEnabled(true);
                break;
            }
            case 2: {
                // Indexes 0, 1 and 2 are the yearly, monthly and withdrawal row lists, in the
                // order generateTables adds them.
                ArrayList<ArrayList<TableRow>> tables = (ArrayList<ArrayList<TableRow>>) result;

                for (TableRow row : tables.get(0)) {
                    this.activity.reportTableOne.addView(row);
                }
                for (TableRow row : tables.get(1)) {
                    this.activity.reportTableTwo.addView(row);
                }
                for (TableRow row : tables.get(2)) {
                    this.activity.reportTableThree.addView(row);
                }

                // Only the yearly table is placed in the scroll layout, to match the year radio
                // button checked just after it.
                this.activity.reportScrollLayout.removeAllViews();
                this.activity.reportScrollLayout.addView(this.activity.reportTableOne);
                this.activity.reportYearRadio.setChecked(true);
                this.activity.calculateButton.setEnabled(true);
                this.activity.resetButton.setEnabled(true);
                this.activity.reportYearRadio.setEnabled(true);
                this.activity.reportMonthRadio.setEnabled(true);
                this.activity.reportWithdrawRadio.setEnabled(true);
                break;
            }
            default: {
                // The Projection from calculateAll is stored on the activity before the result
                // view is filled in from it.
                Projection calculatorResult = (Projection) result;
                SSAActivity ssaActivity = this.activity;
                ssaActivity.calculator = calculatorResult;

                // Inflated with attachToRoot false and then added by hand, so resultView refers to
                // the inflated layout and not to its parent.
                View resultView = ssaActivity.getLayoutInflater().inflate(R.layout.layout_ssa_results, ssaActivity.resultsLayout, false);
                ssaActivity.resultsLayout.addView(resultView);

                TextView maturityText = (TextView) resultView.findViewById(R.id.textMaturityAmount);
                TextView depositsText = (TextView) resultView.findViewById(R.id.textTotalDeposits);
                TextView interestText = (TextView) resultView.findViewById(R.id.textTotalInterest);
                Button emailButton = (Button) resultView.findViewById(R.id.buttonEmail);

                // calculateAll puts the final balance in payment, the total deposits in balance
                // and the total interest in fees, so each text reads the matching field.
                maturityText.setText(CurrencyFormatter.formatAmount(ssaActivity.calculator.payment));
                depositsText.setText(CurrencyFormatter.formatAmount(ssaActivity.calculator.balance));
                interestText.setText(CurrencyFormatter.formatAmount(ssaActivity.calculator.fees));
                emailButton.setOnClickListener(new SsaClickListener(ssaActivity, 2));

                i4_2.loadBanner(resultView.findViewById(R.id.adViewMediumRect));

                // Both follow-up tasks get the same Projection, so the tables and charts show the
                // figures calculateAll just stored.
                SsaReportTask tablesTask = new SsaReportTask(2);
                tablesTask.activity = ssaActivity;
                tablesTask.execute(new Projection[]{ssaActivity.calculator});

                SsaReportTask graphsTask = new SsaReportTask(1);
                graphsTask.activity = ssaActivity;
                graphsTask.execute(new Projection[]{ssaActivity.calculator});
                break;
            }
        }

    }

    /**
     * Only params[0] is used, and it is wrapped in a new one-element array for the helper that
     * runs.
     */
    @Override
    public final Object doInBackground(Projection... params) {

        switch(this.taskType){
            case 0: // generate reports
                Projection[] prms0 = new Projection[]{params[0]};
                return generateReports(this.activity, prms0);
            case 1:
                Projection[] prms5 = new Projection[]{params[0]};
                return generateGraphs(this.activity, prms5);
            case 2:
                Projection[] prms6 = new Projection[]{params[0]};
                return generateTables(this.activity, prms6);
            default:
                Projection[] prms = new Projection[]{params[0]};
                return calculateAll(prms);
        }


    }

    /**
     * Writes two HTML files to the cache, a yearly table and a monthly table with year breaks, and
     * returns the Uris of the files that were written.
     */
    private ArrayList<Uri> generateReports(SSAActivity activity, Projection[] values){

        ArrayList<Uri> dataList = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        Projection pYearly = values[0];
        ReportPages.appendSsaPageStart(sb,  "YEARLY" );
        sb.append("<table border=\"1\" align=\"center\">" );
        sb.append("<tr>" );
        // Reads eight yearly header cells, one for each td written per row below.
        for( int i = 0; i < 8; i++ ) {
            sb.append( "<th>" ).append( ReportPages.yearlyGirlChildHeaders[i] ).append( "</th>" );
        }
        sb.append("</tr>" );

        int ctr = 1;
        // The first column is a 1-based running count and the rest are the Tax fields, written
        // with their default string form and not through CurrencyFormatter.
        for( Tax tx : pYearly.rows  ) {

            sb.append( "<tr>" );
            sb.append( "<td align=\"right\">" ).append( ctr ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.year ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.income ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.deduction ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.credit ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.taxable ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.owed ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( tx.refund ).append( "</td>" );
            sb.append( "</tr>" );

            ctr++;
        }

        sb.append("</table>");

        ReportPages.appendFooter(sb);

        // A null Uri means the file was not made available, and that report is then left out of
        // the list.
        Uri uri0 = CompatUtils.writeCacheFileAndGetUri(activity, "ssa_yearly_report.html", sb.toString() );

        if( uri0 != null ) {
            dataList.add( uri0 );
        }

        sb = new StringBuilder();
        pYearly = values[0];
        ReportPages.appendSsaPageStart(sb,  "MONTHLY" );
        sb.append("<table border=\"1\" align=\"center\">" );
        sb.append("<tr>" );
        // Reads six monthly header cells to match the six td cells per row.
        for( int i = 0; i < 6; i++ ) {
            sb.append( "<th>" ).append( ReportPages.monthlyGirlChildHeaders[i] ).append( "</th>" );
        }
        sb.append("</tr>" );

        ctr = 1;
        int ctrYr = 1;
        // loc is the 1-based month within the current year and indexes fiscalMonthNames, while ctr
        // counts all entries.
        int loc = 1;

        // Used to close the last year even if the entry count is not a multiple of 12.
        int totLength = pYearly.notes.size();

        for( Comparison cm : pYearly.notes  ) {

            sb.append( "<tr>" );
            sb.append( "<td align=\"right\">" );
            sb.append( CommonValues.fiscalMonthNames[loc-1] );
            sb.append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( cm.principal ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( cm.interest ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( cm.total ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( cm.savings ).append( "</td>" );
            sb.append( "<td align=\"right\">" ).append( cm.difference ).append( "</td>" );
            sb.append( "</tr>" );

            // year summary after every 12th month and after the last one
            if( (ctr % 12 == 0 ) || ctr == totLength)  {
                sb.append( "<tr>" );
                sb.append( "<td align=\"center\" colspan=\"6\">" ).append( "End of Year - " ).append( ctrYr ).append( "</td>" );
                sb.append( "</tr>" );

                ctrYr++;
                // Set to 0 so that the loc++ below makes it 1 for the next year's first month
                // name.
                loc = 0;
            }

            loc++;
            ctr++;
        }

        sb.append("</table>");

        ReportPages.appendFooter(sb);

        Uri uri1 = CompatUtils.writeCacheFileAndGetUri(activity, "ssa_monthly_report.html", sb.toString() );

        if( uri1 != null ) {
            dataList.add( uri1 );
        }

        return  dataList;
    }

    /**
     * Builds two chart lists for onPostExecute: a pie chart of the deposit and interest
     * percentages and a line chart of the yearly running totals.
     */
    private ArrayList<Object> generateGraphs(SSAActivity activity, Projection[] values){

        ArrayList<Object> dataList = new ArrayList<>();

        Projection pYearly = values[0];

        int bgColor = activity.getResources().getColor(R.color.graph_background_color);
        int headerTextColor = activity.getResources().getColor(R.color.graph_header_color);
        int labelColor = activity.getResources().getColor(R.color.graph_label_color);
        float labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        int borderColor = activity.getResources().getColor(R.color.table_border);

        // Slot 0 colours deposits, slot 1 interest and slot 2 maturity in both charts, and the pie
        // uses only the first two.
        int legendColors[] = {
                activity.getResources().getColor(R.color.deposit_legend),
                activity.getResources().getColor(R.color.interest_legend),
                activity.getResources().getColor(R.color.maturity_legend)
        };

        ArrayList<Object> graphDataList = new ArrayList<>();

        String[] legends = {
                "Deposit" ,
                "Interest"
        };

        // After calculateAll, tax holds the deposit share and total holds the interest share of
        // the final balance, both in percent, so the two slices add up to about 100.
        double deposit = pYearly.tax.doubleValue();
        double interest = pYearly.total.doubleValue();

        // Puts the value in the legend text; for example, a tax of 30.00 becomes "Deposit - 30.0%"
        // because doubleValue drops the trailing zero.
        StringBuilder lgSbDeposit = new StringBuilder();
        lgSbDeposit.append(legends[0]);
        lgSbDeposit.append(" - ");
        lgSbDeposit.append(deposit);
        lgSbDeposit.append("%");
        legends[0] =  lgSbDeposit.toString();

        StringBuilder lgSbInterest = new StringBuilder();
        lgSbInterest.append(legends[1]);
        lgSbInterest.append(" - ");
        lgSbInterest.append(interest);
        lgSbInterest.append("%");
        legends[1] =  lgSbInterest.toString();

        ////////////// PIE CHART ////////////
        PieChartConfig pieCon = new PieChartConfig();
        // The slices are added in the same order as the renderers in the loop below, deposit first
        // and interest second.
        PieChartData pieData = new PieChartData();
        pieData.add(legends[0], deposit);
        pieData.add(legends[1], interest);

        // one slice each for deposit and interest
        PieSlice pSlice = null;
        for(int i = 0; i < 2; i++ ) {
            pSlice = new PieSlice();
            pSlice.color = legendColors[i];
            pSlice.highlighted = false;
            pieCon.addSeriesRenderer(pSlice);
        }

        pieCon.applyBackgroundColor = true;
        pieCon.backgroundColor = bgColor;
        pieCon.zoomButtonsVisible = false;
        pieCon.showLabels = true;
        pieCon.showLegend = true;
        pieCon.labelsColor = labelColor;
        pieCon.labelsTextSize = labelTextSize;
        pieCon.legendTextSize = labelTextSize;
        pieCon.startAngle = 180.0F;
        pieCon.fitLegend = true;

        TextView title = new TextView(activity);
        title.setBackgroundColor(bgColor);
        title.setTextAppearance(activity,
                R.style.TextAppearance_MaterialComponents_Headline6);
        title.setTextColor(headerTextColor);
        title.setPadding(16, 16, 16, 16);

        title.setText("Returns Percentage");
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        graphDataList.add(title);

        graphDataList.add(pieData);
        graphDataList.add(pieCon);
        dataList.add(graphDataList);
        ArrayList<Object> lineDataList = new ArrayList<>();

        /////////////// LINE CHART /////////////////
        // Prepare Data
        ChartSeries depSeries = new ChartSeries("Deposit");
        ChartSeries intSeries = new ChartSeries("Interest");
        ChartSeries matSeries = new ChartSeries("Maturity");

        // Each series starts at (0, 0), so each line starts at the origin before year 1.
        depSeries.add(0.0, 0.0);
        intSeries.add(0.0, 0.0);
        matSeries.add(0.0, 0.0);

        int ctr = 1;
        // Adds one point per yearly row at x = 1, 2, …, using the running deposit (credit),
        // running interest (taxable) and balance (owed).
        for(Tax tx : pYearly.rows) {
            depSeries.add(ctr*1.0, DecimalParser.toDouble(tx.credit));
            intSeries.add(ctr*1.0, DecimalParser.toDouble(tx.taxable));
            matSeries.add(ctr*1.0, DecimalParser.toDouble(tx.owed));
            ctr++;
        }

        // Create Data
        LineChartData lineData = g1_2.lineChartData(depSeries,intSeries,matSeries);

        // Define Styles
        LineSeriesStyle sDep = new LineSeriesStyle();
        sDep.color = legendColors[0];
        sDep.lineWidth = 2.0f;

        LineSeriesStyle sIn = new LineSeriesStyle();
        sIn.color = legendColors[1];
        sIn.lineWidth = 2.0f;

        LineSeriesStyle sMat = new LineSeriesStyle();
        sMat.color = legendColors[2];
        sMat.lineWidth = 2.0f;

        // Configure Chart
        LineChartConfig lineCon = new LineChartConfig();
        lineCon.applyBackgroundColor = true;
        lineCon.backgroundColor = bgColor;
        lineCon.marginsColor = bgColor;
        lineCon.axisTitleColor = labelColor;
        lineCon.axesColor = labelColor;
        lineCon.labelsColor = labelColor;
        lineCon.xLabelsColor = labelColor;
        lineCon.yLabelsColors[0] = labelColor;
        // The axis runs to one past the row count, so for 21 rows it ends at 22 and the last point
        // is not on the edge.
        lineCon.setXAxisMax( pYearly.rows.size()+1,0 );
        lineCon.panEnabled = true;
        lineCon.zoomEnabled = true;
        lineCon.setGridColor(borderColor);

        lineCon.showGridX = false;
        lineCon.showGridY = false;
        lineCon.showCustomGridX = false;
        lineCon.showCustomGridY = false;

        lineCon.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
        lineCon.chartTitleTextSize = labelTextSize;
        lineCon.axisTitleTextSize = labelTextSize;
        lineCon.labelsTextSize = labelTextSize;
        lineCon.legendTextSize = labelTextSize;

        lineCon.yLabelsAlign = Paint.Align.LEFT;
        lineCon.yLabelsPadding = -5.0F;
        lineCon.updateLabels();
        lineCon.xLabelsPadding = -1.0F;
        lineCon.labelsScale = 1.0F;
        lineCon.fitLegend = true;

        // The renderers are added in the same order as the series passed to g1_2.lineChartData:
        // deposit, interest, maturity.
        lineCon.addSeriesRenderer(sDep);
        lineCon.addSeriesRenderer(sIn);
        lineCon.addSeriesRenderer(sMat);

        TextView title1 = new TextView(activity);
        title1.setBackgroundColor(bgColor);
        title1.setTextAppearance(activity,
                R.style.TextAppearance_MaterialComponents_Headline6);
        title1.setTextColor(headerTextColor);
        title1.setPadding(16, 16, 16, 16);

        title1.setText("Growth Trend");
        title1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        lineDataList.add(title1);

        lineDataList.add(lineData);
        lineDataList.add(lineCon);
        dataList.add(lineDataList);

        return  dataList;
    }

    /**
     * Builds three lists of TableRows: a yearly deposit table with a totals row, a monthly table
     * grouped by year, and a withdrawal table followed by a note.
     */
    private ArrayList<ArrayList<TableRow>> generateTables(SSAActivity activity, Projection[] values){
        ArrayList<ArrayList<TableRow>> dataList = new ArrayList<>();

        ArrayList<TableRow> depositTableRows = new ArrayList<>();

        // depositTable holds the colours and the context, and tagObject holds the Projection, for
        // all three tables; its header rows come from addRowsByType.
        ReportTable depositTable = new ReportTable(3);
        depositTable.context = activity;
        depositTable.tagObject = values[0];

        depositTable.headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
        depositTable.bodyTextColor = activity.getResources().getColor(R.color.table_header_text_color);
        depositTable.cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
        depositTable.titleTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
        depositTable.noteTextColor = activity.getResources().getColor(R.color.table_note_text_color);

        // The column count comes from row 1 of the header template, so the data rows line up with
        // the header cells.
        int sColCount = ReportTable.yearlyDepositTable[1].length;
        depositTable.addRowsByType(depositTableRows, ReportTable.yearlyDepositTable);

        TableRow row0 = null;
        int rta = 1;
        for(Tax tax : values[0].rows) {
            row0 = new TableRow(activity);
            // Alternates shading by row number, with odd rows (1, 3, …) using the odd-row
            // drawable.
            int drw = rta % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int i = 0; i < sColCount; i++) {
                TextView cell = new TextView(activity);
                cell.setBackgroundResource( drw );
                cell.setGravity(Gravity.RIGHT);
                cell.setTextAppearance(activity,
                        R.style.TextAppearance_MaterialComponents_Body2);
                cell.setTextColor(depositTable.cellTextColor);

                // Only columns 0 to 3 get text, so any further column in the template gets an
                // empty cell.
                switch (i) {
                    case 0 : cell.setText(String.valueOf( rta )); break;
                    case 1 : cell.setText( CurrencyFormatter.format( tax.income  ) ); break;
                    case 2 : cell.setText( CurrencyFormatter.format( tax.deduction  ) ); break;
                    case 3 : cell.setText( CurrencyFormatter.format( tax.owed  ) ); break;
                }
                row0.addView(cell);
            }
            depositTableRows.add( row0 );
            rta++;
        }

        // totals row
        row0 = new TableRow(activity);
        // Totals row: total deposits (balance), total interest (fees) and final balance (payment)
        // from calculateAll.
        for( int i = 0; i < sColCount; i++){
            TextView cell = new TextView(activity);
            cell.setBackgroundResource( R.drawable.custom_table_footer );
            cell.setGravity(Gravity.RIGHT);
            cell.setTextAppearance(activity,
                    R.style.TextAppearance_MaterialComponents_Subtitle2);
            cell.setTextColor(depositTable.titleTextColor);

            switch ( i ){
                case 0 : cell.setText( "Total" ); break;
                case 1 : cell.setText( CurrencyFormatter.format( values[0].balance  ) ); break;
                case 2 : cell.setText( CurrencyFormatter.format( values[0].fees  ) ); break;
                case 3 : cell.setText( CurrencyFormatter.format( values[0].payment  ) ); break;
            }
            row0.addView( cell );
        }

        depositTableRows.add( row0 );
        dataList.add(depositTableRows);

        ArrayList<TableRow> depositTableRows1 = new ArrayList<>();

        sColCount = ReportTable.monthlyDepositTable[1].length;
        // A title cell spans every column, and a row with one blank cell follows it as a spacer.
        TableRow newTableRow = new TableRow( depositTable.context );
        TableRow.LayoutParams t1Params = new TableRow.LayoutParams();
        t1Params.span = sColCount;
        TextView dummyTxt = new TextView( depositTable.context );
        dummyTxt.setLayoutParams( t1Params );
        dummyTxt.setGravity( Gravity.CENTER );
        dummyTxt.setTextAppearance( depositTable.context,
                R.style.TextAppearance_MaterialComponents_Headline6 );
        dummyTxt.setTextColor( depositTable.headerTextColor );
        dummyTxt.setText( "Monthly Report" );
        newTableRow.addView( dummyTxt );
        depositTableRows1.add(newTableRow);

        newTableRow = new TableRow( depositTable.context );
        TextView txtView = new TextView( depositTable.context );
        txtView.setText("");

        newTableRow.addView(txtView);
        depositTableRows1.add(newTableRow);

        int ctr = 1;
        int lim = 1;

        // Used with totCtr so that a year block closes after every twelfth entry and after the
        // last one.
        int totLength = ((Projection)depositTable.tagObject).notes.size();
        int totCtr = 1;

        // header rows are repeated at the start of every year
        boolean irh = true;
        for( Comparison cm : ((Projection)depositTable.tagObject).notes  ) {

            // Worked out before the row is added, so the totals row for a year comes right after
            // its twelfth month; with 252 entries this gives 21 blocks.
            boolean isend = ( (totCtr % 12) == 0 || (totCtr == totLength) );

            if( irh ) {
                int bgColor = depositTable.bodyTextColor;

                // Row 0 is one spanning cell whose text is the template's first cell with the year
                // number lim appended, and row 1 has one header cell per column.
                for( int y = 0; y < 2; y++ ){
                    newTableRow = new TableRow( depositTable.context );
                    if( y == 0 ) {
                        t1Params = new TableRow.LayoutParams();
                        t1Params.span = sColCount;

                        TextView headerText = new TextView( depositTable.context );
                        headerText.setLayoutParams( t1Params );
                        headerText.setBackgroundResource( R.drawable.custom_table_header);
                        headerText.setGravity( Gravity.CENTER );
                        headerText.setTextAppearance( depositTable.context,
                                R.style.TextAppearance_MaterialComponents_Subtitle2 );
                        headerText.setTextColor( bgColor );
                        headerText.setText( ReportTable.monthlyDepositTable[y][0] + lim );
                        newTableRow.addView( headerText );

                    }else {
                        for( int x = 0; x < sColCount; x++ ){
                            TextView headerText = new TextView( depositTable.context );
                            headerText.setBackgroundResource( R.drawable.custom_table_header );
                            headerText.setGravity( Gravity.CENTER );
                            headerText.setTextAppearance( depositTable.context,
                                    R.style.TextAppearance_MaterialComponents_Subtitle2 );
                            headerText.setTextColor( bgColor );
                            headerText.setText( ReportTable.monthlyDepositTable[y][x] );
                            newTableRow.addView( headerText );
                        }
                    }
                    depositTableRows1.add( newTableRow );
                }

                irh = false;
            }

            newTableRow = new TableRow( depositTable.context );
            // ctr is the month within the year, from 1 to 12; it picks both the shading and the
            // fiscalMonthNames entry.
            int drw = ctr % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

            for(int i = 0; i < sColCount; i++){
                TextView headerText = new TextView( depositTable.context );
                headerText.setBackgroundResource( drw );
                headerText.setGravity( Gravity.RIGHT );
                headerText.setTextAppearance( depositTable.context,
                        R.style.TextAppearance_MaterialComponents_Body2 );
                headerText.setTextColor(depositTable.cellTextColor);

                // The last column shows the running balance (difference) after this month.
                switch (i){
                    case 0: headerText.setText( CommonValues.fiscalMonthNames[ctr-1] ); break;
                    case 1: headerText.setText( CurrencyFormatter.format( cm.principal ) ); break;
                    case 2: headerText.setText( CurrencyFormatter.format( cm.interest ) ); break;
                    case 3: headerText.setText( CurrencyFormatter.format( cm.difference ) ); break;
                }
                newTableRow.addView(headerText);
            }
            depositTableRows1.add( newTableRow );

            // The year totals come from the year's last entry: fees is the deposits made that
            // year, tax is the interest credited that year, and difference is the balance at year
            // end.
            if( isend ) {
                // year totals
                newTableRow = new TableRow( depositTable.context );

                for(int i = 0; i < sColCount; i++){
                    TextView hdrText0 = new TextView( depositTable.context );
                    hdrText0.setBackgroundResource( R.drawable.custom_table_footer );
                    hdrText0.setGravity( Gravity.RIGHT );
                    hdrText0.setTextAppearance( depositTable.context,
                            R.style.TextAppearance_MaterialComponents_Subtitle2 );
                    hdrText0.setTextColor( depositTable.titleTextColor );
                    switch (i){
                        case 0 : hdrText0.setText( "Total"); break;
                        case 1 : hdrText0.setText(  CurrencyFormatter.format( cm.fees ) ); break;
                        case 2 : hdrText0.setText( CurrencyFormatter.format( cm.tax ) ); break;
                        case 3 : hdrText0.setText(  CurrencyFormatter.format( cm.difference ) ); break;
                    }
                    newTableRow.addView(hdrText0);

                }

                depositTableRows1.add( newTableRow );

                newTableRow = new TableRow( depositTable.context );
                txtView = new TextView( depositTable.context );
                txtView.setText("");

                newTableRow.addView(txtView);
                depositTableRows1.add(newTableRow);

                // Resets the header flag, the month counter and the year label so the next entry
                // starts a new block with new header rows.
                irh = true;
                ctr = 0;
                lim++;
            }

            ctr++;
            totCtr++;
        }

        dataList.add(depositTableRows1);

        Context ctx = depositTable.context;
        ArrayList<TableRow> vuList = new ArrayList<>();
        // The column count comes from row 1 of the withdrawal template, as for the yearly table.
        int sColCount1 = ReportTable.withdrawalTable[1].length;

        depositTable.addRowsByType(vuList, ReportTable.withdrawalTable);
        TableRow wrRow = null;

        Projection pYearly = ((Projection)depositTable.tagObject );

        // One row per year showing the index, year, balance (owed) and withdrawal amount (refund);
        // refund is zero in every year except year 18.
        rta = 1;
        for (Tax tax : pYearly.rows) {
            wrRow = new TableRow(ctx);
            int drw = rta % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int i = 0; i < sColCount1; i++) {
                TextView headerText = new TextView(ctx);
                headerText.setBackgroundResource(drw);
                headerText.setGravity(Gravity.RIGHT);
                headerText.setTextAppearance(ctx, R.style.TextAppearance_MaterialComponents_Body2);
                headerText.setTextColor( depositTable.cellTextColor ) ;
                switch (i) {
                    case 0: headerText.setText(String.valueOf(rta)); break;
                    case 1: headerText.setText( String.valueOf( tax.year) ); break;
                    case 2: headerText.setText( CurrencyFormatter.format( tax.owed ) ); break;
                    case 3: headerText.setText( CurrencyFormatter.format( tax.refund ) ); break;
                }

                wrRow.addView( headerText );

            }
            vuList.add(wrRow);
            rta++;
        }

        // A blank row separates the yearly rows from the note.
        wrRow = new TableRow( ctx );
        TextView headerText = new TextView( ctx );
        headerText.setText( "" );
        wrRow.addView( headerText );
        vuList.add( wrRow );

        TableRow.LayoutParams lt = new TableRow.LayoutParams();
        lt.span = sColCount1;

        wrRow = new TableRow( ctx );
        headerText = new TextView( ctx );
        headerText.setLayoutParams( lt );
        headerText.setBackgroundResource( R.drawable.custom_table_footer );
        headerText.setTextAppearance( ctx, R.style.TextAppearance_MaterialComponents_Body2  );
        headerText.setTextColor( depositTable.noteTextColor );
        // The note is a string resource parsed as HTML and shown in one cell spanning all the
        // columns.
        headerText.setText( Html.fromHtml( ctx.getString( R.string.ssa_text_withdrawal_note ) ) );
        wrRow.addView( headerText );
        vuList.add(wrRow);

        dataList.add(vuList);

        return  dataList;
    }

    /**
     * Simulates deposits and interest for 21 years of 12 months and stores the totals, yearly rows
     * and monthly entries back into the Projection it was given.
     */
    private Projection calculateAll(Projection[] prms) {


        ArrayList<Tax> taxRows = new ArrayList<Tax>();
        ArrayList<Comparison> comparisons = new ArrayList<Comparison>();
        Comparison comparison = null;

        // i is the year counter and starts from the Projection's index, so the yearly labels run
        // from index+1 to index+21.
        int m = 0, y = 0, i = 0, z = 0;
        // Deposits are made only in the first 15 years, and interest keeps building until year 21.
        int mths = 12 , iterateYears = 15, totalYears = 21;
        BigDecimal ttc = BigDecimal.ZERO, deposit = BigDecimal.ZERO, total = BigDecimal.ZERO, balance = BigDecimal.ZERO, refund = BigDecimal.ZERO, ttr = BigDecimal.ZERO, backup = BigDecimal.ZERO;

        Projection prmsTmp = prms[0];

        i = prmsTmp.index;
        BigDecimal mthPayment = prmsTmp.principal;
        // periods picks the deposit schedule in the switch below, and any value not handled there
        // means no deposits at all.
        int frequency = prmsTmp.periods;

        BigDecimal interest = BigDecimal.ZERO;
        BigDecimal cumIncome = BigDecimal.ZERO;
        BigDecimal cumCost = BigDecimal.ZERO;

        // Turns the percentage rate into a rate for each month by dividing it by 100 and then by
        // CommonValues.monthsPair, each time at 8 decimal places.
        BigDecimal monthRate = prmsTmp.interest.divide(CommonValues.hundred,  8,  CommonValues.roundingMode). divide(CommonValues.monthsPair,  8,  CommonValues.roundingMode);

        // cumIncome and cumCost are reset every year, while deposit, total and balance keep
        // running across all years.
        for(y = 1; y <= totalYears; y++) {
            cumIncome = BigDecimal.ZERO;
            cumCost = BigDecimal.ZERO;
            for (m = 1; m <= mths; m++) {
                // mthDiff is only this month's deposit, so it stays zero in months with no
                // deposit.
                BigDecimal mthDiff = BigDecimal.ZERO;
                // deposits are only made during the first years
                if(y <= iterateYears) {

                    // Each case adds the same amount in its chosen months; for example, quarterly
                    // adds deposits in months 1, 4, 7 and 10, which is four deposits a year.
                    switch( frequency ) {

                        case 0: // Monthly
                            mthDiff = mthDiff.add(mthPayment);
                            cumIncome = cumIncome.add(mthPayment);
                            deposit = deposit.add(mthPayment);
                            balance = balance.add(mthPayment);
                            break;
                        case 1: // Every two months
                            if (m == 1 || m == 3 || m == 5 || m == 7 || m == 9 || m == 11) {
                                mthDiff = mthDiff.add(mthPayment);
                                cumIncome = cumIncome.add(mthPayment);
                                deposit = deposit.add(mthPayment);
                                balance = balance.add(mthPayment);
                            }
                            break;
                        case 2: // Quarterly
                            if (m == 1 || m == 4 || m == 7 || m == 10) {
                                mthDiff = mthDiff.add(mthPayment);
                                cumIncome = cumIncome.add(mthPayment);
                                deposit = deposit.add(mthPayment);
                                balance = balance.add(mthPayment);
                            }
                            break;
                        case 3: // Every four months
                            if (m == 1 || m == 5 || m == 9) {
                                mthDiff = mthDiff.add(mthPayment);
                                cumIncome = cumIncome.add(mthPayment);
                                deposit = deposit.add(mthPayment);
                                balance = balance.add(mthPayment);
                            }
                            break;
                        case 4: // HalfYearly
                            if (m == 1 || m == 7) {
                                mthDiff = mthDiff.add(mthPayment);
                                cumIncome = cumIncome.add(mthPayment);
                                deposit = deposit.add(mthPayment);
                                balance = balance.add(mthPayment);
                            }
                            break;
                        case 5: // Yearly
                            if (m == 1) {
                                mthDiff = mthDiff.add(mthPayment);
                                cumIncome = cumIncome.add(mthPayment);
                                deposit = deposit.add(mthPayment);
                                balance = balance.add(mthPayment);
                            }
                            break;
                        default: // no deposit
                            break;
                    }
                }

                // Monthly interest on the balance, credited at the end of the year
                interest = balance.multiply( monthRate );
                // Interest is worked out each month on the running balance, including this month's
                // deposit, and kept in backup until month 12; for example, with monthly deposits
                // of 1000, the year adds 1000+2000+…+12000 = 78000 times the monthly rate.
                backup = backup.add( interest ) ;
                // In month 12 the year's interest is added to the balance, which raises the base
                // for the next year's monthly interest.
                if( m == 12 ){
                    cumCost = cumCost.add( backup );
                    total = total.add( backup );
                    balance = balance.add( backup );
                    backup = BigDecimal.ZERO;
                }

                // Takes a copy of the running figures after each month; the tax field is non-zero
                // only in month 12, when the year's interest has been credited.
                comparison = new Comparison();
                comparison.principal = mthDiff;
                comparison.interest = interest;
                comparison.fees = cumIncome;
                comparison.tax = cumCost;
                comparison.total = deposit;
                comparison.savings = total;
                comparison.difference = balance;
                comparisons.add(comparison);
            }
            // Incremented before it is used, so the first row's year is index+1.
            i++;
            // Takes a copy of the year's figures: that year's deposits and interest, plus the
            // running deposit, interest and balance.
            Tax tx = new Tax();
            tx.year = i;
            tx.income = cumIncome;
            tx.deduction = cumCost;
            tx.credit = deposit;
            tx.taxable = total;
            tx.owed = balance;
            taxRows.add(tx);
        }

        // Withdrawal in year 18, based on the previous year's balance
        for(z = 1; z <= totalYears; z++ ){
            refund = BigDecimal.ZERO;
            // Every row gets a refund value; the row labelled year 18 gets the previous row's
            // balance times FeeRates.rateHalf, and every other row gets zero.
            Tax tax1 = taxRows.get(z-1);

            if( tax1.year == 18 ) {
                tax1.refund =  taxRows.get(z-2).owed.multiply( FeeRates.rateHalf );
            }else{
                tax1.refund = refund;
            }
        }

        // Share of deposits and interest in the maturity amount
        ttc = deposit.divide( balance, 8,  CommonValues.roundingMode).multiply( CommonValues.hundred ).setScale(
                2, CommonValues.defaultRounding );
        // Both shares are the part of the final balance in percent, rounded to 2 places; for
        // example, deposits of 180000 in a balance of 600000 give 0.30000000 × 100 = 30.00.
        ttr = total.divide( balance, 8,  CommonValues.roundingMode).multiply( CommonValues.hundred ).setScale(
                2, CommonValues.defaultRounding );

        // Writes the results into the Projection that was passed in, and onPostExecute reads them
        // as payment for maturity, balance for deposits, fees for interest, and tax and total for
        // the percentages.
        prmsTmp.payment = balance;
        prmsTmp.balance = deposit;
        prmsTmp.fees = total;
        prmsTmp.tax = ttc;
        prmsTmp.total = ttr;
        prmsTmp.rows = taxRows;
        prmsTmp.notes = comparisons;

        // Returns the same object that was passed in, now filled in with the results.
        return prms[0];

    }
}
