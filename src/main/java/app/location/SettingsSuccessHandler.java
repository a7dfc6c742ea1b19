/*
 * Reports true to the optional GPS listener once the location settings check succeeds, meaning the
 * high-accuracy request can be met.
 */
package app.location;

import android.annotation.SuppressLint;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

final class SettingsSuccessHandler implements OnSuccessListener<LocationSettingsResponse> {
    final GpsHelper.onGpsListener listener;

    SettingsSuccessHandler(GpsHelper.onGpsListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void onSuccess(LocationSettingsResponse response) {
        if (this.listener != null) {
            this.listener.onResult(true);
        }
    }
}
