package analytics;

import android.content.ComponentName;

/** Stand-in for Play-services measurement's R8-renamed measurement-service connection. */
public class ServiceConnectionHelper extends Component {
    public ComponentName connectedService;
    public boolean eligible;

    public void connectAppService(ComponentName componentName) {
        this.connectedService = componentName;
    }

    public boolean isEligible() {
        return this.eligible;
    }

    public AdLoader createAdLoader(boolean flag) {
        return new AdLoader();
    }

    public void runOnBackground(Runnable task) {
        task.run();
    }
}
