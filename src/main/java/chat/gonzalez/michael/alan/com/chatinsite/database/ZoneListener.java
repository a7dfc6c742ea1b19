package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps every child to a Store and hands the list, possibly empty, to ZoneDb.callback.
 */
final class ZoneListener implements m {
    @Override
    public void a(a_2 dataSnapshot) {
        List<Store> values = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (a_2 data : dataSnapshot.a()) {
                values.add(data.a(Store.class));
            }
        }
        // Copied to a local so the check and the call see one object.
        ZoneDb.Callbackdb callback = ZoneDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void a(b_2 databaseError) {
        ZoneDb.Callbackdb callback = ZoneDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
