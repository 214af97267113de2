package callbacks;

/** Stand-in for an R8-renamed library marker interface the merged handler declares. */
public interface ProviderResult {
}
