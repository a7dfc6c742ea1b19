/*
 * Turns each snapshot of a room's mensajes node into a list of Message objects and hands it to
 * whatever callback MessageDb currently holds. A cancelled read only ends loading.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

import java.util.ArrayList;
import java.util.List;

final class MessageListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<Message> values = new ArrayList<>();
        // A missing node yields an empty list, so the callback still receives a result.
        if (dataSnapshot.exists()) {
            for (DataSnapshot data: dataSnapshot.getChildren()) {
                values.add(data.getValue(Message.class));
            }
        }
        // Read once into a local so the null check and the call use the same callback even if
        // attachListener replaces it meanwhile.
        MessageDb.Callbackdb callback = MessageDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        MessageDb.Callbackdb callback = MessageDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
