package manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Play-services' GoogleApiManager (R8-renamed): its client connections by ApiKey. */
public class ApiManager {
    public final Map clients = new ConcurrentHashMap();
}
