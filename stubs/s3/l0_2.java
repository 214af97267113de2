package s3;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK remote interstitial interface (set the content callback). */
public interface l0_2 {
    void G2(t_2 callback) throws RemoteException;
}
