package manager;

/** Stand-in for Play-services' ApiKey (R8-renamed); only used as a map key. */
public class ApiKey {
}
