/*
 * Dialog button handler that finishes RetoActivity for any button, the same as RetoCloseListener.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;

class RetoFinishListener implements DialogInterface.OnClickListener {
    final RetoActivity activity;

    RetoFinishListener(RetoActivity retoActivity) {
        this.activity = retoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
