package ipc;

import com.google.android.gms.internal.ads.bp;

/** Stand-in for a pending request of Play-services' MessengerIpcClient (R8-renamed): its id and its failure. */
public class IpcRequest {
    public final int requestId;
    public bp failure;

    public IpcRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(bp failure) {
        this.failure = failure;
    }
}
