/*
 * Mirrors two callbacks into shared state. b clears MainActivity's static interstitialAd and sets
 * the application's configured flag to false. d stores the received object in that static field
 * and, if its c member is non-null, passes G2 a t_2 that wraps a d built around this callback; a
 * RemoteException from G2 is only logged.
 */
package app.listeners;

import android.os.RemoteException;

import com.google.ads.mediation.d;
import com.google.android.gms.internal.ads.jo;
import com.rennorix.financeindia.ui.GlobalApplication;
import com.rennorix.financeindia.ui.MainActivity;
import m3.j_2;
import s3.l0_2;
import s3.t_2;
import w3.i_2;
import x3.a_2;
import x3.b_2;

public final class AdLoadCallback extends b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(j_2 e) {
        MainActivity.interstitialAd = null;
        GlobalApplication application = (GlobalApplication) activity.getApplication();
        application.configured = false;
    }

    @Override
    public final void d(Object o) {
        jo interstitialAd = (jo) (a_2) o;
        MainActivity.interstitialAd = interstitialAd;
        d comedic = new d(this);
        try {

            l0_2 wildness = interstitialAd.c;
            if (wildness != null) {

                wildness.G2(new t_2(comedic));
            }
        } catch (RemoteException e) {

            i_2.k("#007 Could not call remote method.", e);
        }
    }
}
