package measurement;

import java.util.Map;

/** Stand-in for the measurement SDK's R8-renamed network fetch callback. */
public interface Cache {
    void onFetched(String name, int status, Throwable error, byte[] body, Map headers);
}
