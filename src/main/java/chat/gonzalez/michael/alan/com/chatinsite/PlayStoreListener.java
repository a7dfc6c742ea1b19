/*
 * On touch, opens the app's store page, passing the package name and a store web address built
 * from that name. It returns false, so the touch is not consumed.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.MotionEvent;
import android.view.View;

import app.sharing.SharingHelper;

class PlayStoreListener implements View.OnTouchListener {
    final MainActivity activity;

    PlayStoreListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SharingHelper.openStorePage(this.activity, this.activity.getPackageName(), "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        return false;
    }
}
