package ads;

import android.content.Context;
import android.widget.FrameLayout;

import adrequest.AdRequestBuilder;

/** Stand-in for the Mobile Ads SDK's BaseAdView: an empty frame whose controller never fills. */
public class AdViewBase extends FrameLayout {
    public final Controller controller = new Controller();

    public AdViewBase(Context context) {
        super(context);
    }

    /** Stand-in for the SDK's ad-view controller; no ad server is reached. */
    public static class Controller {
        public void loadAd(AdRequestBuilder request) {
        }
    }
}
