/*
 * Touch handler that opens PerfilActivity and logs an Answers custom event "MainActivity". It uses
 * the attribute btns_perfil=rlPerfil, a different attribute name from the btns key the click
 * navigators use.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class PerfilTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PerfilTouchListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.startActivity(new Intent(activity, PerfilActivity.class));

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("MainActivity");
        event.putCustomAttribute("btns_perfil", "rlPerfil");
        answers.logCustom(event);
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
