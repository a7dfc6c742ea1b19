/*
 * Drives RetoActivity, the challenge screen, under Robolectric through whole rounds: lose and win
 * dialogs, daily lives and share counters, bonus tiles, sound, back handling, adding a new site
 * and the tutorial. Each test starts from setUp's cleared database, a fixed device location and a
 * bound SoundService. Most tests enter through playInZone, which stores a local zone at that same
 * location before the screen is built. Per-day counters live in the "lifes" and "shared"
 * preferences under today's date key, so tests that preset them also write through today(). Remote
 * writes are checked by reading paths under rootchat/production/salas after idle() lets them land.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chatinsite.qro.R;
import com.valratro.michael.base.sound.SoundService;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.GameDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.AlarmReceiver;
import e.b.a.a.db.DatabaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RetoActivityTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
        Fixtures.locate(20.5830, -100.4069);
        // A true firstTime flag keeps the tutorial overlay off. theTutorialShowsTheFirstTimeOnly
        // clears it to make the overlay appear.
        app().getSharedPreferences("tutorial", 0).edit().putBoolean("firstTime", true).commit();
        // Registers a real SoundService binder for that component, so the activity's bindService
        // connects and soundService can be used by the music test.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), SoundService.class),
                Robolectric.buildService(SoundService.class).create().get().onBind(null));
    }

    @After
    public void tearDown() {
        // Detaches the GameDb listener so that no listener attached during one test keeps firing
        // into the next.
        GameDb.detachListener();
    }

    /** A zone the local table knows, and the player standing in it. */
    private static RetoActivity playInZone(String username) {
        DatabaseAdapter db = ZoneTable.openHelper(app()).open(true);
        // The zone uses setUp's coordinates, and "sala" names its key z1, so the screen opens on
        // that site with its prize instead of in practice mode. idle() lets the site's stored best
        // score load into lastScore.
        ZoneTable.insertZone(app(), MainActivityTest.zone("z1", "Plaza", 20.5830, -100.4069), db);
        Prefs.putString(app(), "sala", "z1");
        Prefs.putString(app(), "username", username);
        RetoActivity reto = Robolectric.buildActivity(RetoActivity.class).setup().get();
        idle();
        return reto;
    }

    private static String today() {
        // The yyyyMMdd form of the current date is the key for the per-day counters, so each
        // calendar day counts lives and shares separately.
        return AppUtils.formatCurrentTime("yyyyMMdd");
    }

    @Test
    public void aLostRoundSavesTheNicknameAndScore() {
        RetoActivity reto = playInZone("Anonimo");
        assertEquals("Café gratis", reto.prizeText.getText().toString());
        // A fresh day starts with three lives. Ending the round stores the two remaining under
        // today's key.
        assertEquals(3, reto.lives);

        reto.onGameOver(1, 120);
        assertEquals("2", app().getSharedPreferences("lifes", 0).getString(today(), ""));
        Dialog lose = ShadowDialog.getLatestDialog();
        // No bonus tiles were tapped, so the extra points read 0.
        assertEquals("120 + 0 puntos extra", ((EditText) lose.findViewById(R.id.edt_puntos_lose)).getText().toString());
        ((EditText) lose.findViewById(R.id.edt_username_lose)).setText("Pepe");
        // The nickname typed into the lose dialog replaces the stored "username", and the score is
        // saved under that nickname instead of the original one.
        lose.findViewById(R.id.btn_acept_lose).performClick();
        idle();

        assertEquals(120L, Fixtures.read("rootchat/production/salas/z1/juego/Pepe"));
        assertEquals("Pepe", Prefs.getString2(app(), "username", ""));
        // The first entry in the points list carries the score in its sender field.
        assertEquals("120", reto.pointsAdapter.getMessages().get(0).getSender());
    }

    @Test
    public void beatingTheSiteScoresWinsAndSavesTheBest() {
        GameDb.saveScore("z1", "Luis", 100L);
        // The site's best is already 100, and only one life is left for today.
        app().getSharedPreferences("lifes", 0).edit().putString(today(), "1").commit();
        RetoActivity reto = playInZone("Ana");
        assertEquals(100L, reto.lastScore);

        // 150 beats the stored 100, so the win dialog shows the site's prize. After accepting, the
        // last life is spent and the game-over panel is visible.
        reto.onGameOver(1, 150);
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) win.findViewById(R.id.title_happy)).getText().toString().startsWith(reto.getString(R.string.win_happy)));
        assertTrue(((TextView) win.findViewById(R.id.premio_dialog)).getText().toString().contains("Café gratis"));
        win.findViewById(R.id.btn_acept_win).performClick();
        idle();
        assertEquals(150L, Fixtures.read("rootchat/production/salas/z1/juego/Ana"));
        assertEquals(View.VISIBLE, reto.findViewById(R.id.ll_gameOver).getVisibility());
    }

    @Test
    public void livesRunOutForTheDay() {
        // One life is left today, and declining the lose dialog spends it.
        app().getSharedPreferences("lifes", 0).edit().putString(today(), "1").commit();
        RetoActivity reto = playInZone("Ana");
        reto.onGameOver(1, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_lose).performClick();
        assertEquals(0, reto.lives);
        assertEquals(View.VISIBLE, reto.findViewById(R.id.ll_gameOver).getVisibility());

        // A second activity built on the same day reads the stored zero and opens straight on the
        // game-over panel, with the play area hidden.
        RetoActivity again = Robolectric.buildActivity(RetoActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_gameOver).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_mainPlay).getVisibility());
    }

    @Test
    public void bonusTilesAddTheirPointsOncePerRound() {
        RetoActivity reto = playInZone("Ana");
        // Each tile adds its value once and then disables itself: 50, then 50+100=150, then 350,
        // then 650, which the extras label shows as "+650".
        reto.points50Layout.performClick();
        assertEquals(50, reto.roundScore);
        assertFalse(reto.points50Layout.isEnabled());

        reto.points100Layout.performClick();
        idle();
        assertEquals(150, reto.roundScore);
        assertFalse(reto.points100Layout.isEnabled());

        reto.points200Layout.performClick();
        assertEquals(350, reto.roundScore);
        reto.points300Layout.performClick();
        idle();
        assertEquals(650, reto.roundScore);
        assertEquals("Extras: +650", reto.extraPointText.getText().toString());

        // Ending the round clears the round's bonus and re-enables every tile for the next round.
        reto.onGameOver(1, 0);
        assertEquals(0, reto.roundScore);
        assertTrue(reto.points50Layout.isEnabled() && reto.points300Layout.isEnabled());
    }

    @Test
    public void musicPlaysAndEffectsSoundOverIt() {
        // Giving every media source a 1000 ms duration lets Robolectric's MediaPlayer prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RetoActivity reto = playInZone("Ana");
        // The volume button toggles the background music. A tile's sound effect plays over the
        // music without stopping it.
        reto.volumeButton.performClick();
        assertTrue(reto.soundService.isPlaying());
        reto.points50Layout.performClick();
        assertTrue(reto.soundService.isPlaying());
        reto.volumeButton.performClick();
        assertFalse(reto.soundService.isPlaying());
    }

    @Test
    public void theGameIsLeftWithASecondBack() {
        RetoActivity reto = playInZone("Ana");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press does not finish the activity; the second one does.
        reto.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(reto.isFinishing());
        reto.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(reto.isFinishing());
    }

    @Test
    public void aVideoWithoutATileGivesALife() {
        RetoActivity reto = playInZone("Ana");
        // From three lives, one video raises the count to four. After a round costs one life,
        // another video brings the icons in ll_vidas back to four.
        reto.findViewById(R.id.btn_showVideo).performClick();
        assertEquals(4, reto.lives);
        reto.onGameOver(1, 0);
        reto.findViewById(R.id.btn_showVideo).performClick();
        assertEquals(4, ((ViewGroup) reto.findViewById(R.id.ll_vidas)).getChildCount());
    }

    @Test
    public void sharingOnWhatsAppGivesALifeThreeTimesADay() {
        RetoActivity reto = playInZone("Ana");
        // One share grants a life, records the share under today's key in "shared", and starts an
        // intent aimed at the messaging app's package.
        reto.findViewById(R.id.btn_compartir).performClick();
        assertEquals(4, reto.lives);
        assertEquals("1", app().getSharedPreferences("shared", 0).getString(today(), ""));
        Intent share = shadowOf(reto).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());

        // With the day's count at three, the share button is disabled. The life earned by the
        // earlier share is still there, so lives read four.
        app().getSharedPreferences("shared", 0).edit().putString(today(), "3").commit();
        RetoActivity again = Robolectric.buildActivity(RetoActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.btn_compartir).isEnabled());
        assertEquals(4, again.lives);
    }

    @Test
    public void withoutANearbySiteANewOneCanBeAdded() {
        // An empty "sala" means there is no nearby site. The prize text shows practice mode, and
        // declining the dialog that appears opens the new-site form.
        Prefs.putString(app(), "sala", "");
        RetoActivity reto = Robolectric.buildActivity(RetoActivity.class).setup().get();
        assertEquals(reto.getString(R.string.practica), reto.prizeText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_lose).performClick();

        Dialog newSite = ShadowDialog.getLatestDialog();
        newSite.findViewById(R.id.ll_root).performClick();
        // Accepting while the name and prize fields are still empty leaves the form open.
        newSite.findViewById(R.id.btn_acept_lose).performClick();
        assertTrue(newSite.isShowing());
        ((EditText) newSite.findViewById(R.id.edt_name_site)).setText("Tacos Memo");
        ((EditText) newSite.findViewById(R.id.edt_score_site)).setText("Orden gratis");
        // The filled form writes a new site under a generated key in salas, with the location set
        // in setUp as its latitude.
        newSite.findViewById(R.id.btn_acept_lose).performClick();
        idle();

        Map<?, ?> salas = (Map<?, ?>) Fixtures.read("rootchat/production/salas");
        Map<?, ?> site = (Map<?, ?>) salas.values().iterator().next();
        assertEquals("Tacos Memo", site.get("name"));
        assertEquals("Orden gratis", site.get("prize"));
        assertEquals(20.5830, (Double) site.get("latitude"), 1e-9);

        // Confirming the follow-up alert stores the site in the local zone table, finishes the
        // activity and sends a broadcast to AlarmReceiver.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        DatabaseAdapter db = ZoneTable.openHelper(reto).open(false);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db.getDatabase(), ZoneTable.tableName));
        assertTrue(reto.isFinishing());
        assertTrue(Fixtures.broadcastTo(AlarmReceiver.class));
    }

    @Test
    public void theTutorialShowsTheFirstTimeOnly() {
        // Clearing the tutorial preferences makes this the first run: the swipe instruction
        // appears and firstTime becomes true.
        app().getSharedPreferences("tutorial", 0).edit().clear().commit();
        RetoActivity reto = playInZone("Ana");
        TextView explanation = reto.findViewById(R.id.txtExplicacion);
        assertNotNull(explanation);
        assertEquals(reto.getString(R.string.instruction_swipe), explanation.getText().toString());
        assertTrue(app().getSharedPreferences("tutorial", 0).getBoolean("firstTime", false));

        View overlay = reto.findViewById(R.id.tutorial);
        // Two taps on the overlay take it off the screen.
        overlay.performClick();
        overlay.performClick();
        assertEquals(null, reto.findViewById(R.id.tutorial));
    }

    @Test
    public void theNoZoneDialogShowsTheTutorialAgain() {
        Prefs.putString(app(), "sala", "");
        RetoActivity reto = Robolectric.buildActivity(RetoActivity.class).setup().get();
        // Accepting the no-zone dialog brings the tutorial overlay back, even though setUp already
        // set firstTime.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_acept_lose).performClick();
        assertNotNull(reto.findViewById(R.id.tutorial));
    }
}
