/*
 * Dismiss listener set by showWarningDialog; it calls dismiss again on the dialog that reported
 * being dismissed.
 */
package app.ui.helper;

import android.content.DialogInterface;

final class WarningDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
