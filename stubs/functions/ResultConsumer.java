package functions;

/** Stand-in for a Consumer-style callback of the library code (R8-renamed). */
public interface ResultConsumer {
    void accept(Object value);
}
