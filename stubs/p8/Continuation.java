package p8;

/** Stand-in for Kotlin's R8-renamed Continuation. */
public interface Continuation {
}
