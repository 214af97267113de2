/*
 * Reads the gold bond form from the activity it is bound to and drives its report task. Every
 * value it reads or sets lives in that activity's views and fields, and the listener itself keeps
 * only its mode and target. Validation walks through price, then grams, then interest rate, and
 * stops at the first bad field, so at most one field gets an error per click. Only when all three
 * pass are the controls disabled and a new AssetRecord handed to a new SgbReportTask, whose
 * activity field is set before execute is called.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.SalaryHistoryTable;
import app.model.AssetRecord;
import app.util.DecimalParser;
import app.report3.SgbReportTask;

import com.rennorix.financeindia.ui.BondSGBActivity;

import java.math.BigDecimal;

/**
 * Mode 0 clears the three inputs and mode 1 validates them and starts the calculation. Any other
 * mode runs the report task again on assetRecord.
 */
public final class BondSgbClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final BondSGBActivity target;

  public BondSgbClickListener(BondSGBActivity paramBondSGBActivity, int paramInt)
  {
    this.mode = paramInt;
    this.target = paramBondSGBActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int mode = this.mode;
    String str1 = "";
    BondSGBActivity localBondSGBActivity = this.target;
    switch (mode)
    {
    case 0:
      localBondSGBActivity.resetViews();
      localBondSGBActivity.editPriceOneGram.setError(null);
      localBondSGBActivity.editPriceOneGram.setText("");
      localBondSGBActivity.editNumberOfGramsPurchased.setError(null);
      localBondSGBActivity.editNumberOfGramsPurchased.setText("");
      localBondSGBActivity.editAnnualInterestRate.setError(null);
      localBondSGBActivity.editAnnualInterestRate.setText("");
      return;
    case 1:
    {
      // resetViews runs on every calculate click, before any field is read and whatever the
      // outcome of the checks.
      localBondSGBActivity.resetViews();

      // localBigDecimal starts as ZERO because the price is compared against it below; later it is
      // overwritten by the parsed interest rate, which becomes the record's depreciated value.
      BigDecimal localBigDecimal = BigDecimal.ZERO;
      EditText localEditText1 = localBondSGBActivity.editPriceOneGram;
      EditText localEditText2 = localBondSGBActivity.editNumberOfGramsPurchased;
      EditText localEditText3 = localBondSGBActivity.editAnnualInterestRate;

      String str10 = localEditText1.getText().toString();
      String str11 = localEditText2.getText().toString();
      String str12 = localEditText3.getText().toString();

      BigDecimal localPrice;
      boolean bl;
      // An empty field and text that DecimalParser returns null for both end in the same
      // enter-price prompt.
      if (str10.isEmpty())
      {
        localPrice = localBigDecimal;
        bl = false;
        str1 = "Enter price of 1 gram of gold";
      }
      else
      {
        localPrice = DecimalParser.parse(str10);
        if (localPrice != null)
        {
          // This comparison must come before localBigDecimal is reassigned to the rate, since here
          // it still holds zero; a price such as 0.00 compares equal and is rejected.
          if (localPrice.compareTo(localBigDecimal) == 0)
          {
            str1 = "Gold price should not be zero rupees";
            bl = false;
          }
          else if (localPrice.compareTo(SalaryHistoryTable.maximumAmount) != 1)
          {
            // compareTo gives 1 only for a price strictly above maximumAmount, so a price equal to
            // that bound passes and anything larger fails.
            bl = true;
          }
          else
          {
            str1 = "Gold price should not exceed Rs. 9,99,99,99,999.00";
            bl = false;
          }
        }
        else
        {
          bl = false;
          str1 = "Enter price of 1 gram of gold";
        }
      }

      int i;
      // A bad price puts the error on the price field and skips the grams and rate checks
      // entirely; i is set to 0 only so that it has a value on every path.
      if (!bl)
      {
        localEditText1.setError(str1);
        i = 0;
      }
      else
      {
        if (str11.isEmpty())
        {
          i = 0;
          str1 = "Enter number of grams of gold purchased";
          bl = false;
        }
        else
        {
          // -1 marks a value that could not be parsed
          i = -1;
          try
          {
            // A decimal such as 2.5, or a number too large for an int, throws here and leaves i at
            // -1; a typed -1 also ends at the enter-grams prompt.
            i = Integer.parseInt(str11);
          }
          catch (NumberFormatException localNumberFormatException)
          {
          }
          // After parsing, 0 or any negative other than -1 gets the at-least-1 message, 1 through
          // 4000 passes, and 4001 or more fails.
          if (i == -1)
          {
            str1 = "Enter number of grams of gold purchased";
            bl = false;
          }
          else if (i < 1)
          {
            str1 = "Number of grams purchased should be at least 1 gram";
            bl = false;
          }
          else if (i <= 4000)
          {
            bl = true;
          }
          else
          {
            str1 = "Number of grams purchased should not exceed 4,000 grams (4 kg)";
            bl = false;
          }
        }
        if (!bl)
        {
          localEditText2.setError(str1);
        }
        else
        {
          // The rate is read only after the grams pass; the assignment inside the condition
          // replaces the zero held in localBigDecimal, and an empty or unparsable rate gives the
          // enter-rate prompt.
          if (!str12.isEmpty() && (localBigDecimal = DecimalParser.parse(str12)) != null)
          {
            // The rate must be nonzero and not above rateLimit; a rate equal to rateLimit passes
            // because compareTo returns 0 for it, not 1.
            if (localBigDecimal.compareTo(SalaryHistoryTable.zeroAmount) == 0)
            {
              str1 = "Annual interest rate should not be Zero %";
              bl = false;
            }
            else if (localBigDecimal.compareTo(SalaryHistoryTable.rateLimit) != 1)
            {
              bl = true;
            }
            else
            {
              str1 = "Annual interest rate should not exceed 25%";
              bl = false;
            }
          }
          else
          {
            bl = false;
            str1 = "Enter the annual interest rate (%)";
          }
          if (!bl)
          {
            localEditText3.setError(str1);
          }
        }
      }

      // bl is true here only when all three fields passed, since each later check runs only after
      // the one before it succeeded.
      if (bl)
      {
        // The calculate and reset buttons and both report chips are disabled before the task
        // starts, and this listener does not enable them again.
        localBondSGBActivity.buttonCalculate.setEnabled(false);
        localBondSGBActivity.buttonReset.setEnabled(false);
        localBondSGBActivity.chipReportYear.setEnabled(false);
        localBondSGBActivity.chipReportMonth.setEnabled(false);

        // The record carries the price in assetValue, the gram count in assetType and the rate in
        // depreciated.
        AssetRecord localAssetReport = new AssetRecord();
        localAssetReport.assetValue = localPrice;
        localAssetReport.assetType = i;
        localAssetReport.depreciated = localBigDecimal;
        SgbReportTask sgbReportTask = new SgbReportTask(3);
        sgbReportTask.activity = localBondSGBActivity;
        sgbReportTask.execute(new AssetRecord[] { localAssetReport });
      }
      return;
    }
    default:
    {
      // Runs a task on the record already held in the activity's assetRecord field, without
      // reading or checking the form.
      SgbReportTask localSgbReportTask = new SgbReportTask(0);
      localSgbReportTask.activity = localBondSGBActivity;
      localSgbReportTask.execute(new AssetRecord[] { localBondSGBActivity.assetRecord });
      return;
    }
    }
  }
}
