package analytics;

/**
 * Stand-in for Play-services measurement's R8-renamed component base: the owning measurement
 * object and the init / thread checks every component offers.
 */
public class Component {
    public Object appMeasurement;
    public boolean initialized;

    public void init() {
        this.initialized = true;
    }

    public void assertInitialized() {
    }

    public void assertNotOnMainThread() {
    }
}
