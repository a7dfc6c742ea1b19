/*
 * Dialog button handler that finishes RetoActivity whatever button index it receives;
 * RetoFinishListener behaves the same way.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;

class RetoCloseListener implements DialogInterface.OnClickListener {
    final RetoActivity activity;

    RetoCloseListener(RetoActivity retoActivity) {

        this.activity = retoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
