/*
 * Dialog handler for RetoActivity whose response method does nothing. It does not dismiss the
 * dialog and changes no activity state.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoEmptyDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;

    RetoEmptyDialogResponse(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
    }
}
