/*
 * Click handler that opens MainActivity's drawer from the left edge; Gravity.LEFT is absolute,
 * whatever the layout direction.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.Gravity;
import android.view.View;

class MainLayoutClick implements View.OnClickListener {
    final MainActivity activity;

    MainLayoutClick(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
