/*
 * Keeps PerfilActivity's accept button in step with the checkbox: checking the box enables the
 * button, and clearing it disables the button.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.widget.CompoundButton;

class PerfilCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PerfilActivity activity;

    PerfilCheckListener(PerfilActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.acceptButton.setEnabled(true);

        } else {
            activity.acceptButton.setEnabled(false);


        }
    }
}
