/*
 * Holds tab names and their int values as two parallel arrays, stored as passed without copying.
 */
package app.adapters;

import tabs.BaseTabs;

public final class TabContent extends BaseTabs {
    public final String[] names; public final int[] values;
    public TabContent(String[] names, int[] values) { this.names = names; this.values = values; }
}
