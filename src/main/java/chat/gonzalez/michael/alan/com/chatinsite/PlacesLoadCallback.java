/*
 * Receives the result of the query started by MapActivity.loadPlaces. It stores the result as the
 * activity's place list, starts the map animation and marker rebuild, then closes the progress
 * dialog.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

class PlacesLoadCallback implements ZoneDb.Callbackdb {
    final MapActivity activity;

    PlacesLoadCallback(MapActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onResult(Object stores) {
        // Setting places first matters, since the animation's end rebuilds markers from it and
        // MapRetryTimer checks it.
        activity.places = (List<Store>) stores;
        activity.showMapAnimation();
        activity.dismissProgress();
    }

    @Override
    public void setLoading(boolean isConnected) {

    }
}
