/*
 * Validates the new-site dialog. On accept, both the site name and the score must be non-empty
 * before RetoActivity.saveNewSite runs. Cancel closes the dialog and ends the activity.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoNewSiteDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;

    RetoNewSiteDialogResponse(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        if (v.getId() == R.id.btn_acept_lose) {
            EditText score = (EditText) views.get(String.valueOf(R.id.edt_score_site));
            EditText site = (EditText) views.get(String.valueOf(R.id.edt_name_site));
            // Only length is checked, so spaces count as input and the score text is passed on as
            // a string, unparsed.
            if (score.getText().toString().length() > 0 && site.getText().toString().length() > 0) {
                dialog.dismiss();
                retoActivity.saveNewSite(site.getText().toString(), score.getText().toString());
            } else {
                // The dialog stays open here so the user can fill in the missing field.
                Toast.makeText(retoActivity, R.string.site_new_text, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btn_cancel_new_site) {
            dialog.dismiss();
            retoActivity.finish();
        }
    }
}
