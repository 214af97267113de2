package app.model;

public final class Label2 {
    public String text;

    /**
     * The default text is an empty string, so it is never null after this constructor.
     */
    public Label2() {
        text = "";
    }

    // Leaves the text unset.
    public Label2(int variant) {}
}
