/*
 * Map screen that shows places loaded through ZoneDb as named markers, each with a translucent 200
 * m circle. onCreate sets up the map and starts the retry timer, then starts the place query. The
 * query's callback stores the places and plays a scale animation whose end rebuilds every overlay.
 * Each rebuild restarts MapRetryTimer. When the timer finishes with places loaded, the animation
 * and rebuild run again, so the map keeps being redrawn until onDestroy cancels the timer.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valratro.michael.base.view.BaseActivity2;
import com.chatinsite.qro.R;
import com.crashlytics.android.answers.Answers;

import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;
import e.b.a.a.anim.AnimationHelper;
import app.location.LocationService;
import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class MapActivity extends BaseActivity2 {
    MapView mapView;

    View animationView;

    /**
     * Stays null until PlacesLoadCallback sets it; MapRetryTimer checks it before starting a
     * rebuild.
     */
    List<Store> places;

    /**
     * Replaced with a new overlay on each refreshMarkers, not updated in place.
     */
    ItemizedOverlayWithFocus<OverlayItem> markerOverlay;

    //markers
    ArrayList<OverlayItem> markers = new ArrayList<>();

    //timers
    CountDownTimer retryTimer = new MapRetryTimer(this, 333333L, 333333L);

    //añadir un marcador de ubicación
    private void addPlaceMarker(int index) {
        //evitar objetos vacíos
        if (places.get(index).getLatitude() != null && places.get(index).getLongitude() != null
                && places.get(index).getName() != null) {
            // Places missing a latitude, longitude or name are skipped, so markers can hold fewer
            // entries than places, and their indexes need not match.
            OverlayItem newMarker = new OverlayItem(places.get(index).getName(),
                    "",
                    new GeoPoint(places.get(index).getLatitude(),
                            places.get(index).getLongitude()));
            markers.add(newMarker);

            // Circle with a 200 m radius around the place, added as its own polygon overlay.
            ArrayList<GeoPoint> ci = Polygon.pointsAsCircle(new GeoPoint(places.get(index).getLatitude(),
                    places.get(index).getLongitude()), 200);
            Polygon polygon = new Polygon(mapView);
            polygon.setPoints(ci);
            // Color.parseColor reads #AARRGGBB, so the leading 48 is the alpha and the fill is
            // translucent.
            polygon.setFillColor(Color.parseColor("#48FF5075"));
            polygon.setStrokeWidth(1.0f);
            // With no info window, a tap on the circle opens no popup.
            polygon.setInfoWindow((InfoWindow) null);
            mapView.getOverlayManager().add(polygon);
        }
    }

    //re haga los marcadores y los dibuja en el mapa
    final void refreshMarkers() {
        //actualizar el arraylist de los marcadores
        markers = new ArrayList<>();
        // Clearing every overlay drops the old circles and marker layer, so rebuilds do not stack
        // duplicates. markers is reset first because addPlaceMarker appends to it.
        mapView.getOverlays().clear();
        for (int i = 0; i < places.size(); i++) {
            addPlaceMarker(i);
        }
        mapView.invalidate();
        // aplicar cambios a mapview
        markerOverlay = new ItemizedOverlayWithFocus<>(this, markers, new MapItemGestureListener(this));
        markerOverlay.setFocusItemsOnTap(true);
        // The marker layer is added after the circles, so the markers are drawn above them.
        mapView.getOverlays().add(markerOverlay);

        mapView.invalidate();
        // Restarting here makes the map rebuild once every timer period until the activity is
        // destroyed.
        retryTimer.start();
    }

    //iniciar la animacion y mostrar el mapa al final de esta
    final void showMapAnimation() {
        // Made visible here and hidden again by MapFadeCallback when the 700 ms animation ends.
        animationView.setVisibility(View.VISIBLE);
        AnimationHelper.runAnimation(this, R.anim.scale, animationView, 700, new MapFadeCallback(this));
    }

    private void initMap() {
        // images
        animationView = findViewById(R.id.Vanimation);

        //mapa
        mapView = findViewById(R.id.map_view);
        // Tiles come from GoogleMapsTileSource, which builds each tile URL from the base string
        // plus x, y and z; zoom runs from 1 to 20 with 256 px tiles.
        mapView.setTileSource(new GoogleMapsTileSource(this,
                "Google Maps", 1, 20, 256, ".png", new String[]{"http://khm.google.com/vt/lbw/lyrs=m&hl=es"}));
        LocationService locationService = new LocationService(this);
        // Fixed fallback center, used when LocationService reports no provider.
        Double currentLat = 20.5830709, currentLon = -100.4069231;
        if (locationService.isProviderFound()) {
            currentLat = locationService.getLatitude();
            currentLon = locationService.getLongitude();
        }
        mapView.getController().setCenter(new GeoPoint(currentLat, currentLon));
        mapView.getController().setZoom(13);
        mapView.getController().animateTo(new GeoPoint(currentLat, currentLon));
        mapView.setMultiTouchControls(true);
        mapView.setUseDataConnection(true);
        //Se reintenta la creacion de marcadores
        retryTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Answers());
        setContentView(R.layout.activity_map);
        // initMap runs first because the places callback animates animationView and rebuilds
        // overlays on mapView, and both are bound there.
        initMap();
        loadPlaces();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer restarts itself, so it is cancelled with the screen.
        retryTimer.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.mn_home:
                // Closes this screen and returns to the activity beneath it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void loadPlaces() {
        // PlacesLoadCallback closes this dialog when the place list arrives.
        showProgressDialog("", getString(R.string.txt_searching_places));
        ZoneDb.attachListener(new PlacesLoadCallback(this));
    }

}
