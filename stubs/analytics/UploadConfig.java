package analytics;

/** Stand-in for Play-services measurement's R8-renamed upload config. */
public class UploadConfig {
}
