package signals;

import android.content.Context;

import adrequest.AdRequestWrapper;

/** Stand-in for the Mobile Ads SDK's R8-merged background ad-load runnable; nothing is loaded. */
public class WithdrawalCalculationTask implements Runnable {
    public WithdrawalCalculationTask(Context context, AdRequestWrapper request, Object listener, int kind) {
    }

    @Override
    public void run() {
    }
}
