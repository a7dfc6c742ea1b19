package com.valratro.michael.base.view;

import android.content.DialogInterface;

/**
 * Listener para dialogos de permisos
 */
class PermissionDialogListener implements android.content.DialogInterface.OnClickListener {

    BaseActivity2 activity;

    PermissionDialogListener(BaseActivity2 act) {
        this.activity = act;
    }

    /**
     * OK asks again for the missing permissions through checkPermissions. The other button calls
     * onPermissionDenied so the activity can go on without them.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        switch (button) {
            case DialogInterface.BUTTON_POSITIVE: // Solicitar una repeticion de permisos
                activity.checkPermissions();
                break;

            case DialogInterface.BUTTON_NEGATIVE: // Continuar sin los permisos
                activity.onPermissionDenied();
                break;
        }
    }
}
