/*
 * Sends a tap on a drawer row to the touch listener stored in that row's ListItem.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;
import android.widget.AdapterView;

import e.b.a.a.list.item.ListItem;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        ListItem listItem = (ListItem) activity.drawerList.getAdapter().getItem(position);
        // drawerList has a header view, so its adapter is the header wrapper: positions count the
        // header, and the header row itself yields null, which is skipped here.
        if (listItem != null) {
            listItem.getTouchListener().onTouch(null, null);
        }
    }
}
