// Stand-in for the Firebase Realtime Database ValueEventListener, under the obfuscated name its
// callers use.
package com.google.firebase.a;

public interface m {
    /** onDataChange */
    void a(a_2 snapshot);

    /** onCancelled */
    void a(b_2 error);
}
