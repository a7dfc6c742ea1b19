package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.content.Context;
import android.util.Log;

import com.google.firebase.a.f_2;
import com.google.firebase.a.j;
import com.google.firebase.a.m;

import app.ui.helper.AppUtils;

/**
 * One game-score subscription per process: reference, callback and listener are static, so each
 * attachListener call replaces the previous room's subscription.
 */
public class GameDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }

    public static j reference;
    public static Callbackdb callback;
    final static m listener = new ScoreListener();

    //---------------------------------- static

    public static void detachListener() {
        if(reference != null) {
            reference.c(listener);
        }
    }

    /**
     * Writes the score under rootchat/production/salas/<roomName>/juego/<gameId>. Returns false on
     * any exception thrown here.
     */
    public static boolean saveScore(String roomName, String gameId, Long score) {
        try {
            f_2.a()
                    .a("rootchat/production")
                    .e("salas")
                    .e(roomName)
                    .e("juego")
                    .e(gameId)
                    .a(score);

            return true;
        } catch (Exception ex) {
            AppUtils.logDisabled(String.valueOf(ex.getMessage()), "Juego", Log.ERROR);
            return false;
        }
    }

    /**
     * The callback is stored first because ScoreListener reads GameDb.callback on every event.
     * Only the latest reference is kept, so detachListener can reach only the last room attached.
     */
    public static void attachListener(Context context, Callbackdb callback, String roomName) {
        GameDb.callback = callback;
        try {
            if(GameDb.callback != null) {
                GameDb.callback.setLoading(true);
            }
            // The old reference gets c(listener) before it is overwritten, because it cannot be
            // reached afterwards.
            if(reference != null) {
                reference.c(listener);
            }

            reference = f_2.a()
                        .a("rootchat/production")
                        .e("salas")
                        .e(roomName)
                        .e("juego");

            reference.b(listener);
        } catch (Exception ex) {
            // On failure no result is delivered, and loading ends as on a cancelled read.
            Log.d("BD", ex.getMessage());
            if(GameDb.callback != null) {
                GameDb.callback.setLoading(false);
            }
        }
    }
}
