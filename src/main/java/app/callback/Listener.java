/*
 * Abstract callback whose subclasses must handle two inputs: a name string and a UiEventHandler
 * event.
 */
package app.callback;

import app.listeners2.UiEventHandler;

public abstract class Listener {
    public abstract void handleName(String name);
    public abstract void handleEvent(UiEventHandler event);
}
