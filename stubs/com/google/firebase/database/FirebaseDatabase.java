// Stand-in for the Firebase Realtime Database client. The database lives in this process: one
// JSON-like tree shared by the app, and listeners are told of every write on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>(Tree.KEY_ORDER);
    private final List<Object[]> listeners = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private long pushSequence;

    private FirebaseDatabase() {
    }

    /** The one database of the app. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the node at path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Tree.normalize(path));
    }

    synchronized Object read(String path) {
        return Tree.copy(Tree.get(root, path));
    }

    void write(String path, Object value) {
        synchronized (this) {
            Tree.put(root, path, Tree.plain(value));
        }
        // Every listener on a related path is told even when nothing there changed; Firebase fires
        // only when data changes.
        notifyListeners(path);
    }

    void update(String path, Map<?, ?> children) {
        synchronized (this) {
            for (Map.Entry<?, ?> e : children.entrySet()) {
                Tree.put(root, Tree.join(path, String.valueOf(e.getKey())), Tree.plain(e.getValue()));
            }
        }
        notifyListeners(path);
    }

    /** A child key that sorts after every key made before it, and is unique in this process. */
    synchronized String pushKey() {
        // Here the last twelve characters are a four-character counter and eight random ones,
        // where Firebase uses twelve random characters bumped by one within the same millisecond.
        long now = System.currentTimeMillis();
        pushSequence = now == lastPushTime ? pushSequence + 1 : 0;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        encode(key, now, 8);
        encode(key, pushSequence, 4);
        for (int i = 0; i < 8; i++) {
            key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        }
        return key.toString();
    }

    private static void encode(StringBuilder out, long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        out.append(chars);
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean keep) {
        Object[] registration = {query, listener};
        if (keep) {
            listeners.add(registration);
        }
        deliver(registration, keep);
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        listeners.removeIf(l -> l[1] == listener && ((Query) l[0]).path.equals(query.path));
    }

    private synchronized void notifyListeners(String path) {
        for (Object[] l : listeners) {
            if (Tree.related(((Query) l[0]).path, path)) {
                deliver(l, true);
            }
        }
    }

    /** Calls the listener on the main looper, unless it was removed before its turn came. */
    private void deliver(Object[] registration, boolean kept) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (kept && !listeners.contains(registration)) {
                    return;
                }
            }
            ((ValueEventListener) registration[1]).onDataChange(((Query) registration[0]).snapshot());
        });
    }
}
