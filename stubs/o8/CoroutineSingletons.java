package o8;

/** Stand-in for Kotlin's R8-renamed CoroutineSingletons. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
