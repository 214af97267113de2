package app.popup;

/** Stand-in for AppCompatSpinner's R8-renamed holder of its DropdownPopup. */
public class PopupHost {
    public DropDownPopup popup;
}
