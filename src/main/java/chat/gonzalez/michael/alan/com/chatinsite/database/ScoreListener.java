/*
 * Converts each snapshot of a room's juego node into TimedKey pairs of game id and score, and
 * reports them to GameDb's callback. A cancelled read only ends loading.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.TimedKey;

import java.util.ArrayList;
import java.util.List;

final class ScoreListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<TimedKey> values = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot data: dataSnapshot.getChildren()) {
                // Each child must hold a whole number, which the database client returns as Long,
                // the type saveScore writes; the child's key becomes the game id.
                values.add( new TimedKey(data.getKey(), (Long) data.getValue()));
            }
        }
        GameDb.Callbackdb callback = GameDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        GameDb.Callbackdb callback = GameDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
