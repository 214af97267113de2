package common;

/** Stand-in for Play-services' IAccountAccessor (R8-renamed); only its type is used. */
public interface ServiceAccessor {
}
