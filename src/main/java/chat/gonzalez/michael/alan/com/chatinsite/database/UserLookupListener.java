package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import java.util.Iterator;

//====================================== Users listener
final class UserLookupListener implements m {

    /**
     * Each lookup gets its own callback, unlike the other listeners, which read a static field. It
     * is called without a null check, so it must not be null.
     */
    final UserDb.Callbackdb callback;
    UserLookupListener(UserDb.Callbackdb callback) {
        this.callback = callback;
    }

    @Override
    public void a(a_2 dataSnapshot) {
        UserProfile result = null;
        if (dataSnapshot != null && dataSnapshot.e()) {
            // only the first match is used
            Iterator<a_2> iterator = dataSnapshot.a().iterator();
            if (iterator.hasNext()) {
                result = iterator.next().a(UserProfile.class);
            }
        }
        // Receives null when the snapshot is null or has no child, and also on error.
        callback.onResult(result);
    }

    @Override
    public void a(b_2 databaseError) {
        // Errors are reported as a null result, not through setLoading.
        callback.onResult(null);
    }
}
