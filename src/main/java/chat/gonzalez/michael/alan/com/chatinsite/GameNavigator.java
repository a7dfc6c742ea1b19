/*
 * Click handler that starts RetoActivity from MainActivity and logs an Answers custom event
 * "MainActivity" with btns=rlGame. It has the same shape as the chat and map navigators.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class GameNavigator implements View.OnClickListener {
    final MainActivity activity;

    GameNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RetoActivity.class));

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("MainActivity");
        event.putCustomAttribute("btns", "rlGame");
        answers.logCustom(event);
    }
}
