/*
 * Click handler that reads the saved room code. If one is present, it shows a progress message and
 * starts a ConnectionTask thread to check connectivity. With no code, it shows an error toast and
 * logs an Answers event.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;
import android.widget.Toast;

import com.chatinsite.qro.R;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import app.prefs.Prefs;

class SalaClickListener implements View.OnClickListener {
    final MainActivity activity;

    SalaClickListener(MainActivity mainActivity) {

        this.activity=mainActivity;
    }


    @Override
    public void onClick(View view) {
        String salaCode = Prefs.getString2(activity, "sala", "");

        // Both null and the empty default from getString2 count as no room saved.
        if (salaCode != null && !salaCode.equals("")) {
            activity.showProgress(activity.getString(R.string.txt_test_conectino));
            new Thread(new ConnectionTask(this, salaCode)).start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.txt_error_zone), Toast.LENGTH_SHORT).show();

            Answers answers = Answers.getInstance();
            CustomEvent event = new CustomEvent("MainActivity");
            event.putCustomAttribute("btns", "rlPublicity");
            answers.logCustom(event);
        }
    }
}
