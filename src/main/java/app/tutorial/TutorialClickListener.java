package app.tutorial;

import android.view.View;

import java.util.Date;

// Advances the tutorial on a double tap (two clicks within one second)
class TutorialClickListener implements View.OnClickListener  {

    final TutorialOverlay overlay;

    TutorialClickListener(TutorialOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        long clickTime = (new Date()).getTime();
        // abs also covers the clock moving backwards. lastClickTime is not updated after
        // advancing, so another click within a second of the first advances again.
        if (Math.abs(clickTime - this.overlay.lastClickTime) < 1000) {
            overlay.next();
        } else {
            overlay.lastClickTime = clickTime;
        }
    }
}
