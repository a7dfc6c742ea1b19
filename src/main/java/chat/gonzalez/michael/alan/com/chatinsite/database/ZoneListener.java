/*
 * Converts the single read of salas into a list of Store objects, one per room child, and hands it
 * to ZoneDb's callback. A cancelled read only ends loading. ZoneTable.saveZones accepts a list of
 * this type.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

import java.util.ArrayList;
import java.util.List;

final class ZoneListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<Store> values = new ArrayList<>();
        if (dataSnapshot.exists()) {
            // Every child is converted as a Store, so each room entry must match that model's
            // fields.
            for (DataSnapshot data : dataSnapshot.getChildren()) {
                values.add(data.getValue(Store.class));
            }
        }
        ZoneDb.Callbackdb callback = ZoneDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        ZoneDb.Callbackdb callback = ZoneDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
