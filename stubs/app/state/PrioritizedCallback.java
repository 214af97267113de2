package app.state;

/** Stand-in for an R8-renamed Kotlin-coroutines internal state with a priority. */
public class PrioritizedCallback {
    public int priority;
}
