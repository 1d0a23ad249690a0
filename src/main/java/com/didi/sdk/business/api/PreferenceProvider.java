/*
 * Contract for named preference stores holding only booleans, each read falling back to the given
 * default.
 */
package com.didi.sdk.business.api;

/** Named key-value preferences that outlive the process. */
public interface PreferenceProvider {

    Preferences getPreferences(String name);

    interface Preferences {
        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);
    }
}
