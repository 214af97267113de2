package adclient;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's ad request parcel and its factory (R8-renamed). */
public class AdRequestParcels {
    public final Context context;
    public final AdRequestData request;

    public AdRequestParcels(Context context, AdRequestData request) {
        this.context = context;
        this.request = request;
    }

    public static AdRequestParcels build(Context context, AdRequestData request) {
        return new AdRequestParcels(context, request);
    }
}
