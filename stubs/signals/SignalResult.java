package signals;

/** Stand-in for the Mobile Ads SDK's R8-renamed signal-collection result. */
public class SignalResult {
}
