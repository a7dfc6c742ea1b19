// Stand-in for a Firebase Realtime Database DatabaseReference, under the obfuscated name its
// callers use: reads and writes the in-process tree of f_2.
package com.google.firebase.a;

import java.util.Map;

public class d_2 extends j {
    d_2(f_2 db, String path) {
        super(db, path);
    }

    /** child; the name may hold several levels separated by "/". */
    public d_2 e(String child) {
        return new d_2(db, Tree.join(path, child));
    }

    /** push: a new child under a fresh, time-ordered key. */
    public d_2 e() {
        return e(db.pushKey());
    }

    /** getKey */
    public String c() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** setValue: replaces what is here; null removes it. */
    public void a(Object value) {
        db.write(path, value);
    }

    /** updateChildren: writes each entry under its key and leaves the other children. */
    public void a(Map<String, Object> children) {
        db.update(path, children);
    }
}
