package analytics;

/** Stand-in for Play-services measurement's R8-renamed config reader. */
public class AppConfig extends Component {
    public String source;
    public UploadConfig config;
    public boolean collectionDisabled;

    public boolean isCollectionDisabled() {
        return this.collectionDisabled;
    }

    public boolean isFlagEnabled(String packageName, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLongFlag(String packageName, Flag flag) {
        return ((Long) flag.get(null)).longValue();
    }
}
