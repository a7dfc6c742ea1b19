/*
 * Shared helpers for the Robolectric tests. They run on the test thread against Android shadows
 * and the Firebase database. A test first empties the database with clearDatabase and sets the
 * device's id, position and stored data. It then builds an activity and runs the main looper with
 * idle, idleFor, settle or waitFor, so that work posted by the app, the database or other threads
 * gets done. Database writes and reads here only complete once the looper runs, so each one is
 * followed by an idle call.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the database emptied through its own calls, the device's identity and
 * position, and waiting for work that other threads hand to the main looper.
 */
final class Fixtures {
    static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private Fixtures() {
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An empty database, on a device that has been up for a minute. */
    static void clearDatabase() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // Writing null at the root removes the whole tree under it. The idle call then runs the
        // callbacks the write posted to the looper, so a test's reads start from nothing.
        FirebaseDatabase.getInstance().getReference("rootchat").setValue(null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for a second while other threads hand it their work. */
    static void settle() throws InterruptedException {
        // Twenty rounds, each moving the looper's clock 10 ms and sleeping 50 ms of real time.
        // That is about one second of wall time but only 200 ms on the looper's clock, which gives
        // real threads time to post.
        for (int i = 0; i < 20; i++) {
            idleFor(10);
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked on the test thread before each round. At most 200 rounds of 50
        // ms sleep give the ten seconds; the looper's clock moves only 2 s in that time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Draws the screen for a second, frame by frame, so that scrolls and slides settle. */
    static void drawFrames(Activity activity) {
        android.view.View screen = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms advance the looper one second. Each draw into the screen-sized
        // bitmap lets views that move while drawing take their next step. The activity must
        // already be laid out, since a zero-sized bitmap cannot be created.
        for (int frame = 0; frame < 20; frame++) {
            idleFor(50);
            screen.draw(canvas);
        }
    }

    static void deviceId(String id) {
        shadowOf(app().getSystemService(TelephonyManager.class)).setDeviceId(id);
    }

    /** Grants location and puts the device at the given point, as the network provider reports. */
    static void locate(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(LOCATION);
        LocationManager manager = app().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** A promotion as the server stores it; clicks holds the time it runs until. */
    static java.util.Map<String, Object> promo(String name, long clicks, boolean active) {
        // Every field except name, clicks and active is fixed. Folder z1 matches the zone key the
        // tests store promotions under.
        java.util.Map<String, Object> promo = new java.util.HashMap<>();
        promo.put("name", name);
        promo.put("description", name);
        promo.put("subtitle", "Tienda " + name);
        promo.put("url", "Detalle de " + name);
        promo.put("code", "");
        promo.put("imageName", "http://promos.example/" + name + ".png");
        promo.put("folder", "z1");
        promo.put("category", "comida");
        promo.put("startTime", 20L);
        promo.put("endTime", 30L);
        promo.put("views", 0L);
        promo.put("clicks", clicks);
        promo.put("active", active);
        return promo;
    }

    /** The value stored at path, read once through the database's own listener. */
    static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener's callback is only delivered when the looper runs, so the idle call must
        // come before the return. The result stays null if nothing is stored or the callback did
        // not run.
        idle();
        return value[0];
    }

    /** Whether the app sent a broadcast to the given receiver. */
    static boolean broadcastTo(Class<?> receiver) {
        // Only explicit broadcasts count: intents without a component are skipped.
        for (android.content.Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if (sent.getComponent() != null && receiver.getName().equals(sent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Grants what the activity last asked for and answers its request, as the user would. */
    static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // No pending request, for example when the permissions are already held, leaves the
        // activity untouched.
        if (asked == null) {
            return;
        }
        // Drops the oldest recorded started-activity intent. A test's next getNextStartedActivity
        // then returns what the activity starts after the answer.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so every asked
        // permission reads as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
    }
}
