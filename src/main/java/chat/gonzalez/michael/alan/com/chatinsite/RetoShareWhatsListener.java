/*
 * Click handler for WhatsApp sharing. It logs an Answers event, grants one life and saves it, and
 * opens a share with the app's Play Store link. It then counts the share under the day key and
 * refreshes the lives display.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Context;
import android.view.View;

import com.chatinsite.qro.R;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import app.ui.helper.AppUtils;

class RetoShareWhatsListener implements View.OnClickListener {
    final RetoActivity activity;

    RetoShareWhatsListener(RetoActivity retoActivity) {

        this.activity = retoActivity;
    }

    @Override
    public void onClick(View view) {
        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("RetoActivity");
        event.putCustomAttribute("compartir", "whats");
        answers.logCustom(event);

        // The life is added and saved before the share is opened, so it is granted whether or not
        // the share completes.
        activity.lives++;
        activity.saveLives();
        AppUtils.shareToWhatsApp(null, activity.getString(R.string.txt_invitat_wats) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), activity, null);
        activity.shareCount++;
        // commit writes synchronously, storing shareCount as a string under dateKey in the
        // "shared" preferences.
        activity.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString(activity.dateKey, String.valueOf(activity.shareCount)).commit();
        activity.showLives();
    }
}
