package app.popup;

/** Stand-in for AppCompatSpinner's R8-renamed DropdownPopup (a ListPopupWindow). */
public class DropDownPopup {
    public void setListSelectionHidden(boolean hidden) {
    }
}
