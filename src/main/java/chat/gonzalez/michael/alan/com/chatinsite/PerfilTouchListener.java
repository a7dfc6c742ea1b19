package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.d_2;
import com.crashlytics.android.a.t;

class PerfilTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PerfilTouchListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This runs on every touch event, not only a completed tap. Returning false leaves the
        // event unconsumed for other handlers.
        activity.startActivity(new Intent(activity, PerfilActivity.class));

        b_2 answers = b_2.v();
        d_2<t> event = new t("MainActivity");
        event.a("btns_perfil", "rlPerfil");
        answers.a((t) event);
        return false;
    }
}
