/*
 * Save button handler for PerfilActivity: opens a progress dialog, then calls lookupUser with the
 * name field's current text, but only when validateForm returns true.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

class PerfilSaveClickListener implements View.OnClickListener {
    final PerfilActivity activity;

    PerfilSaveClickListener(PerfilActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog("", "");
        //validamos el formulario
        if (activity.validateForm()) {
            activity.lookupUser(activity.nameEdit.getText().toString());
        }
    }
}
