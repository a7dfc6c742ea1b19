/*
 * Dialog-response callback that runs once the dialog is built. It makes taps on the dialog's
 * ll_root layout hide the soft keyboard through DialogKeyboardHider.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoDialogBinder implements AppUtils.dialogResponse {
    final RetoActivity activity;

    RetoDialogBinder(RetoActivity retoActivity) {
        activity = retoActivity;
    }

    @Override
    public void onDialogResponse(View view, HashMap hashMap, Dialog dialog) {
        // The dialog layout must contain ll_root, since the result is used without a null check.
        LinearLayout linearLayout=dialog.findViewById(R.id.ll_root);
        linearLayout.setOnClickListener(new DialogKeyboardHider(this, dialog));
    }
}
