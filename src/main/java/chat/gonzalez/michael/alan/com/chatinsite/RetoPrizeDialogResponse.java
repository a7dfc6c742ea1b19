/*
 * Sets the prize dialog's text by applying the premio_dialog format string to whatever
 * RetoActivity's prize label shows at that moment. It does not dismiss the dialog.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoPrizeDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;

    RetoPrizeDialogResponse(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        TextView premio = (TextView) dialog.findViewById(R.id.premio_dialog);
        premio.setText(retoActivity.getString(R.string.premio_dialog, retoActivity.prizeText.getText().toString()));
    }
}
