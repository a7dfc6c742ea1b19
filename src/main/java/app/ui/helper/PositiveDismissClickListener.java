/*
 * Default positive-button handler of showAlertDialog; it dismisses the dialog and ignores which
 * button was pressed.
 */
package app.ui.helper;

import android.content.DialogInterface;

final class PositiveDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
