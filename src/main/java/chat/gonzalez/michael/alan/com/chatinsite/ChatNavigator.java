package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.d_2;
import com.crashlytics.android.a.t;

class ChatNavigator implements View.OnClickListener {
    final MainActivity activity;

    ChatNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // startActivity only queues the launch, so the event below is still built and sent on this
        // click. "rlChat" tags the button.
        activity.startActivity(new Intent(activity, ChatActivity.class));

        b_2 answers = b_2.v();
        d_2<t> event = new t("MainActivity");
        event.a("btns", "rlChat");
        answers.a((t) event);
    }
}
