// Stand-in for a Firebase Realtime Database DataSnapshot, under the obfuscated name its callers
// use: a copy of one node of the in-process tree.
package com.google.firebase.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {
    private final String key;
    private final Object value;
    private final List<a_2> children;

    a_2(String key, Object value) {
        this(key, value, null);
    }

    a_2(String key, Object value, List<a_2> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    Object child(String name) {
        return value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
    }

    /** exists */
    public boolean e() {
        return children != null ? !children.isEmpty() : value != null;
    }

    /** getChildren, in query order (by key when the query sets none). */
    public Iterable<a_2> a() {
        if (children != null) {
            return children;
        }
        List<a_2> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                list.add(new a_2(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        return list;
    }

    /** getValue(Class): the node read into a bean by its field names; unknown keys are skipped. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type) {
        return (T) Tree.toType(value, type);
    }

    /** getKey */
    public String b() {
        return key;
    }

    /** getValue: text, Long, Double, Boolean or a map of these. */
    public Object d() {
        return value;
    }
}
