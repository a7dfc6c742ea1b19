/*
 * Tutorial callback for RetoActivity that does nothing when the overlay finishes.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import app.tutorial.TutorialOverlay;

class RetoTutorialCallback implements TutorialOverlay.CallbackTuto {
    final RetoActivity retoActivity;

    RetoTutorialCallback(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onTutorialFinished() {
    }
}
