/*
 * Closes the score dialog. When a site is set, it saves points plus bonus under the current
 * username, then calls checkLives.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.GameDb;

class RetoScoreDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;
    final int points;
    final int bonus;

    RetoScoreDialogResponse(RetoActivity retoActivity, int points, int bonus) {
        this.retoActivity = retoActivity;
        this.points = points;
        this.bonus = bonus;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        dialog.dismiss();
        // An empty siteId means there is no site to score against, so nothing is saved, but
        // checkLives still runs.
        if (!"".equals(retoActivity.siteId)) {
            // For example, points 80 and bonus 20 store 100 as a Long.
            GameDb.saveScore(retoActivity.siteId, retoActivity.username, new Long(points + bonus));
        }
        retoActivity.checkLives();
    }
}
