package v8;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (Kotlin's Function1). */
public interface l_2 {
    Object h(Object value);
}
