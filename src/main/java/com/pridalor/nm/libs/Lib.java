/*
 * Static helpers: getString returns its argument unchanged, and the locale getters read the JVM
 * default Locale afresh on every call.
 */
package com.pridalor.nm.libs;

import java.util.Locale;

public class Lib {
    public static String getString(String str) {
        return str;
    }

    public static String getLanguage() {
        // Gives an empty string, not null, when the default locale has no language.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
