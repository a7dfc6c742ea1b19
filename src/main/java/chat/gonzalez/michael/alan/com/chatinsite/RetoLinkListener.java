/*
 * Link-click callback that ignores both the view and the link text and only calls RetoActivity's
 * emptyHook.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import app.ui.helper.AppUtils;

class RetoLinkListener implements AppUtils.OnClickLinkListener {
    final RetoActivity activity;

    RetoLinkListener(RetoActivity retoActivity) {

        activity = retoActivity;
    }

    @Override
    public void onLinkClick(View view, String s) {
        activity.emptyHook();
    }
}
