/*
 * Loads and writes the rooms kept under salas, mapped to Store objects. attachListener stores the
 * callback, moves the shared reference to salas and registers ZoneListener for one read, so
 * results arrive once per call. saveZone writes one store beneath its own key and leaves other
 * rooms untouched. The reference and callback are static, so a second attachListener call replaces
 * the first call's callback.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

import java.util.HashMap;
import java.util.Map;

public class ZoneDb {
    public interface Callbackdb {
        public void setLoading(boolean val);
        public void onResult(Object result);
    }
    public static Query reference;
    public static Callbackdb callback;
    final static ValueEventListener listener = new ZoneListener();

    //----------------------------------static
    public static void detachListener() {
        if(reference != null) {
            reference.removeEventListener(listener);
        }
    }

    public static void attachListener(Callbackdb callback) {
        ZoneDb.callback = callback;

        try {

            // Checks the parameter, which is the same object just stored in the field.
            if(callback != null) {
                ZoneDb.callback.setLoading(true);
            }
            if(reference != null) {
                reference.removeEventListener(listener);
            }

            reference = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("salas");
            // Single read: later changes under salas are not delivered unless this is called
            // again.
            reference.addListenerForSingleValueEvent(listener);
        } catch (Exception ex) {
            Log.d("BD", ex.getMessage());
        }
    }

    public static boolean saveZone(Store store) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance()
                    .getReference("rootchat/production")
                    .child("salas");


            // A keyless store returns false without writing, because the key is the child name
            // under salas.
            if(store.getKey() != null)
            {
                String key = store.getKey();
                Map<String, Object> values = store.toMap();
                Map<String, Object> mapper = new HashMap<>();
                mapper.put(key, values);
                // updateChildren replaces only the entry at this key with the toMap values;
                // sibling rooms stay as they are.
                ref.updateChildren(mapper);
                return true;
            }
            return false;
        } catch (Exception ex) {
            // The nested try catches a failure while logging, such as a null message from
            // getMessage; either way the method returns false.
            try {
                AppUtils.logDisabled(ex.getMessage().toString(), "db>Promotions", Log.ERROR);
                return false;
            } catch (Exception ex2) {
                AppUtils.logDisabled(ex2.getMessage().toString(), "db>Promotions", Log.ERROR);
                return false;
            }
        }
    }



}
