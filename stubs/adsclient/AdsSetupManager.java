package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK setting manager (MobileAds.initialize): it keeps the flags and
 * listeners the app's start code reads and writes, and reaches no ad service.
 */
public final class AdsSetupManager {
    private static AdsSetupManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public final List<Object> initListeners = new ArrayList<>();
    public final Object configuration = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsClient client;

    public static synchronized AdsSetupManager getInstance() {
        if (instance == null) {
            instance = new AdsSetupManager();
        }
        return instance;
    }

    public Object getInitializationStatus() {
        return null;
    }

    public void prepareClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    /** No ad service is there to start: initialization ends at once. */
    public void startInitialization() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }

    /** Stand-in for the remote ads client; it keeps nothing. */
    public static final class AdsClient {
        public void addInitListener(Object listener) throws RemoteException {
        }

        public void setAdapterCreator(Object creator) throws RemoteException {
        }
    }
}
