// Stand-in for an Answers event, under the obfuscated name its callers use.
package com.crashlytics.android.a;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class d_2<T extends d_2> {
    final Map<String, String> attributes = new LinkedHashMap<>();

    /** putCustomAttribute */
    @SuppressWarnings("unchecked")
    public T a(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }
}
