/*
 * Manages user profiles under usuarios. It writes a profile, records which room a user is in,
 * looks up a user by uid, and streams the users of one room. The streaming path shares static
 * state with RoomUsersListener: attachListener stores the callback and the id to exclude, then
 * moves the shared reference to a query of users whose salaname equals the room. setUserRoom
 * writes that salaname field, so a user who changes room moves from one room's updates to the
 * other's. findUserByName uses its own listener and callback and leaves this shared state alone.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

public class UserDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }
    /**
     * Read by RoomUsersListener to exclude one uid; attachListener fills it with listenerId.
     */
    static String roomName;
    public static Query reference;
    public static Callbackdb callback;

    final static ValueEventListener listener = new RoomUsersListener();

    //------------------------------------------ static

    public static void detachListener() {
        if(reference != null) {
            reference.removeEventListener(listener);
        }
    }

    /**
     * True only means the write was issued without throwing; it completes asynchronously.
     */
    public static boolean setUserRoom(String currentUserId, String roomName) {
        try {
            FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("usuarios")
                    .child(currentUserId)
                    .child("salaname")
                    .setValue(roomName);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The profile is stored under the key returned by getPhotoUrl, so setUserRoom must be given
     * that same key for salaname to land on this profile.
     */
    public static boolean saveUser(UserProfile userProfile)
    {
        try {
            FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("usuarios")
                    .child(userProfile.getPhotoUrl())
                    .setValue(userProfile);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Matches username against each profile's uid field in one read. The given callback, not the
     * static one, gets the first match, or null when none matches or the read is cancelled.
     */
    public static void findUserByName(String username, Callbackdb callback) {

        try {
            FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("usuarios")
                    .orderByChild("uid")
                    .equalTo(username)
                    .addListenerForSingleValueEvent(new UserLookupListener(callback));


        } catch (Exception ex) {
            AppUtils.logDisabled(String.valueOf(ex.getMessage()), "Usuario", Log.ERROR);
        }
    }

    public static void attachListener(Callbackdb callback, String roomName, String listenerId) {
        UserDb.callback = callback;
        // Must be set before the listener is added, because RoomUsersListener reads it on the
        // first delivery.
        UserDb.roomName = listenerId;
        try {

            if(UserDb.callback != null) {
                UserDb.callback.setLoading(true);
            }
            // Removing the shared listener first keeps it on at most one room query.
            if(reference != null) {
                reference.removeEventListener(listener);
            }

            reference = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("usuarios")
                    .orderByChild("salaname")
                    .equalTo(roomName);

            reference.addValueEventListener(listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }
}
