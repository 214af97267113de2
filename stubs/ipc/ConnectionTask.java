package ipc;

/**
 * Stand-in for the MessengerIpcClient step queued once the service is bound (R8-renamed). The
 * stand-in client queues no outgoing messages, so the step only re-checks whether it is idle.
 */
public class ConnectionTask implements Runnable {
    public final MessengerConnection client;
    public final int kind;

    public ConnectionTask(MessengerConnection client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.checkIdle();
        }
    }
}
