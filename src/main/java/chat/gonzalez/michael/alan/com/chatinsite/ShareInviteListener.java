/*
 * On touch, shares a preset invitation text, using a chooser titled to invite a friend. It returns
 * false, so the view still handles the touch itself.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.MotionEvent;
import android.view.View;

import app.sharing.SharingHelper;

class ShareInviteListener implements View.OnTouchListener {
    final MainActivity activity;

    ShareInviteListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SharingHelper.shareText(this.activity, "Te invito a usar esta aplicación para que estes al tanto de las mejores ofertas", "Invita a un amigo");
        return false;
    }
}
