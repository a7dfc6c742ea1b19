/*
 * On any touch, opens an email composer with a preset subject and body addressed to a fixed
 * contact. It returns false so the view still receives the touch.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.MotionEvent;
import android.view.View;

import app.ui.helper.AppUtils;

class EmailListener implements View.OnTouchListener {
    final MainActivity activity;

    EmailListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.sendEmail(this.activity, "text/plain", "Oferta Aquí", "[escribe aqui tu mensaje]", "contacto@correo.example");
        return false;
    }
}
