/*
 * Looks up a device location from the last known fixes of the network and GPS providers,
 * preferring the network fix and using GPS only when no fix is held. Two entry points share the
 * same fields: findLocation for a plain context, which gives up silently without permission, and
 * requestLocationFromActivity, which asks the user for permission and shows a toast when no
 * provider is on. Each constructor runs one lookup at once, and callers then read the result
 * through the getters and isProviderFound. Update listening is removed again before each lookup
 * returns.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationService extends Service implements LocationListener {

    private Context context;
    private Activity activity;
    /**
     * Provider states from the most recent lookup; providerFound stays true once any lookup has
     * seen a provider on, because nothing resets it.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean providerFound = false;
    //Objeto donde se almacena la ultima ubicacion
    Location location;
    /**
     * Cached copies of the last fix; they stay 0.0 until a fix is read and keep their old values
     * when a later lookup finds nothing.
     */
    double latitude;
    double longitude;

    //Referencia al servicio de ubicacion
    protected LocationManager locationManager;

    /**
     * Request code passed to requestPermissions; the activity's permission result callback
     * receives it and can match the answer to this request.
     */
    int requestCode = 3252;


    /**
     * Runs a lookup right away; if permission is missing, this first call only starts the
     * permission request and yields no location.
     */
    public LocationService(Activity activity) {
        this.activity = activity;
        requestLocationFromActivity();
    }


    /**
     * Returns null when permission is missing or both providers are off. Otherwise it returns the
     * location field, which is null when neither provider had a last known fix. Exceptions from
     * the location manager are printed, and the current field value is returned.
     */
    @SuppressLint("MissingPermission")
    public Location findLocation(Context context) {

        if (!hasLocationPermission(context)) return null;
        try {
            // Location manager
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // Obtenemos el estado de los proveedores GPS
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Obtenemos el estado de los proveedores por red
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                // Los servicios de ubicación no estan activos
                // No tenemos que hacer nada
                return null;
            } else {
                providerFound = true;
                // The network provider is read first; its fix, even a null one, replaces whatever
                // location an earlier call stored.
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 60000,
                            10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // Solo se usa el GPS si la red no dio una ubicacion
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 60000, 10,
                                this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
            // Only the last-known locations read above are used, so the updates end with the lookup.
            locationManager.removeUpdates(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * True only when both fine and coarse location are granted; having just one of them counts as
     * no permission.
     */
    public Boolean hasLocationPermission(Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    /**
     * Funcion para obtener las coordenadas desde una Activity y no desde un servicio
     * Esta funcion es identica a la anterior solo tiene ligeros cambios
     */
    @SuppressLint("MissingPermission")
    public Location requestLocationFromActivity() {

        // When either permission is missing, it asks for both and returns null at once; the answer
        // arrives later through the activity, and this method does not retry the lookup.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    requestCode);
            return null;
        }

        try {
            // Location manager
            locationManager = (LocationManager) activity
                    .getSystemService(LOCATION_SERVICE);

            // Obtenemos el estado de los proveedores GPS
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Obtenemos el estado de los proveedores por red
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, it only shows a toast and still returns the location field,
            // which may hold a fix from an earlier call.
            if (!gpsEnabled && !networkEnabled) {
                // Los servicios de ubicación no estan activos
                Toast.makeText(activity, "El acceso a la ubicacion no esta habilitado"
                        , Toast.LENGTH_LONG).show();

            } else {
                providerFound = true;
                if (networkEnabled ) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 60000,
                            10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // Solo se usa el GPS si la red no dio una ubicacion
                    if (location == null ) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 60000, 10,
                                this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
            // Only the last-known locations read above are used, so the updates end with the lookup.
            locationManager.removeUpdates(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * Returning null means no client can bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    public void onProviderEnabled(String provider) {
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Refreshes the cached value from the stored fix when there is one; otherwise it returns the
     * last cached value, which is 0.0 if no fix was ever read.
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }


    /**
     * Runs findLocation immediately, so the getters hold the result after construction; this path
     * never requests permission.
     */
    public LocationService(Context context) {
        super();
        this.context = context;
        findLocation(context);
    }

    /**
     * Reports whether any lookup so far saw at least one provider enabled.
     */
    public boolean isProviderFound() {
        return providerFound;
    }

}
