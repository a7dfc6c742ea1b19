// Stand-in for the Firebase Realtime Database DatabaseError, under the obfuscated name its
// callers use. The in-process database has no server to refuse a read, so none is made.
package com.google.firebase.a;

public final class b_2 {
    private b_2() {
    }
}
