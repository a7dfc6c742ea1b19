/*
 * Stores chat messages under a room's mensajes node and streams the whole message list back.
 * saveMessage appends each message beneath a fresh push key. attachListener moves the shared
 * static reference to the room's mensajes node with the shared MessageListener, which passes every
 * snapshot as a list to the static callback. Only one room is listened to at a time, because
 * attaching removes the listener from the previous reference; detachListener ends updates.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

import java.util.HashMap;
import java.util.Map;

public class MessageDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }

    public static Query reference;
    public static Callbackdb callback;
    final static ValueEventListener listener = new MessageListener();
    //---------------------------------- static
    public static void detachListener() {
        if(reference != null) {
            reference.removeEventListener(listener);
        }
    }
    //registra el mensaje en el nodo de mensajes
    public static boolean saveMessage(String roomName, Message message) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("salas")
                    .child(roomName)
                    .child("mensajes");

            // The key from ref.push().getKey() becomes the only entry of mapper. The message map is
            // therefore written beneath that key, not directly on mensajes.
            String key = ref.push().getKey();

            Map<String, Object> values = message.toMap();
            Map<String, Object> mapper = new HashMap<>();
            mapper.put(key, values);

            // updateChildren sets only the listed child, so messages already under mensajes are
            // kept; push keys sort in creation order, so the listener sees messages in the order
            // they were sent.
            ref.updateChildren(mapper);

            // True only means the write was issued without throwing; it completes asynchronously.
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    public static void attachListener(Context context, Callbackdb callback, String roomName) {
        // Set before attaching so the first snapshot already goes to this callback.
        MessageDb.callback = callback;

        try {

            if(MessageDb.callback!= null) {
                MessageDb.callback.setLoading(true);
            }

            // Without this, the shared listener would keep receiving the previous room's messages
            // alongside the new one's.
            if(reference != null) {
                reference.removeEventListener(listener);
            }

            reference = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("salas")
                    .child(roomName)
                    .child("mensajes");

            reference.addValueEventListener(listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }
}
