package ipc;

import android.util.SparseArray;

import java.util.concurrent.ScheduledExecutorService;

import binder.MessengerHandle;

import com.google.android.gms.internal.ads.bp;

/**
 * Stand-in for the connection of Play-services' MessengerIpcClient (R8-renamed): its state, its
 * messenger and the requests waiting for a reply, keyed by request id.
 */
public class MessengerConnection {
    public final Owner owner;
    public final SparseArray pendingRequests = new SparseArray();
    public MessengerHandle messenger;
    public int state;

    public MessengerConnection(Owner owner) {
        this.owner = owner;
    }

    /** With no request left waiting, a connected client (state 2) goes idle (state 3). */
    public void checkIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3;
        }
    }

    /** Fails every waiting request with the reason and marks the client disconnected (state 4). */
    public void disconnect(String reason) {
        for (int i = 0; i < pendingRequests.size(); i++) {
            ((IpcRequest) pendingRequests.valueAt(i)).fail(new bp(reason, null));
        }
        pendingRequests.clear();
        state = 4;
    }

    /** Stand-in for the IPC client that owns the connection: its executor. */
    public static class Owner {
        public final ScheduledExecutorService executor;

        public Owner(ScheduledExecutorService executor) {
            this.executor = executor;
        }
    }
}
