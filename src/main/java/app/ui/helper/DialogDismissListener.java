/*
 * Dismiss listener set by showAlertDialog; when the dialog reports that it was dismissed, it calls
 * dismiss on that same dialog again.
 */
package app.ui.helper;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
