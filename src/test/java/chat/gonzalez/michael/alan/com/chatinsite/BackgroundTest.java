/*
 * Exercises the background parts under Robolectric: the alarm receiver and zone watcher service,
 * the boot receiver, push handling in the messaging service, token refresh and the sound service.
 * Each test starts from a cleared database. Results are read through shadows of the notification
 * and alarm managers, from stored preferences, and from values read back with Fixtures.read. alarm
 * runs one full watcher cycle synchronously, so tests set up preferences, zones and location
 * before calling it.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import com.chatinsite.qro.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.valratro.michael.base.sound.SoundService;

import app.prefs.Prefs;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.AlarmReceiver;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.ReceiverOnBoot;
import chat.gonzalez.michael.alan.com.chatinsite.services.MyFirebaseInstanceIDService;
import chat.gonzalez.michael.alan.com.chatinsite.services.MyFirebaseMessagingService;
import chat.gonzalez.michael.alan.com.chatinsite.services.ServiceAuxReceiver;
import e.b.a.a.db.DatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.Map;

/** The zone watcher, pushes, the push token and the sound service. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
    }

    private static NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    /** One alarm: the receiver re-arms itself and starts the watcher service with its intent. */
    private static void alarm() {
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class));
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(ServiceAuxReceiver.class.getName(), start.getComponent().getClassName());
        // Building the service from the exact started intent hands it whatever extras the receiver
        // put there; startCommand uses flags 0 and start id 1.
        Robolectric.buildService(ServiceAuxReceiver.class, start).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void enteringAZoneNotifiesItsOffersAndJoinsIt() {
        Prefs.putString(app(), "userid", "u1");
        DatabaseAdapter db = ZoneTable.openHelper(app()).open(true);
        // The located point lies about 75 m from z1 and about 1.3 km from z2, and only z1 is
        // expected to be entered.
        ZoneTable.insertZone(app(), MainActivityTest.zone("z1", "Plaza", 20.5880, -100.4000), db);
        ZoneTable.insertZone(app(), MainActivityTest.zone("z2", "Lejos", 20.6000, -100.4000), db);
        Fixtures.locate(20.5885, -100.4005);
        // The offer's end time is 86400000 ms, one day, after now, so it lies in the future when
        // the watcher runs.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("rootchat/production/promociones/z1/p1")
                .setValue(Fixtures.promo("Pan", System.currentTimeMillis() + 86400000L, true));

        alarm();

        AlarmManager alarms = app().getSystemService(AlarmManager.class);
        long next = shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
        // The receiver re-arms 300000 ms after the current elapsed time.
        assertEquals(300000L, next);
        Notification shown = shadowOf(notifications()).getNotification(101);
        assertEquals(app().getString(R.string.rango_oferta), shown.extras.getString(Notification.EXTRA_TITLE));
        Intent offers = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PopUpActivity.class.getName(), offers.getComponent().getClassName());
        // The offer list travels as a Parcelable array under the extra named url.
        assertEquals("Pan", ((Promo) offers.getParcelableArrayExtra("url")[0]).getName());
        // Joining is recorded twice: locally in the sala preference and remotely under the user's
        // salaname.
        assertEquals("z1", Prefs.getString2(app(), "sala", ""));
        assertEquals("z1", Fixtures.read("rootchat/production/usuarios/u1/salaname"));
    }

    @Test
    public void leavingTheZoneClearsIt() {
        Prefs.putString(app(), "userid", "u1");
        Prefs.putString(app(), "sala", "z1");
        // No zones exist after setUp, so this location is outside every zone.
        Fixtures.locate(19.0, -99.0);
        // A notification with id 101 is posted first so the test can see the watcher cancel it.
        notifications().notify(101, new Notification());

        alarm();

        // The default x tells an empty stored value apart from a missing key.
        assertEquals("", Prefs.getString2(app(), "sala", "x"));
        assertNull(shadowOf(notifications()).getNotification(101));
        assertEquals("", Fixtures.read("rootchat/production/usuarios/u1/salaname"));
    }

    @Test
    public void bootStartsTheAlarm() {
        new ReceiverOnBoot().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(Fixtures.broadcastTo(AlarmReceiver.class));
    }

    private static MyFirebaseMessagingService pushes() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void chatPushesNameTheRoomAndMarkItUnread() {
        // Chat titles carry a [chat] prefix that the shown title drops. The text between @ and the
        // colon picks the channel, and sala maps to PUBLICO with notification id 422.
        pushes().onMessageReceived(new RemoteMessage("server", "[chat]Mensaje nuevo @sala:", "hola", null));
        Notification publicChat = shadowOf(notifications()).getNotification(422);
        assertEquals("Mensaje nuevo @sala:", publicChat.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(publicChat.contentIntent).getSavedIntent();
        assertEquals("PUBLICO", open.getStringExtra("from"));
        assertEquals(ChatActivity.class.getName(), open.getStringExtra("ToActivity"));
        // The public channel is also marked unread through the message_PUBLICO preference.
        assertEquals("1", Prefs.getString2(app(), "message_PUBLICO", ""));

        pushes().onMessageReceived(new RemoteMessage("server", "[chat]Mensaje privado @Luis:", "hola", null));
        Intent openPrivate = shadowOf(shadowOf(notifications()).getNotification(432).contentIntent).getSavedIntent();
        assertEquals("Luis", openPrivate.getStringExtra("from"));
        // The public notification's intent still names PUBLICO after the private one is posted, so
        // each notification keeps its own extras.
        assertEquals("PUBLICO", shadowOf(publicChat.contentIntent).getSavedIntent().getStringExtra("from"));
        pushes().onMessageReceived(new RemoteMessage("server", "Ofertas", "2x1 en tacos", null));
        // A push without the chat prefix goes to id 421, and its intent carries no from extra.
        assertNull(shadowOf(shadowOf(notifications()).getNotification(421).contentIntent).getSavedIntent().getStringExtra("from"));
    }

    @Test
    public void chatPushesWaitWhileTheChatIsOpen() {
        ChatActivity.isForeground = true;
        try {
            pushes().onMessageReceived(new RemoteMessage("server", "[chat]Mensaje nuevo @sala:", "hola", null));
        } finally {
            // Reset in finally so the static flag cannot leak into later tests if the call throws.
            ChatActivity.isForeground = false;
        }
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void otherPushesShowTheirText() {
        Map<String, String> data = new HashMap<>();
        // A push with only data is read from the msg field of the JSON under message.
        data.put("message", "{\"msg\":\"2x1 en tacos\"}");
        pushes().onMessageReceived(new RemoteMessage("server", null, null, data));
        Notification offer = shadowOf(notifications()).getNotification(421);
        assertEquals(app().getString(R.string.ofertas_push), offer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2x1 en tacos", offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A body of UPDATE_PUSH replaces the text with the update string under the same id 421.
        pushes().onMessageReceived(new RemoteMessage("server", "x", "UPDATE_PUSH", null));
        Notification update = shadowOf(notifications()).getNotification(421);
        assertEquals(app().getString(R.string.ofertas_push_update), update.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewTokenIsStoredForTheUser() {
        Prefs.putString(app(), "userid", "u1");
        Fixtures.deviceId("dev-1");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        idle();
        // The token is stored under the device id path, not under the userid preference.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Fixtures.read("rootchat/production/usuarios/dev-1/token"));
    }

    @Test
    public void soundsPlayPauseResumeAndStop() {
        // Every media source reports a length of 1000 ms, which the last check depends on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundService sound = ((SoundService.LocalBinder) Robolectric.buildService(SoundService.class).create().get()
                .onBind(new Intent())).getService();
        sound.playResource(R.raw.backgroundmusic, true, true, false);
        assertTrue(sound.isPlaying());
        sound.pause();
        assertFalse(sound.isPlaying());
        sound.play();
        assertTrue(sound.isPlaying());
        sound.stop();
        assertFalse(sound.isPlaying());

        sound.playResource(R.raw.backgroundmusic, true, true, false);
        sound.pause();
        sound.stop();
        // Play after stop does not resume, unlike play after pause.
        sound.play();
        assertFalse(sound.isPlaying());

        SoundService effects = ((SoundService.LocalBinder) Robolectric.buildService(SoundService.class).create().get()
                .onBind(new Intent())).getService();
        effects.playResource(R.raw.punch, false, false, false);
        // Idling 2000 ms runs past the 1000 ms clip, so the effect has finished.
        Fixtures.idleFor(2000);
        assertFalse(effects.isPlaying());
    }
}
