package com.rennorix.financeindia.ui;

/**
 * Holds no members and, being final, cannot be subclassed.
 */
public final class UiUtils {
}
