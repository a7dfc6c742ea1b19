// Stand-in for an Answers event.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    final Map<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        // Unchecked here; Answers validates keys and values.
        attributes.put(key, value);
        return (T) this;
    }
}
