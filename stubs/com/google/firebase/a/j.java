// Stand-in for a Firebase Realtime Database Query, under the obfuscated name its callers use:
// ordering and filters are evaluated on the in-process tree of f_2.
package com.google.firebase.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class j {
    final f_2 db;
    final String path;
    private String orderBy;
    private String equalTo;
    private Double startAt;

    j(f_2 db, String path) {
        this.db = db;
        this.path = path;
    }

    private j with(String orderBy, String equalTo, Double startAt) {
        j query = new j(db, path);
        query.orderBy = orderBy;
        query.equalTo = equalTo;
        query.startAt = startAt;
        return query;
    }

    /** orderByChild */
    public j c(String child) {
        return with(child, equalTo, startAt);
    }

    /** equalTo */
    public j b(String value) {
        return with(orderBy, value, startAt);
    }

    /** startAt */
    public j a(double value) {
        return with(orderBy, equalTo, value);
    }

    /** addListenerForSingleValueEvent */
    public void a(m listener) {
        db.addListener(this, listener, false);
    }

    /** addValueEventListener */
    public void b(m listener) {
        db.addListener(this, listener, true);
    }

    /** removeEventListener */
    public void c(m listener) {
        db.removeListener(this, listener);
    }

    a_2 snapshot() {
        Object node = db.read(path);
        String key = path.substring(path.lastIndexOf('/') + 1);
        if (orderBy == null || !(node instanceof Map)) {
            return new a_2(key, node);
        }
        List<a_2> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object value = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderBy) : null;
            if ((equalTo == null || equalTo.equals(value))
                    && (startAt == null || Tree.compareValues(value, startAt) >= 0)) {
                children.add(new a_2(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        children.sort((x, y) -> Tree.compareValues(x.child(orderBy), y.child(orderBy)));
        return new a_2(key, node, children);
    }
}
