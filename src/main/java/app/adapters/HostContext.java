package app.adapters;

/**
 * Click handler of a menu list: gets the adapter position of the row that was clicked.
 */
public interface HostContext {
    void onOptionSelected(int position);
}
