package analytics;

/** Stand-in for Play-services measurement's R8-renamed settings of the measurement service. */
public class AppSettings extends Component {
    public long serviceVersion;
    public int eligibility;
    public String sgtmPackage;

    public long getServiceVersion() {
        return this.serviceVersion;
    }

    public int getEligibility() {
        return this.eligibility;
    }

    public boolean isSgtmPackage(String packageName, String source) {
        return packageName != null && packageName.equals(this.sgtmPackage);
    }
}
