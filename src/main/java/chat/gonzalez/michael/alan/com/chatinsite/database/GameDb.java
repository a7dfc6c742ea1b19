/*
 * Reads and writes per-game scores kept under a room's juego node in Firebase. saveScore writes
 * one score at juego/gameId. attachListener points the shared static reference at that same node
 * and registers the single shared ScoreListener, which reports every change through the static
 * callback. Because the reference, callback and listener are static, attaching for a new room
 * first removes the listener from the previous node, and detachListener stops delivery altogether.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.ui.helper.AppUtils;

public class GameDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }

    /**
     * Last node the listener was attached to; null until attachListener reaches the assignment
     * below.
     */
    public static Query reference;
    public static Callbackdb callback;
    final static ValueEventListener listener = new ScoreListener();

    //---------------------------------- static

    public static void detachListener() {
        if(reference != null) {
            reference.removeEventListener(listener);
        }
    }

    /**
     * Returns true when the write was issued without throwing; Firebase completes it
     * asynchronously, so true does not confirm the score was stored.
     */
    public static boolean saveScore(String roomName, String gameId, Long score) {
        try {
            FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("salas")
                    .child(roomName)
                    .child("juego")
                    .child(gameId)
                    .setValue(score);

            return true;
        } catch (Exception ex) {
            AppUtils.logDisabled(String.valueOf(ex.getMessage()), "Juego", Log.ERROR);
            return false;
        }
    }

    public static void attachListener(Context context, Callbackdb callback, String roomName) {
        // Stored before attaching so the listener's first delivery already reaches this callback;
        // a null callback silences both results and loading updates.
        GameDb.callback = callback;
        try {
            if(GameDb.callback != null) {
                GameDb.callback.setLoading(true);
            }
            // The listener instance is shared, so leaving it on the old room's node would mix that
            // room's scores into this callback.
            if(reference != null) {
                reference.removeEventListener(listener);
            }

            reference = FirebaseDatabase.getInstance()
                        .getReference("rootchat/production")
                        .child("salas")
                        .child(roomName)
                        .child("juego");

            reference.addValueEventListener(listener);
        } catch (Exception ex) {
            // On failure no result is delivered, and loading ends as on a cancelled read.
            Log.d("BD", ex.getMessage());
            if(GameDb.callback != null) {
                GameDb.callback.setLoading(false);
            }
        }
    }
}
