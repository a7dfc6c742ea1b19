/*
 * Any click on the attached view shows PopUpActivity's error dialog; the clicked view itself is
 * ignored.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

class PopUpClickListener implements View.OnClickListener {
    final PopUpActivity popUpActivity;

    PopUpClickListener(PopUpActivity popUpActivity) {
        this.popUpActivity = popUpActivity;
    }

    @Override
    public void onClick(View view) {
        popUpActivity.showErrorDialog();
    }
}
