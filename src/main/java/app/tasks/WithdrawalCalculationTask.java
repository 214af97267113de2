package app.tasks;

import android.os.Handler;

import androidx.activity.j_2;

import app.finance.CommonValues;
import app.finance.PensionConstants;
import app.model.PurchaseForm;

import java.math.BigDecimal;

/**
 * Works out the UPS benefits at retirement from the Pension tab inputs and hands them to the
 * screen through handler (j_2 kind 22). data carries the inputs in PurchaseForm's general fields,
 * as UpsClickListener fills them: purchasePrice is the amount at retirement, repairCost the average
 * monthly basic pay of the last 12 months, soldPrice the last drawn monthly basic pay plus DA,
 * sellingCost the final withdrawal percentage and mode the completed years of service. The results
 * go back into the same object: fees the lump sum, purchaseDate the final withdrawal, soldDate the
 * monthly pension, closeDate the family pension and errorMessage a note on the figures.
 */
public final class WithdrawalCalculationTask implements Runnable {

    public final Object activity;
    public final Object data;
    public final Handler handler;
    public final int kind;
    public final boolean flag;

    public WithdrawalCalculationTask(Object activity, Object data, Handler handler, int kind, boolean flag) {
        this.activity = activity;
        this.data = data;
        this.handler = handler;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        PurchaseForm form = (PurchaseForm) this.data;
        BigDecimal amountAtRetirement = form.purchasePrice;
        BigDecimal averageBasicPay = form.repairCost;
        BigDecimal lastDrawnBasicDa = form.soldPrice;
        BigDecimal withdrawalPercentage = form.sellingCost;
        int years = form.mode;

        // Lump sum: one tenth of the last drawn monthly basic pay plus DA for every completed six
        // months of service. For example, 20 years with Rs. 1,00,000 gives 0.10 x 100000 x 40 =
        // Rs. 4,00,000.
        BigDecimal lumpSum = lastDrawnBasicDa.multiply(PensionConstants.rate010Second)
                .multiply(new BigDecimal(years * 2));

        // Final withdrawal: the chosen percentage of the amount at retirement.
        BigDecimal fraction = withdrawalPercentage.divide(PensionConstants.amount100, 8, CommonValues.roundingMode);
        BigDecimal finalWithdrawal = amountAtRetirement.multiply(fraction);

        // Assured pension: half the average basic pay for 25 or more years, in proportion for 10
        // to 24 years, never below Rs. 10,000 once 10 years are completed, and none below 10
        // years. The final withdrawal then reduces it in the same proportion.
        BigDecimal pension = BigDecimal.ZERO;
        String note;
        if (years >= 25) {
            pension = averageBasicPay.multiply(PensionConstants.rate050);
            note = "Full assured pension of 50% of the average basic pay for 25 or more years of service";
        } else if (years >= 10) {
            pension = averageBasicPay.multiply(PensionConstants.rate050).multiply(new BigDecimal(years))
                    .divide(new BigDecimal("25"), 8, CommonValues.roundingMode);
            note = "Proportionate assured pension for " + years + " years of service";
        } else {
            note = "You should complete at least 10 years of service to get an assured pension";
        }
        if (years >= 10 && pension.compareTo(PensionConstants.amount10000) < 0) {
            pension = PensionConstants.amount10000;
            note = "Minimum assured pension of Rs. 10,000 per month";
        }
        pension = pension.multiply(PensionConstants.amount1.subtract(fraction));
        BigDecimal familyPension = pension.multiply(PensionConstants.rate060);

        form.fees = lumpSum.setScale(2, CommonValues.defaultRounding);
        form.purchaseDate = finalWithdrawal.setScale(2, CommonValues.defaultRounding);
        form.soldDate = pension.setScale(2, CommonValues.defaultRounding);
        form.closeDate = familyPension.setScale(2, CommonValues.defaultRounding);
        form.errorMessage = note;

        this.handler.post(new j_2(22, this));
    }
}
