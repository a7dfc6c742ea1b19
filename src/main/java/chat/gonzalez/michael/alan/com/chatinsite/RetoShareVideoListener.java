/*
 * Click handler that logs an Answers "RetoActivity" event with compartir=video, then asks
 * RetoActivity to show its video ad.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class RetoShareVideoListener implements View.OnClickListener {
    final RetoActivity activity;

    RetoShareVideoListener(RetoActivity retoActivity) {
        this.activity=retoActivity;
    }

    @Override
    public void onClick(View view) {
        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("RetoActivity");
        event.putCustomAttribute("compartir", "video");
        answers.logCustom(event);

        activity.showVideoAd();
    }
}
