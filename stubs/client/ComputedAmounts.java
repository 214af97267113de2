package client;

/** Stand-in for Play-services ClientSettings, used only by CompatUtils' client-builder half. */
public class ComputedAmounts {
}
