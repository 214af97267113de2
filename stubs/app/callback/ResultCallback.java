package app.callback;

/** Stand-in for an R8-renamed library status callback. */
public interface ResultCallback {
    void onStatus(int status);
}
