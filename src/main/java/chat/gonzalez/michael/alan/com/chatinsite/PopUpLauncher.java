/*
 * PromotionDb callback that turns the loaded promotions into an array. It hands the array, with
 * the room code, to PopUpActivity and then finishes MainActivity.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;

import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.PromotionDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

class PopUpLauncher implements PromotionDb.Callbackdb {
    final MainActivity activity;
    final String sala;

    PopUpLauncher(MainActivity mainActivity, String s) {
        this.activity=mainActivity;
        this.sala=s;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void onResult(Object o) {
        List<Promo> promotions = (List<Promo>) o;
        Promo[] array;
        // A null or empty list becomes a zero-length array, so PopUpActivity always receives a
        // non-null Promo array under "url".
        if (promotions != null && promotions.size() >= 1) {
            array = new Promo[promotions.size()];
            array = promotions.toArray(array);
        } else {
            array = new Promo[0];
        }
        Intent intent = new Intent(activity, PopUpActivity.class);
        intent.putExtra("url", array);
        intent.putExtra("sala", sala);
        // NEW_TASK together with CLEAR_TASK clears the current task, so PopUpActivity becomes its
        // root and Back does not return to MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.dismissProgress();
        activity.startActivity(intent);
        activity.finish();
    }
}
