/*
 * Adjusts the score dialog before it is used. The nickname row appears only for an anonymous
 * player. When no site is known, the dialog is reduced to a single button that closes it.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chatinsite.qro.R;

import java.util.HashMap;

import app.ui.helper.AppUtils;

class RetoNicknameDialogResponse implements AppUtils.dialogResponse {
    final RetoActivity retoActivity;

    RetoNicknameDialogResponse(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        // Views are taken from the map keyed by String.valueOf of each id, so each id used here
        // must be present in it.
        RelativeLayout rlNickName = (RelativeLayout) views.get(String.valueOf(R.id.rl_nicname));
        // Solo pide un apodo si el usuario es anonimo
        if (retoActivity.username.equalsIgnoreCase("Anonimo")) {
            // equalsIgnoreCase means "ANONIMO" or "anonimo" also count as anonymous.
            rlNickName.setVisibility(View.VISIBLE);
        } else { // Ya existe una sesion
            rlNickName.setVisibility(View.GONE);
        }
        // With an empty siteId the lose and score handlers save no score. So the question and
        // accept button are hidden, and the no button is relabelled with the accept text.
        if ("".equals(retoActivity.siteId)) {
            Button ok = (Button) views.get(String.valueOf(R.id.btn_acept_lose));
            Button cancel = (Button) views.get(String.valueOf(R.id.btn_no_lose));
            TextView pregunta = (TextView) views.get(String.valueOf(R.id.txt_pregunta_dialog));
            cancel.setText(R.string.acept_btn);
            ok.setVisibility(View.GONE);
            pregunta.setVisibility(View.GONE);
        }
    }
}
