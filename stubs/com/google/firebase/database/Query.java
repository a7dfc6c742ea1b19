// Stand-in for a Firebase Realtime Database Query: ordering and filters are evaluated on the
// in-process tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final String path;
    private String orderBy;
    private String equalTo;
    private Double startAt;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query with(String orderBy, String equalTo, Double startAt) {
        Query query = new Query(db, path);
        query.orderBy = orderBy;
        query.equalTo = equalTo;
        query.startAt = startAt;
        return query;
    }

    public Query orderByChild(String child) {
        return with(child, equalTo, startAt);
    }

    public Query equalTo(String value) {
        return with(orderBy, value, startAt);
    }

    public Query startAt(double value) {
        return with(orderBy, equalTo, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, false);
    }

    public void addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    DataSnapshot snapshot() {
        Object node = db.read(path);
        String key = path.substring(path.lastIndexOf('/') + 1);
        // Without orderByChild, equalTo and startAt are dropped here; Firebase would filter by
        // priority.
        if (orderBy == null || !(node instanceof Map)) {
            return new DataSnapshot(key, node);
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object value = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderBy) : null;
            if ((equalTo == null || equalTo.equals(value))
                    && (startAt == null || Tree.compareValues(value, startAt) >= 0)) {
                children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        children.sort((x, y) -> Tree.compareValues(x.child(orderBy), y.child(orderBy)));
        return new DataSnapshot(key, node, children);
    }
}
