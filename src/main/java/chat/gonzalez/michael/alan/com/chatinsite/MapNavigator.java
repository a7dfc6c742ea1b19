package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.d_2;
import com.crashlytics.android.a.t;

class MapNavigator implements View.OnClickListener {
    final MainActivity activity;

    MapNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // startActivity only queues the launch, so the event below is still built and sent on this
        // click. "rlMapa" tags the button.
        activity.startActivity(new Intent(activity, MapActivity.class));

        b_2 answers = b_2.v();
        d_2<t> event = new t("MainActivity");
        event.a("btns", "rlMapa");
        answers.a((t) event);
    }
}
