package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.util.Log;

import com.google.firebase.a.f_2;
import com.google.firebase.a.j;
import com.google.firebase.a.m;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

/**
 * Static holder for user writes, a one-off name lookup, and one room-users subscription per
 * process.
 */
public class UserDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }
    /**
     * Holds the listenerId, not a room name. RoomUsersListener drops the profile with this uid.
     */
    static String roomName;
    public static j reference;
    public static Callbackdb callback;

    final static m listener = new RoomUsersListener();

    //------------------------------------------ static

    public static void detachListener() {
        if(reference != null) {
            reference.c(listener);
        }
    }

    /**
     * Writes roomName under usuarios/<currentUserId>/salaname. This is the same child name
     * attachListener passes to c(). Returns false on any exception.
     */
    public static boolean setUserRoom(String currentUserId, String roomName) {
        try {
            f_2.a()
                    .a("rootchat/production")
                    .e("usuarios")
                    .e(currentUserId)
                    .e("salaname")
                    .a((Object) roomName);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean saveUser(UserProfile userProfile)
    {
        // The child key under usuarios is userProfile.getPhotoUrl(). Any exception gives false.
        try {
            f_2.a()
                    .a("rootchat/production")
                    .e("usuarios")
                    .e(userProfile.getPhotoUrl())
                    .a(userProfile);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * A new UserLookupListener per call sends the result to this callback, not UserDb.callback. No
     * reference is kept, so detachListener has no effect on it. On an exception the callback is
     * never called.
     */
    public static void findUserByName(String username, Callbackdb callback) {

        try {
            f_2.a()
                    .a("rootchat/production")
                    .e("usuarios")
                    .c("uid")
                    .b(username)
                    .a(new UserLookupListener(callback));


        } catch (Exception ex) {
            AppUtils.logDisabled(String.valueOf(ex.getMessage()), "Usuario", Log.ERROR);
        }
    }

    public static void attachListener(Callbackdb callback, String roomName, String listenerId) {
        // The callback and listenerId are stored before registering because RoomUsersListener
        // reads both statics.
        UserDb.callback = callback;
        UserDb.roomName = listenerId;
        try {

            if(UserDb.callback != null) {
                UserDb.callback.setLoading(true);
            }
            // The previous query reference is handed the shared listener through c before being
            // replaced.
            if(reference != null) {
                reference.c(listener);
            }

            reference = f_2.a()
                    .a("rootchat/production")
                    .e("usuarios")
                    .c("salaname")
                    .b(roomName);

            reference.b(listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }
}
