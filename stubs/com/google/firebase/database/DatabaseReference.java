// Stand-in for a Firebase Realtime Database DatabaseReference: reads and writes the in-process
// tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    /** The name may hold several levels separated by "/". */
    public DatabaseReference child(String child) {
        // Unlike Firebase, the name is not checked for the characters . # $ [ ].
        return new DatabaseReference(db, Tree.join(path, child));
    }

    /** A new child under a fresh, time-ordered key. */
    public DatabaseReference push() {
        return child(db.pushKey());
    }

    public String getKey() {
        // At the root this gives an empty string, where Firebase returns null.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces what is here; null removes it. */
    public void setValue(Object value) {
        db.write(path, value);
    }

    /** Writes each entry under its key and leaves the other children. */
    public void updateChildren(Map<String, Object> children) {
        db.update(path, children);
    }
}
