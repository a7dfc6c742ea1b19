/*
 * Cancel button handler that reports RESULT_CANCELED to the caller and closes the screen. The
 * result is set before finish because Android delivers it when the activity finishes.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Activity;
import android.view.View;

class AvisoRetoCancelListener implements View.OnClickListener {
    final AvisoRetoActivity avisoRetoActivity;

    AvisoRetoCancelListener(AvisoRetoActivity avisoRetoActivity) {
        this.avisoRetoActivity = avisoRetoActivity;
    }

    @Override
    public void onClick(View view) {
        avisoRetoActivity.setResult(Activity.RESULT_CANCELED);
        avisoRetoActivity.finish();
    }
}
