/*
 * Receives the GPS check started in MainActivity.onPermissionsGranted and only logs the enabled
 * flag under the tag statusGps.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.util.Log;

import app.location.GpsHelper;

class GpsStatusListener implements GpsHelper.onGpsListener {
    final MainActivity activity;

    GpsStatusListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onResult(boolean isEnabled) {
        Log.d("statusGps", String.valueOf(isEnabled));
    }
}
