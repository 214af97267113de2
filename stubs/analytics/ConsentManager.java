package analytics;

/** Stand-in for Play-services measurement's R8-renamed consent store. */
public class ConsentManager extends Component {
    public final ConsentState consentState = new ConsentState();

    /** One stored consent flag. */
    public static class ConsentState {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
