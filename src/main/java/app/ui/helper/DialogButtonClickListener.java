/*
 * Click handler that showCustomDialog attaches to each dialog button. On a click it looks up the
 * views listed in viewIds under the root view, keys them by decimal id, dismisses the dialog first
 * when dismissOnClick is set, then passes the clicked view, the map and the dialog to the optional
 * callback.
 */
package app.ui.helper;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

final class DialogButtonClickListener implements View.OnClickListener {
    final boolean dismissOnClick;
    final Dialog dialog;
    final AppUtils.dialogResponse response;
    final View rootView;
    final int[] viewIds;

    DialogButtonClickListener(int[] viewIds, View rootView, boolean dismissOnClick, Dialog dialog, AppUtils.dialogResponse response) {
        this.viewIds = viewIds;
        this.rootView = rootView;
        this.dismissOnClick = dismissOnClick;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // Views are looked up at click time, so an id missing from the layout maps to null.
        HashMap<String, View> views = new HashMap<>();
        for (int id : this.viewIds) {
            views.put(String.valueOf(id), this.rootView.findViewById(id));
        }
        if (this.dismissOnClick) {
            this.dialog.dismiss();
        }
        if (this.response != null) {
            this.response.onDialogResponse(v, views, this.dialog);
        }
    }
}
