package connection;

/** Stand-in for Play-services' ConnectionResult (R8-renamed): its error code, 0 meaning success. */
public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
