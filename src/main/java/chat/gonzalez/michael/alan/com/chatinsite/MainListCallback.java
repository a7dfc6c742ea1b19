/*
 * ZoneDb callback that saves the returned zone list through ZoneTable. Loading notifications are
 * ignored.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;

class MainListCallback implements ZoneDb.Callbackdb {
    final MainActivity activity;

    MainListCallback(MainActivity mainActivity) {

        this.activity=mainActivity;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void onResult(Object o) {
        // The result arrives as an untyped Object. A null or empty list skips saveZones entirely,
        // so nothing is written.
        List storeList = (List) o;
        if (storeList != null && storeList.size() > 0) {
           ZoneTable.saveZones(activity, storeList);
        }
    }
}
