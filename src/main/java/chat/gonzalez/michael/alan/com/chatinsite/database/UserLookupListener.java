/*
 * Answers a one-off user lookup by delivering the first matching profile to the callback given at
 * construction. It delivers null when nothing matches or the read is cancelled. Each lookup holds
 * its own callback, so concurrent lookups each reach their own caller.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import java.util.Iterator;

//====================================== Users listener
final class UserLookupListener implements ValueEventListener {

    /**
     * Used without a null check, so it must not be null.
     */
    final UserDb.Callbackdb callback;
    UserLookupListener(UserDb.Callbackdb callback) {
        this.callback = callback;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        UserProfile result = null;
        if (dataSnapshot != null && dataSnapshot.exists()) {
            // only the first match is used
            Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
            // Only the first match is kept; an empty result leaves null.
            if (iterator.hasNext()) {
                result = iterator.next().getValue(UserProfile.class);
            }
        }
        callback.onResult(result);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read reports null, the same as no match, and setLoading is never called
        // here.
        callback.onResult(null);
    }
}
