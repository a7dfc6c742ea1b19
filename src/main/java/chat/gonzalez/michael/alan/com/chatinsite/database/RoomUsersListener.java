package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the room's users except the one whose uid equals UserDb.roomName.
 */
final class RoomUsersListener implements m {
    @Override
    public void a(a_2 dataSnapshot) {
        List<UserProfile> values = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (a_2 data : dataSnapshot.a()) {
                UserProfile tmp = data.a(UserProfile.class);
                // UserDb.roomName holds the listenerId given to attachListener. With listenerId
                // "u1", the profile whose uid is "u1" is left out, as are profiles with a null
                // uid.
                if(tmp.getUid() != null && !tmp.getUid().equals(UserDb.roomName)) {
                    values.add(tmp);
                }
            }
        }
        UserDb.Callbackdb callback = UserDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void a(b_2 databaseError) {
        // Errors only clear the loading state.
        UserDb.Callbackdb callback = UserDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
