/*
 * Builds the list of promotions from PromotionDb's single read and reports it to PromotionDb's
 * callback; a cancelled read only ends loading.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

import java.util.ArrayList;
import java.util.List;

//====================================== listener
final class PromotionListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<Promo> values = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot data: dataSnapshot.getChildren()) {
                Promo current = data.getValue(Promo.class);

                // The query's startAt is inclusive while this test is strict. With threshold 10, a
                // promo at 10 clicks is returned by the query but dropped here, and one at 11 is
                // kept.
                if (current.getClicks() > PromotionDb.threshold) {
                    values.add(current);
                }
            }
        }
        // The callback gets an empty list when the node has no children or none pass the test.
        PromotionDb.Callbackdb callback = PromotionDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        PromotionDb.Callbackdb callback = PromotionDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
