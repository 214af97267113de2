package l5;

/** Stand-in for Play-services' R8-renamed Task, passed to completion listeners. */
public class CompletionEvent {
}
