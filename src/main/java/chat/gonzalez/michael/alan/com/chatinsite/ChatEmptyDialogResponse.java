/*
 * Dialog handler for ChatActivity whose response method does nothing. It neither dismisses the
 * dialog nor changes any activity state.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class ChatEmptyDialogResponse implements AppUtils.dialogResponse {
    final ChatActivity chatActivity;

    ChatEmptyDialogResponse(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
    }
}
