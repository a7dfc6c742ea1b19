// Stand-in for the Firebase Realtime Database DatabaseError. The in-process database has no
// server to refuse a read, so none is made.
package com.google.firebase.database;

public final class DatabaseError {
    /**
     * Lacks getMessage and getCode.
     */
    private DatabaseError() {
    }
}
