package runtime;

import androidx.fragment.app.v_2;

import app.listeners.MultiRoleHolder;
import inject.ContextProvider;

/** Stand-in for Google datatransport's R8-renamed runtime component: its providers. */
public class RuntimeComponent {
    public ContextProvider executorProvider;
    public v_2 contextProvider;
    public ContextProvider registryProvider;
    public MultiRoleHolder schemaProvider;
    public ContextProvider storeProvider;
    public ContextProvider runtimeProvider;
}
