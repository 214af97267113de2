package signals;

import android.content.Context;

import adrequest.AdRequestWrapper;
import app.callback.Listener;

/** Stand-in for the Mobile Ads SDK's R8-merged background ad-load runnable; nothing is loaded. */
public class WithdrawalCalculationTask implements Runnable {
    public WithdrawalCalculationTask(Context context, AdRequestWrapper request, Listener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
