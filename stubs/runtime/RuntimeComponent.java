package runtime;

import app.listeners.TargetHandler;

import inject.ContextProvider;

/** Stand-in for Google datatransport's R8-renamed runtime component: its providers. */
public class RuntimeComponent {
    public ContextProvider executorProvider;
    public TargetHandler contextProvider;
    public ContextProvider registryProvider;
    // The merged handler stores a MultiRoleHolder here (read back with a cast: a stand-in may not name an app class that can be out of the build).
    public Object schemaProvider;
    public ContextProvider storeProvider;
    public ContextProvider runtimeProvider;
}
