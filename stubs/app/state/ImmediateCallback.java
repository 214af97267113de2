package app.state;

/** Stand-in for an R8-renamed Kotlin-coroutines internal state kind. */
public class ImmediateCallback extends PrioritizedCallback {
}
