/*
 * Handles the button picked in RetoActivity's lose-choice dialog. It always closes the dialog,
 * then, depending on the button, opens the new-site dialog, ends the challenge or shows the
 * tutorial.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoLoseChoiceResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;

    RetoLoseChoiceResponse(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        // The dialog is dismissed first for every button, so a click on an id not matched below
        // only closes it.
        dialog.dismiss();
        if (v.getId() == R.id.btn_no_lose) { // Quiere agregar sitio
            retoActivity.showNewSiteDialog();
        } else if (v.getId() == R.id.btn_no_cancel) { // Terminar reto
            retoActivity.finish();
        } else if (v.getId() == R.id.btn_acept_lose) {
            retoActivity.showTutorial(true);
        }
    }
}
