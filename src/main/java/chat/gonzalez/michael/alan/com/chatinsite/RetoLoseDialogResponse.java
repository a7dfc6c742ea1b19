/*
 * Handles the answer to the dialog after a lost round. On accept, it stores the typed nickname and
 * saves the round's score when a site is known. checkLives runs whichever button was pressed.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.GameDb;

class RetoLoseDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;
    final int points;
    final int bonus;

    RetoLoseDialogResponse(RetoActivity retoActivity, int points, int bonus) {
        this.retoActivity = retoActivity;
        this.points = points;
        this.bonus = bonus;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        // The dialog is closed before any work, whichever button was pressed.
        dialog.dismiss();
        if (v.getId() == R.id.btn_acept_lose) {
            // views is keyed by the string form of each view id, so the lookup uses String.valueOf
            // and not the int.
            EditText user = (EditText) views.get(String.valueOf(R.id.edt_username_lose));
            // The nickname goes to Prefs even when siteId is empty. The activity's username is
            // updated only inside the site branch.
            Prefs.putString(retoActivity, "username", user.getText().toString());
            if (!"".equals(retoActivity.siteId)) {
                retoActivity.username = user.getText().toString();
                // The score is points plus bonus; for example, 120 and 30 save 150 under the
                // current site and the new username.
                GameDb.saveScore(retoActivity.siteId, retoActivity.username, new Long(points + bonus));
            }
        }
        retoActivity.checkLives();
    }
}
