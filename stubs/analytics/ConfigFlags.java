package analytics;

/** Stand-in for Play-services measurement's R8-renamed table of config flags. */
public final class ConfigFlags {
    public static final Flag sgtmFlag = new Flag("sgtm_upload", Boolean.FALSE);
    public static final Flag defaultBatchLatency = new Flag("default_batch_latency", 0L);
    public static final Flag triggerUrisMaxAge = new Flag("trigger_uris_max_age", 0L);
    public static final Flag batchLatencyFlag = new Flag("batch_latency", 0L);

    private ConfigFlags() {
    }
}
