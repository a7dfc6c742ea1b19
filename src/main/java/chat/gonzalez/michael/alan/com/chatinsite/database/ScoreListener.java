package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.TimedKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every child of the snapshot into a TimedKey and passes the list, possibly empty, to
 * whatever GameDb.callback holds when the event arrives.
 */
final class ScoreListener implements m {
    @Override
    public void a(a_2 dataSnapshot) {
        List<TimedKey> values = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (a_2 data: dataSnapshot.a()) {
                // The cast throws ClassCastException unless d() yields a Long or null.
                values.add( new TimedKey(data.b(), (Long) data.d()));
            }
        }
        // Copied to a local so the null check and the call use the same object even if the static
        // field is reassigned in between.
        GameDb.Callbackdb callback = GameDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void a(b_2 databaseError) {
        GameDb.Callbackdb callback = GameDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
