package com.rennorix.financeindia;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's cache-folder root in a static map, while every Robolectric
 * test has its own cache folder: a root found by one test would reject the next test's report
 * files. Tests that write reports forget the roots first, as a fresh process on a device would.
 */
public final class FileProviderRoots {

    public static void forget() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
