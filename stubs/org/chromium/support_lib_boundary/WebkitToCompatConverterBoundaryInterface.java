package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary interface WebkitToCompatConverterBoundaryInterface (ships only in the webkit AAR). */
public interface WebkitToCompatConverterBoundaryInterface {
}
