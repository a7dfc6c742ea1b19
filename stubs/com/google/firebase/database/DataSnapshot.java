// Stand-in for a Firebase Realtime Database DataSnapshot: a copy of one node of the in-process
// tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value) {
        this(key, value, null);
    }

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    Object child(String name) {
        return value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
    }

    public boolean exists() {
        return children != null ? !children.isEmpty() : value != null;
    }

    /** The children in query order (by key when the query sets none). */
    public Iterable<DataSnapshot> getChildren() {
        if (children != null) {
            return children;
        }
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                list.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        return list;
    }

    /** The node read into a bean by its field names; unknown keys are skipped. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        // Unknown keys pass without the warning Firebase logs for classes lacking
        // IgnoreExtraProperties.
        return (T) Tree.toType(value, type);
    }

    public String getKey() {
        return key;
    }

    /** Text, Long, Double, Boolean or a map of these. */
    public Object getValue() {
        // Keys 0, 1, 2 still come back as a map here, where Firebase gives a List.
        return value;
    }
}
