/*
 * Click handler that hides MainActivity's notice layout. It then writes "0" under the
 * "showedAviso" preference key through Prefs.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import app.prefs.Prefs;

class AvisoDismissListener implements View.OnClickListener {
    final MainActivity activity;

    AvisoDismissListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }
    @Override
    public void onClick(View view) {
        activity.avisoLayout.setVisibility(View.GONE);
        Prefs.putString(activity, "showedAviso", "0");
    }
}
