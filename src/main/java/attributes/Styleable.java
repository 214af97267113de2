/*
 * Holds five constant arrays of numeric ids. final fixes only the array references, so any caller
 * can still change their elements, and 16843173 appears in both colorAttrs and sizeAttrs.
 */
package attributes;

public abstract class Styleable {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968632, 2130969289};
    public static final int[] spacingAttrs = {2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969166, 2130969175, 2130969176, 2130969177, 2130969994};
    public static final int[] layoutAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] sizeAttrs = {16843173, 16844052};
}
