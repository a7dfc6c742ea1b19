/*
 * Tests of the profile form. Each test empties the database and sets the device id to dev-1, which
 * keys the user's node and avatar path. fill builds the activity, types the name and age, ticks
 * the terms and, when asked, goes through the avatar picker. The picker click must start a
 * GET_CONTENT request, and a PNG registered behind a content URI comes back as its result. A click
 * on accept then either saves preferences, the user node and the avatar file and finishes, or
 * names what is missing or wrong and stays open.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chatinsite.qro.R;
import com.valratro.michael.base.view.webView;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PerfilActivityTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
        Fixtures.deviceId("dev-1");
    }

    private PerfilActivity fill(String name, String age, boolean avatar) {
        PerfilActivity perfil = Robolectric.buildActivity(PerfilActivity.class).setup().get();
        perfil.nameEdit.setText(name);
        perfil.ageEdit.setText(age);
        ((CheckBox) perfil.findViewById(R.id.cb_terms)).setChecked(true);
        if (avatar) {
            perfil.avatarImage.performClick();
            Intent pick = shadowOf(perfil).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri picked = Uri.parse("content://media/external/images/1");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 120 by 90 bitmap compressed to PNG gives the bytes behind the picked URI.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // Registering the stream lets the activity open the picked URI through the content
            // resolver.
            shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
            // Delivers the pick as an OK result carrying the URI, as the picker would.
            shadowOf(perfil).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        }
        return perfil;
    }

    @Test
    public void savingTheFormStoresTheUserAndTheAvatar() {
        PerfilActivity perfil = fill("Ana", "30", true);
        perfil.acceptButton.performClick();
        Fixtures.idle();

        assertTrue(perfil.isFinishing());
        assertEquals("Ana", Prefs.getString2(app(), "username", ""));
        // userid comes from the device id set in setUp, not from the form.
        assertEquals("dev-1", Prefs.getString2(app(), "userid", ""));
        assertEquals("30", Prefs.getString2(app(), "edad", ""));
        Map<?, ?> user = (Map<?, ?>) Fixtures.read("rootchat/production/usuarios/dev-1");
        // The user node keeps the typed name under uid and the avatar's storage path under name.
        assertEquals("Ana", user.get("uid"));
        assertEquals("avatars/dev-1.jpg", user.get("name"));
        // The uploaded avatar ends up as a file under the app's files directory.
        assertTrue(new File(app().getFilesDir(), "storage/avatars/dev-1.jpg").isFile());
        assertTrue(AppUtils.loadBitmap("avatar.jpg", app()) != null);
    }

    @Test
    public void aLostAvatarFileIsToldAsAFailedUpload() {
        PerfilActivity perfil = fill("Ana", "30", true);
        // The picked avatar is kept as avatar.jpg in the private imageDir. Deleting it before
        // accept makes the upload fail, which shows a retry dialog while the form stays open.
        assertTrue(new File(perfil.getDir("imageDir", 0), "avatar.jpg").delete());
        perfil.acceptButton.performClick();
        Fixtures.idle();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals(perfil.getString(R.string.intenta_de_nuevo), message.getText().toString());
        assertFalse(perfil.isFinishing());
    }

    @Test
    public void acceptWaitsForTheTerms() {
        PerfilActivity perfil = Robolectric.buildActivity(PerfilActivity.class).setup().get();
        assertFalse(perfil.acceptButton.isEnabled());
        ((CheckBox) perfil.findViewById(R.id.cb_terms)).setChecked(true);
        assertTrue(perfil.acceptButton.isEnabled());
    }

    @Test
    public void missingFieldsAreNamed() {
        // Each fill builds a new activity with one field left out: first the photo, then the name,
        // then the age. Each gives its own toast.
        PerfilActivity perfil = fill("Ana", "30", false);
        perfil.acceptButton.performClick();
        assertEquals(perfil.getString(R.string.falta_foto), ShadowToast.getTextOfLatestToast());
        perfil = fill("", "30", true);
        perfil.acceptButton.performClick();
        assertEquals(perfil.getString(R.string.falta_nombre), ShadowToast.getTextOfLatestToast());
        perfil = fill("Ana", "", true);
        perfil.acceptButton.performClick();
        assertEquals(perfil.getString(R.string.falta_edad), ShadowToast.getTextOfLatestToast());
        assertFalse(perfil.isFinishing());
    }

    @Test
    public void aNameTakenByAnotherUserIsRefused() {
        // A profile saved beforehand for another user already uses the name Ana, so accept is
        // refused once the database answers.
        UserDb.saveUser(new UserProfile("Ana", "avatars/dev-2.jpg", "", "dev-2"));
        PerfilActivity perfil = fill("Ana", "30", true);
        perfil.acceptButton.performClick();
        Fixtures.idle();
        assertEquals(perfil.getString(R.string.txt_busy_name), ShadowToast.getTextOfLatestToast());
        assertFalse(perfil.isFinishing());
    }

    @Test
    public void privacyLinkOpensTheWebPage() {
        PerfilActivity perfil = Robolectric.buildActivity(PerfilActivity.class).setup().get();
        TextView privacy = perfil.findViewById(R.id.tv_privacy);
        // The privacy text holds clickable spans. Clicking the first one starts the in-app web
        // view with an http url extra.
        ClickableSpan[] links = ((android.text.Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        Intent web = shadowOf(perfil).getNextStartedActivity();
        assertEquals(webView.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http"));
    }
}
