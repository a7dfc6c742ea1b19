package chat.gonzalez.michael.alan.com.chatinsite.database;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.m;

import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

import java.util.ArrayList;
import java.util.List;

//====================================== listener
final class PromotionListener implements m {
    /**
     * PromotionDb.threshold is read on each event, not captured when the listener was registered.
     */
    @Override
    public void a(a_2 dataSnapshot) {
        List<Promo> values = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (a_2 data: dataSnapshot.a()) {
                Promo current = data.a(Promo.class);

                // Strictly greater: with threshold 10, a promo with 11 clicks is kept and one with
                // 10 is dropped.
                if (current.getClicks() > PromotionDb.threshold) {
                    values.add(current);
                }
            }
        }
        // The list goes out even when empty, so the callback cannot tell "no promos" from "none
        // above threshold".
        PromotionDb.Callbackdb callback = PromotionDb.callback;
        if (callback != null) {
            callback.onResult(values);
        }
    }

    @Override
    public void a(b_2 databaseError) {
        PromotionDb.Callbackdb callback = PromotionDb.callback;
        if (callback != null) {
            callback.setLoading(false);
        }
    }
}
