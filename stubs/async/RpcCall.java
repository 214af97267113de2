package async;

/** Stand-in for Play-services' R8-renamed pending IPC call that completes once. */
public class RpcCall {
    public Exception error;
    public boolean completed;

    public boolean completeWithError(Exception error) {
        if (this.completed) {
            return false;
        }
        this.completed = true;
        this.error = error;
        return true;
    }
}
