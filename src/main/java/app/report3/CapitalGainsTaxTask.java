/*
 * Calculates capital gains for a single Report3 and turns the result into on-screen summary views,
 * an on-screen table and a shareable HTML page. The calculation branch copies the request's inputs
 * into a LanvaRaCalculator and writes the outputs back into the same Report3. Its onPostExecute
 * stores that object on the activity, fills the summary views and starts a second task in table
 * mode on the same request. The table and HTML modes each build an ordered LinkedHashMap of
 * label/value rows with numbered Header and Divider keys, then render it as TableRow views or HTML
 * table rows. Both rendering modes read fields that only the calculation branch fills, and every
 * mode uses the activity field, so it must be set before execute.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.CapitalGainsTaxActivity;
import app.calc.EffectUtils;
import app.report.file.CompatUtils;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.listeners.CapitalGainsTaxClickListener;
import app.model.Report3;
import app.report.ReportPages;
import app.report2.TableViews;
import tax.LanvaRaCalculator;
import app.util.DecimalParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Background work for the capital gains tax screen. Mode 0 writes the HTML report for sharing,
 * mode 1 builds the rows of the report table and mode 2 runs the calculation.
 */
public final class CapitalGainsTaxTask extends AsyncTask {

  /**
   * Selects the branch in both doInBackground and onPostExecute. Any value other than 0 or 1 falls
   * to the default branch, which runs the calculation.
   */
  public final int mode;
  /**
   * The int constructor leaves this null, so callers must assign it before execute, as
   * onPostExecute does at the end of the calculation branch.
   */
  public CapitalGainsTaxActivity activity;

  /**
   * Used for the report modes. The activity is not set here.
   */
  public CapitalGainsTaxTask(int arg01) {
    super();
    this.mode = arg01;
  }

  /**
   * Fixes the mode at 2, so a task built this way always takes the calculation branch.
   */
  public CapitalGainsTaxTask(CapitalGainsTaxActivity activity) {
    super();
    this.mode = 2;
    this.activity = activity;
  }

