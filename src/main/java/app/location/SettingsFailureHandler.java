/*
 * Handles a failed location settings check. A resolvable failure opens the system dialog on the
 * activity, and a failure where settings cannot be changed is logged and shown as a toast; any
 * other status code is ignored.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

final class SettingsFailureHandler implements OnFailureListener {
    final Context context;

    SettingsFailureHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception is cast without a check, so the task must fail with an ApiException.
        int csc = ((ApiException) exception).getStatusCode();
        // 6: resolution required, 8502: settings change unavailable
        if (csc != 6) {
            if (csc == 8502) {
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Log.e("Utils", errorMessage);
                Toast.makeText((Activity) context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        try {
            // Show the dialog by calling startResolutionForResult().
            ResolvableApiException resolvable = (ResolvableApiException) exception;
            // The outcome of the dialog reaches the activity's onActivityResult with request code
            // 10000.
            resolvable.startResolutionForResult((Activity) context, 10000);

        } catch (IntentSender.SendIntentException sendEx) {
            // Ignore the error.
            Log.i("Utils", "PendingIntent unable to execute request.");
        }
    }
}
