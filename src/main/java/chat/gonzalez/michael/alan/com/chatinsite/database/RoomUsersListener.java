/*
 * Receives every update of the users whose salaname equals the room given to
 * UserDb.attachListener, and reports them to UserDb's callback as a list of profiles. Profiles
 * with no uid are left out, as is the profile whose uid equals the stored UserDb.roomName.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

final class RoomUsersListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<UserProfile> values = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot data : dataSnapshot.getChildren()) {
                UserProfile tmp = data.getValue(UserProfile.class);
                // UserDb.roomName holds the listenerId argument of attachListener, not the room.
                // With listenerId "u1" and users u1 and u2 in the room, only u2 is reported.
                if(tmp.getUid() != null && !tmp.getUid().equals(UserDb.roomName)) {
                    values.add(tmp);
                }
            }
        }
        // Read once into a local so the check and the call see the same callback.
        UserDb.Callbackdb callback = UserDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        UserDb.Callbackdb callback = UserDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
