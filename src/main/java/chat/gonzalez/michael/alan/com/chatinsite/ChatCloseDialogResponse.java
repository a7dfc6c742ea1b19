/*
 * Dialog handler that closes the dialog and then ChatActivity, whichever button was pressed. The
 * dialog is dismissed first so the finishing activity does not leak its window.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class ChatCloseDialogResponse implements AppUtils.dialogResponse {
    final ChatActivity chatActivity;

    ChatCloseDialogResponse(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        dialog.dismiss();
        chatActivity.finish();
    }
}
