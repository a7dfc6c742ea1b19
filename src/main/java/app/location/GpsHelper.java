/*
 * Checks whether the GPS provider is on and, if it is not, asks Google Play services to check
 * location settings for a high-accuracy request. The result comes back asynchronously:
 * SettingsSuccessHandler reports true to the listener, while SettingsFailureHandler may show the
 * system dialog or a toast. The context must be an Activity, because it is cast for the task
 * callbacks.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class GpsHelper {

    public interface onGpsListener {
        void onResult(boolean enable);
    }

    /**
     * The listener is optional; when GPS is already on it is told true at once, and this path
     * never calls it with false.
     */
    public static void checkGpsEnabled(final onGpsListener listener, Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.onResult(true);
                return;
            }
            return;
        }

        // GPS is off: ask the location settings API to resolve it
        SettingsClient mSettingsClient = LocationServices.getSettingsClient(context);
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy needs GPS.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();

        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        // Passing the activity ties both task listeners to its lifecycle, so they are removed when
        // it stops.
        Activity activity = (Activity) context;
        task.addOnSuccessListener(activity, new SettingsSuccessHandler(listener))
                .addOnFailureListener(activity, new SettingsFailureHandler(context));
    }
}
