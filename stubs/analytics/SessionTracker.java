package analytics;

import com.google.android.gms.internal.ads.h4;

/** Stand-in for Play-services measurement's R8-renamed session tracker. */
public class SessionTracker extends Component {
    public boolean inBackground;
    public h4 timer;
}
