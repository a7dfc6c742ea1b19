/*
 * Confirm button handler that reports RESULT_OK to whoever started AvisoRetoActivity, then closes
 * it. setResult comes first because the result is sent when the activity finishes.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Activity;
import android.view.View;

class AvisoRetoConfirmListener implements View.OnClickListener {
    final AvisoRetoActivity avisoRetoActivity;

    AvisoRetoConfirmListener(AvisoRetoActivity avisoRetoActivity) {
        this.avisoRetoActivity = avisoRetoActivity;
    }

    @Override
    public void onClick(View view) {
        avisoRetoActivity.setResult(Activity.RESULT_OK);
        avisoRetoActivity.finish();
    }
}
