package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps every child to a Message and passes the whole list, possibly empty, to MessageDb.callback.
 */
final class MessageListener implements m {
    @Override
    public void a(a_2 dataSnapshot) {
        List<Message> values = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (a_2 data: dataSnapshot.a()) {
                values.add(data.a(Message.class));
            }
        }
        // Copied to a local so the null check and the call see the same object.
        MessageDb.Callbackdb callback = MessageDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void a(b_2 databaseError) {
        // Errors reach the callback only as setLoading(false).
        MessageDb.Callbackdb callback = MessageDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
