package ads;

import android.content.Context;

import adclient.AdRequestParcels;

/** Stand-in for the Mobile Ads SDK's AdLoader: the context and the loader service it sends requests to. */
public class AdLoader {
    public final Context context;
    public final Service service;

    public AdLoader(Context context) {
        this.context = context;
        this.service = new Service();
    }

    /** Stand-in for the SDK's remote ad-loader service; no ad server is reached, so no ad ever fills. */
    public static class Service {
        public void loadAd(AdRequestParcels request) {
        }
    }
}
