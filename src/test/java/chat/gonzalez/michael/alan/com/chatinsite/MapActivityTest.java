/*
 * Tests of the map screen, each starting from an empty database and detaching the zone listener
 * afterwards. Zones saved before launch must show as circle polygons plus one marker overlay. When
 * location is missing the screen must ask for both location permissions. Once started it holds no
 * location updates, and it cancels its retry timer when destroyed. Its tiles come from its own
 * tile source, and the home menu item closes it.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import com.chatinsite.qro.R;

import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
    }

    @After
    public void tearDown() {
        ZoneDb.detachListener();
    }

    @Test
    public void zonesAppearAsMarkersAndCircles() {
        ZoneDb.saveZone(MainActivityTest.zone("z1", "Plaza", 20.58, -100.40));
        ZoneDb.saveZone(MainActivityTest.zone("z2", "Centro", 20.59, -100.39));
        Fixtures.idle();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // A second of looper time lets the zone read finish and the overlays be built.
        Fixtures.idleFor(1000);

        List<Overlay> overlays = map.mapView.getOverlays();
        // Two zones give three overlays: one Polygon circle per zone first, then a single marker
        // overlay holding both markers.
        assertEquals(3, overlays.size());
        assertTrue(overlays.get(0) instanceof Polygon && overlays.get(1) instanceof Polygon);
        assertEquals(2, ((ItemizedOverlayWithFocus<?>) overlays.get(2)).size());
        assertEquals("Plaza", map.markers.get(0).getTitle());
        assertEquals(20.58, map.markers.get(0).getPoint().getLatitude(), 1e-9);
    }

    @Test
    public void withoutPermissionTheMapAsksForPreciseLocationToo() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // containsAll lets the request carry more permissions than the two in LOCATION.
        assertTrue(Arrays.asList(shadowOf(map).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(Fixtures.LOCATION)));
    }

    @Test
    public void aLeftMapHoldsNoLocationUpdatesNorTimer() {
        Fixtures.locate(20.58, -100.40);
        ActivityController<MapActivity> screen = Robolectric.buildActivity(MapActivity.class).setup();
        // Even with permission granted and a last known location, no update listener is registered
        // after setup.
        assertTrue(shadowOf(Fixtures.app().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(screen.get().retryTimer).isCancelled());
    }

    @Test
    public void tilesComeFromTheGoogleAddress() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // getTileIndex takes zoom, x and y, so zoom 4, x 3 and y 5 must appear as z=4, x=3 and y=5
        // in the URL.
        String url = ((GoogleMapsTileSource) map.mapView.getTileProvider().getTileSource())
                .getTileURLString(MapTileIndex.getTileIndex(4, 3, 5));
        assertEquals("http://khm.google.com/vt/lbw/lyrs=m&hl=es&x=3&y=5&z=4", url);
    }

    @Test
    public void homeClosesTheMap() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.onOptionsItemSelected(new RoboMenuItem(R.id.mn_home));
        assertTrue(map.isFinishing());
    }
}
