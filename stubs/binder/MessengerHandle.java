package binder;

import android.os.IBinder;
import android.os.Messenger;

/** Stand-in for Play-services' messenger wrapper of the IPC client (R8-renamed): the Messenger over a binder. */
public class MessengerHandle {
    public final Messenger messenger;

    public MessengerHandle(IBinder binder) {
        this.messenger = new Messenger(binder);
    }
}
