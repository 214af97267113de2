package runtime;

import androidx.fragment.app.v_2;

import inject.ContextProvider;

/** Stand-in for Google datatransport's R8-renamed runtime component: its providers. */
public class RuntimeComponent {
    public ContextProvider executorProvider;
    public v_2 contextProvider;
    public ContextProvider registryProvider;
    // The merged handler stores a MultiRoleHolder here; typed so once MultiRoleHolder compiles.
    public Object schemaProvider;
    public ContextProvider storeProvider;
    public ContextProvider runtimeProvider;
}
