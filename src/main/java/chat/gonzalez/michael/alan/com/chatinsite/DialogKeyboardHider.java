package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Tapping the dialog's root view hides the soft keyboard for that dialog.
 */
class DialogKeyboardHider implements View.OnClickListener {
    final Dialog dialog;
    final RetoDialogBinder retoDialogBinder;

    DialogKeyboardHider(RetoDialogBinder retoDialogBinder, Dialog dialog) {
        this.retoDialogBinder = retoDialogBinder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Setting the mode alone may leave an open keyboard up; the explicit hide call below
        // closes it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) retoDialogBinder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The tapped root belongs to the dialog's window, so its token serves even when no view
        // holds focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
