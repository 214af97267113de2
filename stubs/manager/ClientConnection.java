package manager;

import connection.ConnectionStatus;

/** Stand-in for GoogleApiManager's per-client connection (R8-renamed): told when connecting failed. */
public interface ClientConnection {
    void onConnectionFailed(ConnectionStatus status, Exception error);
}
