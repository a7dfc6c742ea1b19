/*
 * Click handler that shows RetoActivity's dialog with the condition string resource as its text
 * and null as the second argument.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.chatinsite.qro.R;

class RetoConditionClick implements View.OnClickListener {
    final RetoActivity activity;

    RetoConditionClick(RetoActivity retoActivity) {
        activity = retoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(activity.getString(R.string.condicion), null);
    }
}
