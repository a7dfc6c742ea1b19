package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.content.Context;
import android.util.Log;

import com.google.firebase.a.d_2;
import com.google.firebase.a.f_2;
import com.google.firebase.a.j;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Same static single-subscription pattern as GameDb, for
 * rootchat/production/salas/<roomName>/mensajes. Attaching a new room replaces the tracked
 * reference.
 */
public class MessageDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }

    public static j reference;
    public static Callbackdb callback;
    final static m listener = new MessageListener();
    //---------------------------------- static
    public static void detachListener() {
        if(reference != null) {
            reference.c(listener);
        }
    }
    //registra el mensaje en el nodo de mensajes
    public static boolean saveMessage(String roomName, Message message) {
        // Returns true once every call completes without throwing. Any exception gives false, and
        // nothing is logged.
        try {
            d_2 ref = f_2.a()
                    .a("rootchat/production")
                    .e("salas")
                    .e(roomName)
                    .e("mensajes");

            // The key from ref.e().c() becomes the only entry of mapper. The message map is
            // therefore written beneath that key, not directly on mensajes.
            String key = ref.e().c();

            Map<String, Object> values = message.toMap();
            Map<String, Object> mapper = new HashMap<>();
            mapper.put(key, values);

            ref.a(mapper);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    public static void attachListener(Context context, Callbackdb callback, String roomName) {
        // Stored before registering because MessageListener reads MessageDb.callback.
        MessageDb.callback = callback;

        try {

            if(MessageDb.callback!= null) {
                MessageDb.callback.setLoading(true);
            }

            // The previous reference is handed the shared listener through c before being
            // replaced.
            if(reference != null) {
                reference.c(listener);
            }

            reference = f_2.a()
                    .a("rootchat/production")
                    .e("salas")
                    .e(roomName)
                    .e("mensajes");

            reference.b(listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }
}
