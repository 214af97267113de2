package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary interface StaticsBoundaryInterface (ships only in the webkit AAR). */
public interface StaticsBoundaryInterface {
}
