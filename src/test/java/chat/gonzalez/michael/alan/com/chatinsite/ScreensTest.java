/*
 * Covers AvisoRetoActivity (the instructions screen), PopUpActivity (the offers pop-up) with its
 * OffersAdapter and detail dialog, and the library's webView page. Offer tests first write promos
 * to the test branch of the Firebase database and read them back as Promo objects through
 * promos(). offers() then passes that array to PopUpActivity in the "url" extra, along with a site
 * name. The adapter puts two promos in each row, a current one and a backup, with promos whose
 * flag is on placed first.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chatinsite.qro.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valratro.michael.base.view.ToolbarHelper;
import com.valratro.michael.base.view.webView;

import chat.gonzalez.michael.alan.com.chatinsite.adapters.OffersAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The instructions, offers and web page screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void instructionsContinueOnlyOnceRead() {
        AvisoRetoActivity aviso = Robolectric.buildActivity(AvisoRetoActivity.class).setup().get();
        Button next = aviso.findViewById(R.id.btn_continue);
        // Continue stays disabled until the checkbox is ticked. Continuing returns RESULT_OK and
        // finishes; exit returns RESULT_CANCELED.
        assertFalse(next.isEnabled());
        ((CheckBox) aviso.findViewById(R.id.cb_instructions)).setChecked(true);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aviso).getResultCode());
        assertTrue(aviso.isFinishing());

        aviso = Robolectric.buildActivity(AvisoRetoActivity.class).setup().get();
        aviso.findViewById(R.id.btn_exit).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(aviso).getResultCode());
    }

    @Test
    public void instructionsFromTheDrawerOnlyInform() {
        // The "unabled" extra opens the screen for information only, hiding both continue and the
        // checkbox.
        Intent intent = new Intent().putExtra("unabled", true);
        AvisoRetoActivity aviso = Robolectric.buildActivity(AvisoRetoActivity.class, intent).setup().get();
        assertEquals(View.GONE, aviso.findViewById(R.id.btn_continue).getVisibility());
        assertEquals(View.GONE, aviso.findViewById(R.id.cb_instructions).getVisibility());
    }

    /** Promos read from the database, as PopUpLauncher hands them over. */
    private static Promo[] promos(String... names) {
        List<Promo> promos = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The third argument, i % 3 > 0, is false at indexes 0, 3, 6 and so on, so one promo
            // in three is written with it off.
            FirebaseDatabase.getInstance().getReference("rootchat/test/promos/" + i).setValue(Fixtures.promo(names[i], 5000L, i % 3 > 0));
        }
        // Reading the promos back through a listener makes each Promo come from a real snapshot.
        // idle() runs the callback before the list is used.
        FirebaseDatabase.getInstance().getReference("rootchat/test/promos").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    promos.add(child.getValue(Promo.class));
                }
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        Fixtures.idle();
        // Clearing the test branch keeps one test's promos out of the next test's read.
        FirebaseDatabase.getInstance().getReference("rootchat/test").setValue(null);
        return promos.toArray(new Promo[0]);
    }

    private static PopUpActivity offers(Promo... promos) {
        Intent intent = new Intent().putExtra("url", promos).putExtra("sala", "Plaza");
        PopUpActivity popUp = Robolectric.buildActivity(PopUpActivity.class, intent).setup().get();
        // idle() runs whatever the activity posted while starting, before any assertions look at
        // it.
        Fixtures.idle();
        return popUp;
    }

    @Test
    public void offersShowActiveFirstTwoToARow() throws Exception {
        Promo[] promos = promos("Pan", "Leche", "Queso");
        // A file under storage/promociones/z1 matching the promo's image name is served by the
        // activity. The name is rewritten to a local http address that returns the written bytes.
        promos[2].setImageName("queso.png");
        java.io.File image = new java.io.File(Fixtures.app().getFilesDir(), "storage/promociones/z1/queso.png");
        image.getParentFile().mkdirs();
        java.nio.file.Files.write(image.toPath(), new byte[] {1, 2, 3});
        PopUpActivity popUp = offers(promos);
        assertTrue(promos[2].getImageName().startsWith("http://127.0.0.1:"));
        try (java.io.InputStream served = new java.net.URL(promos[2].getImageName()).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, served.readAllBytes());
        }
        assertEquals("Plaza", ((TextView) popUp.findViewById(R.id.tv_sala)).getText().toString());
        OffersAdapter adapter = (OffersAdapter) ((RecyclerView) popUp.findViewById(R.id.rv_offers)).getAdapter();
        // Three promos fill two rows. Pan, at index 0, has the flag off, so Leche and Queso share
        // row 0 and Pan sits alone in row 1 with no backup.
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.getOffers().get(0).getCurrentPromo().isActive());
        assertFalse(adapter.getOffers().get(1).getCurrentPromo().isActive());
        assertEquals(null, adapter.getOffers().get(1).getBackupPromo());

        // Binding the one-promo row first and then the full row into the same holder checks that
        // the right card becomes visible again when a holder is reused.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(popUp.findViewById(R.id.rv_offers), 0);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.cv_right).getVisibility());
    }

    @Test
    public void manyOffersOpenActiveFirst() {
        String[] names = new String[40];
        java.util.Arrays.fill(names, "Pan");
        OffersAdapter adapter = (OffersAdapter) ((RecyclerView) offers(promos(names)).findViewById(R.id.rv_offers)).getAdapter();
        // Forty promos make twenty rows. Indexes 0, 3, ... 39 give 14 with the flag off and 26
        // with it on. The 26 fill rows 0 to 12, so row 12's backup still has the flag on and row
        // 13 starts the others.
        assertEquals(20, adapter.getItemCount());
        assertTrue(adapter.getOffers().get(12).getBackupPromo().isActive());
        assertFalse(adapter.getOffers().get(13).getCurrentPromo().isActive());
    }

    @Test
    public void aTappedOfferOpensItsDetails() {
        PopUpActivity popUp = offers(promos("Pan"));
        RecyclerView list = popUp.findViewById(R.id.rv_offers);
        // Measuring and laying out the list makes it create its child rows, so one can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The card and the detail dialog show the same promo's percent, 33% here. The contact
        // label stays hidden.
        assertEquals("33%", ((TextView) list.getChildAt(0).findViewById(R.id.cv_tv_porcent_left)).getText().toString());
        list.getChildAt(0).findViewById(R.id.cv_left).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Pan", ((TextView) detail.findViewById(R.id.lbl_product_title)).getText().toString());
        assertEquals("33%", ((TextView) detail.findViewById(R.id.cv_tv_porcent_dialog)).getText().toString());
        assertEquals("$20.00", ((TextView) detail.findViewById(R.id.lbl_precio_actual_value)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.lbl_contacto).getVisibility());
        detail.findViewById(R.id.btn_close_offer).performClick();
        assertFalse(detail.isShowing());
    }

    @Test
    public void withoutOffersAdvertisersAreInvitedToTheStore() {
        PopUpActivity popUp = offers();
        // With no promos, the list is empty. The publish link then asks through an alert before
        // opening a store page whose address ends with the admin app's id.
        assertEquals(0, ((RecyclerView) popUp.findViewById(R.id.rv_offers)).getAdapter().getItemCount());
        popUp.findViewById(R.id.tv_publish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
        Intent store = shadowOf(popUp).getNextStartedActivity();
        assertTrue(store.getData().toString().endsWith("id=com.example.ofertaaquiadmin"));

        // Back from the offers screen opens MainActivity.
        popUp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(popUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsItsAddressAndCloses() {
        Intent intent = new Intent().putExtra("url", "https://policies.example/p.html").putExtra("jsenable", true);
        webView web = Robolectric.buildActivity(webView.class, intent).setup().get();
        // The page has no action bar and uses its own toolbar, whose title is the app name.
        assertNull(web.getSupportActionBar());
        android.webkit.WebView browser = web.findViewById(R.id.webViewid);
        assertEquals("https://policies.example/p.html", shadowOf(browser).getLastLoadedUrl());
        // The "jsenable" extra turns JavaScript on.
        assertTrue(browser.getSettings().getJavaScriptEnabled());
        assertEquals(web.getString(R.string.app_name), ((TextView) web.findViewById(R.id.TvTitleTb)).getText().toString());

        shadowOf(browser).setCanGoBack(true);
        // When the page has history, back goes back once inside it instead of closing. The
        // toolbar's close button then finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(browser).getGoBackInvocations());
        web.findViewById(R.id.IbCloseTb).performClick();
        assertTrue(web.isFinishing());

        boolean[] closed = {false};
        // A close listener set through ToolbarHelper replaces the default action of finishing.
        new ToolbarHelper(web).setCloseListener(v -> closed[0] = true).apply();
        web.findViewById(R.id.IbCloseTb).performClick();
        assertTrue(closed[0]);
    }
}
