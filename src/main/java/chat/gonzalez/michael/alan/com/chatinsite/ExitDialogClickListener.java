/*
 * Dialog button handler that finishes MainActivity whichever button was pressed; MainActivity uses
 * it for its permission-denied warning.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
