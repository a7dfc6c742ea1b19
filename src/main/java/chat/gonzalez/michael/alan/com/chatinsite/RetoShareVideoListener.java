package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.d_2;
import com.crashlytics.android.a.t;

class RetoShareVideoListener implements View.OnClickListener {
    final RetoActivity activity;

    RetoShareVideoListener(RetoActivity retoActivity) {
        this.activity=retoActivity;
    }

    @Override
    public void onClick(View view) {
        // The event is sent before the video ad is requested, so every click counts, whether or
        // not an ad shows.
        b_2 answers = b_2.v();
        d_2<t> event = new t("RetoActivity");
        event.a("compartir", "video");
        answers.a((t) event);

        activity.showVideoAd();
    }
}
