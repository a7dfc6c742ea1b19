/*
 * Touch handler that launches AvisoRetoActivity for a result, using request code 2344 and a
 * boolean "unabled" extra set to true.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class AvisoTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    AvisoTouchListener(MainActivity mainActivity) {

        activity=mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intent intent = new Intent(activity, AvisoRetoActivity.class);
        intent.putExtra("unabled",true);
        activity.startActivityForResult(intent, 2344);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
