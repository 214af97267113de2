package adclient;

/** Stand-in for the Mobile Ads SDK's internal ad request data (R8-renamed); carries nothing. */
public class AdRequestData {
}
