package measurement;

import java.util.Map;

/** Stand-in for the measurement SDK's R8-renamed service handling a fetch result; nothing is stored. */
public class MeasurementService {
    public void handleFetch(String name, int status, Throwable error, byte[] body, Map headers) {
    }
}
