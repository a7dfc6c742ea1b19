/*
 * Keeps the continue button in step with the checkbox. When checked, the button is enabled with
 * black text. When unchecked, it is disabled with grey text. The user can continue only after
 * ticking the box.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.widget.CompoundButton;

import com.chatinsite.qro.R;

class AvisoRetoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AvisoRetoActivity avisoRetoActivity;

    AvisoRetoCheckedListener(AvisoRetoActivity avisoRetoActivity) {
        this.avisoRetoActivity = avisoRetoActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state. Each branch sets the enabled state and the colour together,
        // so the two never disagree.
        if (b) {
            avisoRetoActivity.continueButton.setEnabled(true);
            avisoRetoActivity.continueButton.setTextColor(avisoRetoActivity.getResources().getColor(R.color.black));
        } else {
            avisoRetoActivity.continueButton.setEnabled(false);
            avisoRetoActivity.continueButton.setTextColor(avisoRetoActivity.getResources().getColor(R.color.grey));
        }
    }
}