  /**
   * Every branch casts the params to Report3[] and reads only element 0, so execute must receive a
   * non-empty Report3[] itself. An Object[] built from separate varargs would fail the cast.
   */
  @Override
  public final Object doInBackground(Object[] calcReq) {

    switch (this.mode) {
      case 0:
        {
          Report3[] requests = (Report3[]) calcReq;
          ArrayList uris = new ArrayList();
          StringBuilder htmlBuilder = new StringBuilder();
          Report3 calcReq1 = requests[0];
          // Keys containing "Header" or "Divider" mark section titles and blank rows.
          LinkedHashMap reportMap = new LinkedHashMap();
          // Every value stored in this map must be a String, because the rendering loop casts each
          // value to String. This is why the quantity goes through String.valueOf.
          reportMap.put("Header1", "Capital Gains Tax Report");
          reportMap.put("Asset Type", calcReq1.assetType);
          // Categories 0/1 label the quantity as shares, 2/3 as units and 6/7 as bonds. Any other
          // category, such as 4, gets no quantity row at all.
          int categ = calcReq1.assetCategory;
          if (categ != 0 && categ != 1) {
            if (categ != 2 && categ != 3) {
              if (categ == 6 || categ == 7) {
                reportMap.put("Number of Bonds", String.valueOf(calcReq1.quantity));
              }
            } else {
              reportMap.put("Number of Units", String.valueOf(calcReq1.quantity));
            }
          } else {
            reportMap.put("Number of Shares", String.valueOf(calcReq1.quantity));
          }

          reportMap.put("Divider2", "Divider");
          reportMap.put("Header3", "Purchase Details");
          // The innermost call runs first, so Purchase Date, Purchase Cost and Purchase Expenses
          // are inserted in that order. Each call's returned builder is passed into the next call,
          // and the LinkedHashMap keeps this insertion order when the HTML is rendered.
          StringBuilder stringBuilder1 =
              EffectUtils.putAmountAndStartNext(
                  "Purchase Expenses",
                  "Rs. ",
                  EffectUtils.putAmountAndStartNext(
                      "Purchase Cost",
                      "Rs. ",
                      TableViews.putDateAndStartNext(
                          DateFormats.dateFormat, calcReq1.purchaseDate, reportMap, "Purchase Date", "Rs. "),
                      calcReq1.purchaseCost,
                      reportMap),
                  calcReq1.purchaseExpenses,
                  reportMap);
          EffectUtils.putAmount(calcReq1.totalPurchaseCost, stringBuilder1, reportMap, "Total Purchase Cost");
          // The indexed cost row appears only when the calculation set indexed.
          if (calcReq1.indexed) {
            stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Rs. ");
            EffectUtils.putAmount(calcReq1.indexedTotalPurchaseCost, stringBuilder1, reportMap, "Indexed Total Purchase Cost");
          }

          reportMap.put("Divider4", "Divider");
          // Number used for the next numbered header or divider key
          int index = 5;
          // The FMV section takes Header5 and Divider6, so every later numbered key moves up by
          // two.
          if (calcReq1.fmvApplicable) {
            stringBuilder1 = EffectUtils.putAndStartNext(reportMap,
                "Header5",
                    "Fair Market Value (FMV)",
                    "Rs. ");
            EffectUtils.putAmount(calcReq1.fmvPurchaseCost, stringBuilder1, reportMap, "Total Purchase Cost as per FMV on 31-Jan-2018");
            reportMap.put("Divider6", "Divider");
            index = 7;
          }

          // Category 4 adds an improvement section that uses two numbers. With no FMV section, it
          // takes Header5 and Divider6, which pushes Sale Details to Header7 and Divider8 and
          // Capital Gain to Header9. Numbers must stay unique, because a repeated key would
          // overwrite the earlier entry and keep its old position.
          if (calcReq1.assetCategory == 4) {
            stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Header");
            int dividerIndex = index + 1;
            TableViews.putNumberedKey(stringBuilder1, index, reportMap, "Improvement Details");
            stringBuilder1 = TableViews.putDateAndStartNext(
                DateFormats.dateFormat,
                calcReq1.improvementDate,
                reportMap,
                "Improvement Date",
                "Rs. ");
            EffectUtils.putAmount(calcReq1.improvementCost, stringBuilder1, reportMap, "Improvement Cost");
            if (calcReq1.indexed) {
              stringBuilder1 = new StringBuilder();
              stringBuilder1.append("Rs. ");
              EffectUtils.putAmount(calcReq1.indexedImprovementCost, stringBuilder1, reportMap, "Indexed Improvement Cost");
            }

            stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Divider");
            index += 2;
            TableViews.putNumberedKey(stringBuilder1, dividerIndex, reportMap, "Divider");
          }

          stringBuilder1 = new StringBuilder();
          stringBuilder1.append("Header");
          TableViews.putNumberedKey(stringBuilder1, index, reportMap, "Sale Details");
          // The outermost call starts its returned builder with the Divider prefix, so the next
          // step only has to append a number to form the blank-row key after the sale section.
          stringBuilder1 = EffectUtils.putAmountAndStartNext(
                          "Net Sold Price",
                          "Divider",
                          EffectUtils.putAmountAndStartNext(
                              "Sold Expenses",
                              "Rs. ",
                              EffectUtils.putAmountAndStartNext(
                                  "Sold Price",
                                  "Rs. ",
                                  TableViews.putDateAndStartNext(
                                      DateFormats.dateFormat,
                                      calcReq1.soldDate,
                                      reportMap,
                                      "Sold Date",
                                      "Rs. "),
                                  calcReq1.soldPrice,
                                  reportMap),
                              calcReq1.soldExpenses,
                              reportMap),
                          calcReq1.netSoldPrice,
                          reportMap);
          // index+1 is appended before index advances by two. With index 5, this gives the key
          // Divider6, and the Capital Gain header then takes number 7.
          stringBuilder1.append(index + 1);
          index += 2;
          reportMap.put(stringBuilder1.toString(), "Divider");
          stringBuilder1 = new StringBuilder();
          stringBuilder1.append("Header");
          TableViews.putNumberedKey(stringBuilder1, index, reportMap, "Capital Gain");
          reportMap.put("Period between Purchase and Sale", DecimalParser.formatPeriod(calcReq1.holdingPeriod));
          reportMap.put("Capital Gain Type", calcReq1.lanvaRaType);

          // The gain label is checked first. If the type contains neither label, no gain or loss
          // amount row is written.
          if (calcReq1.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[0])) {
            stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Rs. ");
            EffectUtils.putAmount(calcReq1.lanvaRaAmount, stringBuilder1, reportMap, "Capital Gain Amount (C)");
            categ = calcReq1.assetCategory;
            // A separate taxable amount row appears only for categories 0 or 2 when the type text
            // contains "Long Term".
            if ((categ == 0 || categ == 2) && calcReq1.lanvaRaType.contains("Long Term")) {
              stringBuilder1 = new StringBuilder();
              stringBuilder1.append("Rs. ");
              EffectUtils.putAmount(calcReq1.taxableLanvaRaAmount, stringBuilder1, reportMap, "Taxable Capital Gain Amount");
            }
          }
          else if (calcReq1.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[1])) {
            stringBuilder1 = new StringBuilder();
            // The loss amount is wrapped in parentheses by starting with "Rs. (" and passing ")"
            // as the suffix.
            stringBuilder1.append("Rs. (");
            TableViews.putAmountWithSuffix(")", "Capital Loss Amount (C)", stringBuilder1, calcReq1.lanvaRaAmount, reportMap);
          }

          reportMap.put("Capital Gains Tax Percent (%)", calcReq1.taxPercent);
          // taxStatus must be non-null here because equals is called on it. A status matching
          // neither string produces no tax amount row.
          if (calcReq1.taxStatus.equals("Computed")) {
            stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Rs. ");
            EffectUtils.putAmount(calcReq1.taxAmount, stringBuilder1, reportMap, "Capital Gains Tax Amount (T)");
          }
          else
          if (calcReq1.taxStatus.equals("Capital Gain will be\ntaxed as per Tax Slab")) {
            reportMap.put("Capital Gains Tax Amount (T)", "Capital Gain will be\ntaxed as per Tax Slab");
          }

          // The Net Profit row is followed by a closing divider numbered index+1. With no optional
          // sections, Capital Gain is Header7 and this closing divider is Divider8.
          TableViews.putNumberedKey(
              EffectUtils.putAmountAndStartNext(
                  "Net Profit (C - T)", "Divider", new StringBuilder("Rs. "), calcReq1.netProfit, reportMap),
              index + 1,
              reportMap,
              "Divider");
          htmlBuilder.append(
                  "<html><head><title>Capital Gains Tax Report</title></head><body><h1 align=\"center\">Capital Gains Tax Report</h1><table border=\"1\" align=\"center\">");
          // Rows come out in insertion order. The key decides the row kind: any label containing
          // "Header" or "Divider" is rendered as a structural row, so data labels must avoid those
          // substrings.
          for (Map.Entry entry : (Set<Map.Entry>) reportMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key.contains("Header")) {
              EffectUtils.appendThree("<tr> <th colspan=2>", value, "</th> </tr>", htmlBuilder);
            }
            else
            if (key.contains("Divider")) {
              // A divider becomes an empty two-column row; its stored value is ignored.
              htmlBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            }
            else {
              htmlBuilder.append("<tr>");
              htmlBuilder.append("<td align=\"right\">" + key + "</td>");
              EffectUtils.appendFour(
                  "<td align=\"right\">", value, "</td>", "</tr>", htmlBuilder);
            }
          }
          htmlBuilder.append("</table></html>");
          ReportPages.appendFooter(htmlBuilder);
          // The HTML is written to a cache file named cgt_report.html through the activity. If no
          // Uri comes back, the list stays empty and is still passed on for sharing.
          Uri uri = CompatUtils.writeCacheFileAndGetUri(this.activity, "cgt_report.html", htmlBuilder.toString());
          if (uri != null) {
            uris.add(uri);
          }
          return uris;
        }

      case 1:
        {
          Report3[] requests = (Report3[]) calcReq;
          new ArrayList();
          Report3 request = requests[0];
          this.activity.getResources().getColor(R.color.report_header_text_color);
          // Text colours are resolved once before the loop and reused for every row.
          int headerTextColor = this.activity.getResources().getColor(R.color.table_header_text_color);
          int cellTextColor = this.activity.getResources().getColor(R.color.table_cell_text_color);
          this.activity.getResources().getColor(R.color.table_footer_text_color);
          ArrayList rows = new ArrayList();
          LinkedHashMap tableMap = new LinkedHashMap();
          tableMap.put("Header1", "Capital Gains Tax Report");
          tableMap.put("Asset Type", request.assetType);
          int categ = request.assetCategory;
          if (categ != 0 && categ != 1) {
            if (categ != 2 && categ != 3) {
              if (categ == 6 || categ == 7) {
                tableMap.put("Number of Bonds", String.valueOf(request.quantity));
              }
            } else {
              tableMap.put("Number of Units", String.valueOf(request.quantity));
            }
          } else {
            tableMap.put("Number of Shares", String.valueOf(request.quantity));
          }

          tableMap.put("Divider2", "Divider");
          tableMap.put("Header3", "Purchase Details");
          StringBuilder rowBuilder =
              EffectUtils.putAmountAndStartNext(
                  "Purchase Expenses",
                  "Rs. ",
                  EffectUtils.putAmountAndStartNext(
                      "Purchase Cost",
                      "Rs. ",
                      TableViews.putDateAndStartNext(
                          DateFormats.dateFormat, request.purchaseDate, tableMap, "Purchase Date", "Rs. "),
                      request.purchaseCost,
                      tableMap),
                  request.purchaseExpenses,
                  tableMap);
          EffectUtils.putAmount(request.totalPurchaseCost, rowBuilder, tableMap, "Total Purchase Cost");
          if (request.indexed) {
            // Table labels carry embedded line breaks so they wrap inside the narrow label cell.
            // The value gets a "\n" suffix, which adds a second line to the value cell as well.
            TableViews.putAmountWithSuffix("\n", "Indexed Total\nPurchase Cost", new StringBuilder("Rs. "), request.indexedTotalPurchaseCost, tableMap);
          }

          tableMap.put("Divider4", "Divider");
          // Number used for the next numbered header or divider key
          int index;
          // Uses the same numbering as the HTML branch: 7 after an FMV section, otherwise 5.
          if (request.fmvApplicable) {
            TableViews.putAmountWithSuffix("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                EffectUtils.putAndStartNext(tableMap,
                    "Header5",
                    "Fair Market Value (FMV)",
                    "Rs. "),
                request.fmvPurchaseCost, tableMap);
            tableMap.put("Divider6", "Divider");
            index = 7;
          } else {
            index = 5;
          }

          // The improvement rows are built exactly as in the HTML branch, taking the header number
          // index and the divider number index+1.
          if (request.assetCategory == 4) {
            rowBuilder = new StringBuilder();
            rowBuilder.append("Header");
            int dividerIndex = index + 1;
            TableViews.putNumberedKey(rowBuilder, index, tableMap, "Improvement Details");
            rowBuilder = TableViews.putDateAndStartNext(
                DateFormats.dateFormat,
                request.improvementDate,
                tableMap,
                "Improvement Date",
                "Rs. ");
            EffectUtils.putAmount(request.improvementCost, rowBuilder, tableMap, "Improvement Cost");
            if (request.indexed) {
              rowBuilder = new StringBuilder();
              rowBuilder.append("Rs. ");
              EffectUtils.putAmount(request.indexedImprovementCost, rowBuilder, tableMap, "Indexed Improvement Cost");
            }

            rowBuilder = new StringBuilder();
            rowBuilder.append("Divider");
            TableViews.putNumberedKey(rowBuilder, dividerIndex, tableMap, "Divider");
            index += 2;
          }

          rowBuilder = new StringBuilder();
          rowBuilder.append("Header");
          // The divider number is captured before index is advanced below, so the sale divider
          // gets index+1 from before the advance.
          int dividerIndex = index + 1;
          TableViews.putNumberedKey(rowBuilder, index, tableMap, "Sale Details");
          rowBuilder = EffectUtils.putAmountAndStartNext(
                          "Net Sold Price",
                          "Divider",
                          EffectUtils.putAmountAndStartNext(
                              "Sold Expenses",
                              "Rs. ",
                              EffectUtils.putAmountAndStartNext(
                                  "Sold Price",
                                  "Rs. ",
                                  TableViews.putDateAndStartNext(DateFormats.dateFormat, request.soldDate,
                                          tableMap,
                                          "Sold Date",
                                          "Rs. "),
                                  request.soldPrice,
                                  tableMap),
                              request.soldExpenses,
                              tableMap),
                          request.netSoldPrice,
                          tableMap);
          index += 2;
          rowBuilder.append(dividerIndex);
          // For example, with index 5 this stores Divider6, and Capital Gain then takes Header7.
          tableMap.put(rowBuilder.toString(), "Divider");
          rowBuilder = new StringBuilder();
          rowBuilder.append("Header");
          TableViews.putNumberedKey(rowBuilder, index, tableMap, "Capital Gain");
          // A trailing "\n" is added to the period text to match the two-line label.
          tableMap.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(request.holdingPeriod).concat("\n"));
          TableViews.putWithSuffix(new StringBuilder(), request.lanvaRaType, "\n", tableMap, "Capital Gain Type\n");

          if (request.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[0])) {
            rowBuilder = new StringBuilder();
            rowBuilder.append("Rs. ");
            EffectUtils.putAmount(request.lanvaRaAmount, rowBuilder, tableMap, "Capital Gain Amount (C)");
            categ = request.assetCategory;
            if ((categ == 0 || categ == 2) && request.lanvaRaType.contains("Long Term")) {
              rowBuilder = new StringBuilder();
              rowBuilder.append("Rs. ");
              TableViews.putAmountWithSuffix("\n", "Taxable Capital\nGain Amount", rowBuilder, request.taxableLanvaRaAmount, tableMap);
            }

          }
          else
          if (request.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[1])) {
            rowBuilder = new StringBuilder();
            rowBuilder.append("Rs. (");
            TableViews.putAmountWithSuffix(")", "Capital Loss Amount (C)", rowBuilder, request.lanvaRaAmount, tableMap);
          }

          // Tax percent and tax amount use two-line labels with newline-suffixed values, like the
          // other wrapped rows.
          TableViews.putWithSuffix(new StringBuilder(), request.taxPercent, "\n", tableMap, "Capital Gains\nTax Percent (%)");
          if (request.taxStatus.equals("Computed")) {
            rowBuilder = new StringBuilder();
            rowBuilder.append("Rs. ");
            TableViews.putAmountWithSuffix("\n", "Capital Gains\nTax Amount (T)", rowBuilder, request.taxAmount, tableMap);
          }
          else
          if (request.taxStatus.equals("Capital Gain will be\ntaxed as per Tax Slab")) {
            tableMap.put("Capital Gains\nTax Amount (T)", "Capital Gain will be\ntaxed as per Tax Slab");
          }

          // Unlike the HTML branch, the table ends on the Net Profit row with no closing divider.
          tableMap.put("Net Profit (C - T)", "Rs. " + CurrencyFormatter.formatNumber(request.netProfit));
          // Alternates the row background; restarts after every section header
          int rowIndex = 0;
          // Each map entry becomes exactly one TableRow, whatever kind of row it is.
          for (Map.Entry entry : (Set<Map.Entry>) tableMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            ViewGroup row = new TableRow(this.activity);
            if (key.contains("Header")) {
              TableRow.LayoutParams params = new TableRow.LayoutParams();
              // A span of 2 lets the single header or divider cell stretch across both columns.
              params.span = 2;
              TextView headerView = new TextView(this.activity);
              headerView.setLayoutParams(params);
              headerView.setBackgroundResource(R.drawable.custom_table_header);
              // 17 is Gravity.CENTER, which centres the header text.
              headerView.setGravity(17);
              headerView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
              headerView.setTextColor(headerTextColor);
              headerView.setText(value);
              row.addView(headerView);
              // The reset is followed by the increment at the bottom of the loop, so the first
              // data row after a header has rowIndex 1 and gets the odd background. Dividers also
              // advance the count. For example, after Header1, Asset Type is odd and the quantity
              // row is even.
              rowIndex = 0;
            }
            else
            if (key.contains("Divider")) {
              TableRow.LayoutParams params = new TableRow.LayoutParams();
              params.span = 2;
              TextView dividerView = new TextView(this.activity);
              dividerView.setLayoutParams(params);
              dividerView.setText("");
              row.addView(dividerView);
            }
            else {
              int background;
              if (rowIndex % 2 == 0) {
                background = R.drawable.custom_table_even_row;
              } else {
                background = R.drawable.custom_table_odd_row;
              }

              int column = 0;
              // Builds two cells per data row: column 0 holds the label and column 1 holds the
              // value. Both cells share the same background.
              while (column < 2) {
                TextView cellView = new TextView(this.activity);
                cellView.setBackgroundResource(background);
                // 3 is Gravity.LEFT.
                cellView.setGravity(3);
                cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellView.setTextColor(cellTextColor);
                if (column == 0) {
                  cellView.setText(key);
                }
                else {
                  cellView.setText(value);
                }

                row.addView(cellView);
                ++column;
              }
            }

            rows.add(row);
            ++rowIndex;
          }

          return rows;
        }

      default:
        {
          Report3[] requests = (Report3[]) calcReq;
          // Uses a new calculator on each run, so no state carries over between calculations.
          LanvaRaCalculator calculator = new LanvaRaCalculator();
          Report3 calcReq_t = requests[0];
          calculator.category = calcReq_t.assetCategory;
          calculator.rate = calcReq_t.quantity;
          calculator.acquisitionCost = calcReq_t.purchaseCost;
          calculator.expenses = calcReq_t.purchaseExpenses;
          calculator.purchaseDate = calcReq_t.purchaseDate;
          calculator.salePrice = calcReq_t.soldPrice;
          calculator.purchasePrice = calcReq_t.soldExpenses;
          calculator.saleDate = calcReq_t.soldDate;
          calculator.improvementAmount = calcReq_t.improvementCost;
          calculator.improvementDate = calcReq_t.improvementDate;
          calculator.indexLimit = calcReq_t.indexLimit;
          // The check on the sold date decides between the path without indexation and the path
          // chosen by category.
          if (c5_2.soldUnderJuly2024Rules(calcReq_t.soldDate)) {
            calculator.dispatchWithoutIndexation();
          } else {
            calculator.dispatchByCategory();
          }

          // The outputs are written into the same Report3 that was passed in, so this request now
          // holds both the inputs and the results. The same object is returned to onPostExecute.
          requests[0].lanvaRaType = calculator.gainType;
          requests[0].lanvaRaAmount = calculator.taxableGain;
          requests[0].taxableLanvaRaAmount = calculator.excessGain;
          requests[0].taxPercent = calculator.taxRateLabel;
          requests[0].taxAmount = calculator.taxAmount;
          requests[0].taxStatus = calculator.computationNote;
          requests[0].netProfit = calculator.netGain;
          requests[0].indexed = calculator.isIndexed;
          requests[0].totalPurchaseCost = calculator.totalCost;
          requests[0].indexedTotalPurchaseCost = calculator.indexedCost;
          requests[0].fmvPurchaseCost = calculator.cappedCost;
          requests[0].indexedImprovementCost = calculator.indexedImprovement;
          requests[0].netSoldPrice = calculator.grossGain;
          requests[0].holdingPeriod = calculator.holdingMonths;
          requests[0].fmvApplicable = calculator.isCapped;
          return requests[0];
        }
    }
  }

  /**
   * Runs after doInBackground with its return value, using the same mode to decide how to read
   * that value.
   */
  @Override
  public final void onPostExecute(Object result) {
    int i = 0;
    switch (this.mode) {
      case 0:
        {
          ArrayList list = (ArrayList) result;
          // Passes the Uri list from the HTML branch, which may be empty, to be shared under the
          // given title.
          c5_2.shareReports(this.activity, "Capital Gains Tax Calculator Reports", list);
          return;
        }

      case 1:
        {
          ArrayList list = (ArrayList) result;
          CapitalGainsTaxActivity activity = this.activity;
          int size = list.size();
          // Appends each built TableRow to the activity's report table in map order.
          while (i < size) {
            Object item = list.get(i);
            i++;
            activity.reportTable.addView((TableRow) item);
          }

          // Clears whatever the report area held, then shows the filled table.
          activity.reportLayout.removeAllViews();
          activity.reportLayout.addView(activity.reportTable);
          // The calculate and reset buttons are re-enabled only here, once the table from the
          // follow-up task is on screen.
          activity.calculateButton.setEnabled(true);
          activity.resetButton.setEnabled(true);
          return;

        }

      default:
        {
          Report3 request = (Report3) result;
          CapitalGainsTaxActivity activity = this.activity;
          // Stored on the activity so that later steps, such as the follow-up table task below,
          // work from the calculated request.
          activity.calculationRequest = request;
          // Inflated with attachToRoot false and then added explicitly, so the results view is
          // appended to resultsLayout.
          View view = activity.getLayoutInflater()
                              .inflate(R.layout.layout_cgt_results, activity.resultsLayout, false);
          activity.resultsLayout.addView(view);
          TextView gainTypeText = view.findViewById(R.id.textLanvaRaType);
          TextView gainOrLossLabel = view.findViewById(R.id.textLanvaRaOrLossString);
          TextView gainOrLossAmount = view.findViewById(R.id.textLanvaRaOrLossAmount);
          TextView taxableGainLabel = view.findViewById(R.id.textTaxableLanvaRaAmountString);
          TextView taxableGainAmount = view.findViewById(R.id.textTaxableLanvaRaAmount);
          TextView taxPercentText = view.findViewById(R.id.textCapitalGainsTaxPercent);
          TextView taxAmountText = view.findViewById(R.id.textCapitalGainsTaxAmount);
          TextView netProfitText = view.findViewById(R.id.textNetProfit);
          Button emailButton = view.findViewById(R.id.buttonEmail);
          gainTypeText.setText(activity.calculationRequest.lanvaRaType);
          // For a gain, the taxable amount views stay visible only for categories 0 or 2 with a
          // "Long Term" type; every other gain hides them. In the loss branch their visibility is
          // not changed here.
          if (activity.calculationRequest.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[0])) {
            gainOrLossLabel.setText("Capital Gain Amount (C)");
            gainOrLossAmount.setText(CurrencyFormatter.formatCurrency(activity.calculationRequest.lanvaRaAmount));
            if ((activity.calculationRequest.assetCategory == 0) || (activity.calculationRequest.assetCategory == 2)) {
              if (activity.calculationRequest.lanvaRaType.contains("Long Term")) {
                taxableGainLabel.setText("Taxable Capital Gain Amount");
                taxableGainAmount.setText((CharSequence) CurrencyFormatter.formatCurrency(activity.calculationRequest.taxableLanvaRaAmount));
              } else {
                taxableGainLabel.setVisibility(View.GONE);
                taxableGainAmount.setVisibility(View.GONE);
              }
            }
            else {
              taxableGainLabel.setVisibility(View.GONE);
              taxableGainAmount.setVisibility(View.GONE);
            }
          }
          else if (activity.calculationRequest.lanvaRaType.contains(LanvaRaConstants.gainLossLabels[1])) {
            gainOrLossLabel.setText("Capital Loss Amount (C)");
            gainOrLossAmount.setText(CurrencyFormatter.formatCurrency(activity.calculationRequest.lanvaRaAmount));
          }

          taxPercentText.setText(activity.calculationRequest.taxPercent);
          // For a status matching neither string, the tax amount text is left as the layout set
          // it.
          if (activity.calculationRequest.taxStatus.equals("Computed")) {
            taxAmountText.setText((CharSequence) CurrencyFormatter.formatCurrency(activity.calculationRequest.taxAmount));
          }
          else {
            if (activity.calculationRequest.taxStatus.equals("Capital Gain will be\ntaxed as per Tax Slab")) {
              taxAmountText.setText("Capital Gain will be\ntaxed as per Tax Slab");
            }

          }

          netProfitText.setText((CharSequence) CurrencyFormatter.formatCurrency(activity.calculationRequest.netProfit));
          emailButton.setOnClickListener(new CapitalGainsTaxClickListener(activity, 5));
          AdView v_adView = view.findViewById(R.id.adViewMediumRect);
          i4_2.loadBanner(v_adView);
          // Chains the table build onto the calculation. A new task in mode 1 gets the activity
          // assigned, as the int constructor requires, and is executed with a Report3[] holding
          // the calculated request.
          CapitalGainsTaxTask reportTask = new CapitalGainsTaxTask(1);
          reportTask.activity = activity;
          reportTask.execute(new Report3[] { activity.calculationRequest });
          return;
        }
    }
  }
}
