/*
 * Tests of the home screen. Each test starts from an empty database and stores preferences, zones
 * or promotions first. It then builds MainActivity and, through grantedHome, answers its
 * permission request as a user granting everything. The assertions read what the activity wrote to
 * the database and its local table, which screens it started, and what it showed. tearDown
 * detaches the zone listener so it cannot fire during a later test.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.allowPermissions;
import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.location.LocationManager;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chatinsite.qro.R;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import app.prefs.Prefs;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.AlarmReceiver;
import e.b.a.a.db.DatabaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
    }

    @After
    public void tearDown() {
        ZoneDb.detachListener();
    }

    /**
     * A zone with a fixed prize, shared with the map tests.
     */
    static Store zone(String key, String name, double latitude, double longitude) {
        Store store = new Store();
        store.setKey(key);
        store.setName(name);
        store.setPrize("Café gratis");
        store.setLatitude(latitude);
        store.setLongitude(longitude);
        return store;
    }

    private MainActivity grantedHome() {
        // setup runs create, start and resume, by which point the activity has requested its
        // permissions; allowPermissions then answers that request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        allowPermissions(main);
        return main;
    }

    @Test
    public void grantingPermissionsStartsTheHome() {
        Prefs.putString(app(), "userid", "u1");
        Fixtures.deviceId("dev-1");
        ZoneDb.saveZone(zone("z1", "Plaza", 20.58, -100.40));
        ZoneDb.saveZone(zone("z2", "Centro", 20.59, -100.39));
        // Lets the two zone writes finish before the home reads them.
        idle();

        MainActivity main = grantedHome();

        // The instance token is stored under the device id given to deviceId.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Fixtures.read("rootchat/production/usuarios/dev-1/token"));
        // With no username stored, the home starts the profile screen. Tests that store one find a
        // different first start queued.
        assertEquals(PerfilActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        DatabaseAdapter zones = ZoneTable.openHelper(main).open(false);
        // Both zones saved in the database were copied into the local SQLite zone table.
        assertEquals(2, DatabaseUtils.queryNumEntries(zones.getDatabase(), ZoneTable.tableName));
        // An explicit broadcast to AlarmReceiver was sent during startup.
        assertTrue(Fixtures.broadcastTo(AlarmReceiver.class));
        // No username is stored here, so the name slot of the notice is empty and leaves two
        // spaces where the next test shows Ana.
        assertEquals("Bienvenido  a la versión v-33", ((TextView) main.findViewById(R.id.tv_aviso)).getText().toString());
        assertEquals(View.VISIBLE, main.avisoLayout.getVisibility());
    }

    @Test
    public void noticeNamesTheUserUntilDismissed() {
        Prefs.putString(app(), "username", "Ana");
        MainActivity main = grantedHome();
        assertEquals("Bienvenido Ana a la versión v-33", ((TextView) main.findViewById(R.id.tv_aviso)).getText().toString());
        assertEquals("Hola Ana", ((TextView) main.findViewById(R.id.titledrawerheader)).getText().toString());

        main.findViewById(R.id.img_aviso).performClick();
        assertEquals(View.GONE, main.avisoLayout.getVisibility());
        // A second, fresh home keeps the notice hidden, so the dismissal outlasts the activity
        // instance.
        assertEquals(View.GONE, grantedHome().avisoLayout.getVisibility());
    }

    @Test
    public void tilesAnimateInWhenTheWindowGetsFocus() {
        Prefs.putString(app(), "username", "Ana");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        allowPermissions(home.get());
        // Until the window gains focus the map tile is invisible. Focus plus two seconds of looper
        // time plays the entry animations.
        assertEquals(View.INVISIBLE, home.get().mapLayout.getVisibility());
        home.windowFocusChanged(true);
        Fixtures.idleFor(2000);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.rlGame).getVisibility());
        assertEquals(View.VISIBLE, home.get().chatLayout.getVisibility());
        assertEquals(View.VISIBLE, home.get().mapLayout.getVisibility());
    }

    @Test
    public void refusedPermissionsAreAskedForAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).getNextStartedActivity();
        int[] refused = new int[asked.requestedPermissions.length];
        // Filling with PERMISSION_DENIED makes every asked permission read as refused.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Acepta otorgar permisos"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the explanation dialog makes the activity ask again, so the last request is a
        // new object.
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());

        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // A second refusal, answered with the negative button this time, leads to a warning whose
        // positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.info_deni_permission), shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreensEvenWithGpsOff() throws Exception {
        Prefs.putString(app(), "username", "Ana");
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = grantedHome();
        // Gives work the home started off the main thread time to post its results before the
        // clicks.
        Fixtures.settle();
        main.findViewById(R.id.rlGame).performClick();
        assertEquals(RetoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rlChat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rlMap).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesIt() {
        Prefs.putString(app(), "username", "Ana");
        MainActivity main = grantedHome();
        main.findViewById(R.id.btn_menu).performClick();
        // The drawer slides over drawn frames, so it is checked only after a second of them.
        Fixtures.drawFrames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // Back with the drawer open closes it instead of leaving the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Fixtures.drawFrames(main);
        assertEquals(false, main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(false, main.isFinishing());

        // Position 1 of the drawer list opens the profile; no view is passed.
        main.drawerList.performItemClick(null, 1, 0);
        assertEquals(PerfilActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        Prefs.putString(app(), "username", "Ana");
        MainActivity main = grantedHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses happen at the same clock time, so the gap is zero, well inside two seconds.
        // The first press only shows the press-again toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(false, main.isFinishing());
        assertEquals(main.getString(R.string.txt_press_again_to_leave), ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void publicityInAZoneOpensItsOffers() throws Exception {
        Prefs.putString(app(), "username", "Ana");
        Prefs.putString(app(), "sala", "z1");
        // One day ahead is 86,400,000 ms. p1 runs until tomorrow, while p2's end of 1000 ms after
        // the epoch is long past, so only Pan reaches the offers screen.
        long tomorrow = System.currentTimeMillis() + 86400000L;
        FirebaseDatabase.getInstance().getReference("rootchat/production/promociones/z1/p1").setValue(Fixtures.promo("Pan", tomorrow, true));
        FirebaseDatabase.getInstance().getReference("rootchat/production/promociones/z1/p2").setValue(Fixtures.promo("Leche", 1000L, true));
        MainActivity main = grantedHome();

        main.findViewById(R.id.rlPublicity).performClick();
        // The start happens asynchronously after the click, so the test waits until one is
        // recorded.
        Fixtures.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent offers = shadowOf(main).getNextStartedActivity();
        assertEquals(PopUpActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals("z1", offers.getStringExtra("sala"));
        // The filtered promotions travel as a Parcelable array under the extra named url.
        Parcelable[] promos = offers.getParcelableArrayExtra("url");
        assertEquals(1, promos.length);
        assertEquals("Pan", ((Promo) promos[0]).getName());
    }

    @Test
    public void publicityWithoutConnectionSaysSo() throws Exception {
        Prefs.putString(app(), "username", "Ana");
        Prefs.putString(app(), "sala", "z1");
        MainActivity main = grantedHome();
        String ping = System.getProperty("chatinsite.ping");
        // Pointing chatinsite.ping at a path that does not exist makes the connection check fail.
        // The activity reports this in a dialog instead of starting the offers.
        System.setProperty("chatinsite.ping", "/nonexistent/ping");
        try {
            main.findViewById(R.id.rlPublicity).performClick();
            Fixtures.waitFor(() -> main.getString(R.string.txt_no_net).equals(
                    String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        } finally {
            // Restores the previous value so later tests see the original setting.
            System.setProperty("chatinsite.ping", ping);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void publicityWithoutZoneSaysSo() {
        Prefs.putString(app(), "username", "Ana");
        MainActivity main = grantedHome();
        main.findViewById(R.id.rlPublicity).performClick();
        // With no sala preference there is no zone, so a toast explains and nothing starts.
        assertEquals(main.getString(R.string.txt_error_zone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
