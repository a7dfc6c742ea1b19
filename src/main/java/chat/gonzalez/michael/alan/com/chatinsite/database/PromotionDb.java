/*
 * Fetches, in one read, the entries of a promotion whose clicks value reaches a threshold.
 * startPromotion stores the callback and threshold in static fields, then points the shared
 * reference at promociones/promoTitle ordered by clicks and starting at the threshold. It
 * registers PromotionListener for that single read. The listener filters again using the stored
 * threshold and reports through the stored callback.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class PromotionDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }

    public static Query reference;
    public static Callbackdb callback;
    public static Long threshold;
    final static ValueEventListener listener = new PromotionListener();

    //------------------------------------ static
    public static void startPromotion(Callbackdb callback, String promoTitle, Long threshold) {

        PromotionDb.callback = callback;
        // Must be set before the read is registered, because PromotionListener reads it when data
        // arrives; a null threshold makes longValue below throw, which the catch logs.
        PromotionDb.threshold = threshold;

        try {
            if(PromotionDb.callback != null) {
                PromotionDb.callback.setLoading(true);
            }
            if(reference != null) {
                reference.removeEventListener(PromotionDb.listener);
            }
            reference = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("promociones")
                    .child(promoTitle)
                    .orderByChild("clicks")
                    .startAt(threshold.longValue());

            // Single read: results arrive once, so later click changes need another call.
            reference.addListenerForSingleValueEvent(PromotionDb.listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }
}
