/*
 * Tests the base library's own pieces: BaseActivity back handling, a BaseCollapsingActivity
 * screen, CustomCalendarView, ImageCompressor, TextViewAutoResize, TextViewLink, gifView, the
 * install referrer fetch through ReferrerCache, TutorialOverlay placement, DatabaseAdapter
 * upgrades and AssetLoader. Two small activities defined here act as hosts. The helpers texts()
 * and label() find calendar cells and buttons by the words they show rather than by id.
 */
package com.valratro.michael.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chatinsite.qro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotor.android.util.ReferrerCache;

import app.assets.AssetLoader;
import app.tutorial.TutorialOverlay;
import app.ui.helper.ImageCompressor;
import e.a.referrer.aidl.InstallReferrerService;
import e.b.a.a.db.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The base library's screens and views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** A plain screen on BaseActivity. */
    public static class PlainActivity extends BaseActivity {
    }

    /** A screen on BaseCollapsingActivity, as an app of the library writes one. */
    public static class CollapsingActivity extends BaseCollapsingActivity {
        /**
         * Holds the last state the app bar reported, for the test to compare.
         */
        State state;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat no-action-bar theme must be set before super.onCreate, because the
            // collapsing layout then provides the support action bar itself.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            // Builds the collapsing frame with the sample page inside content_container, together
            // with the header image, title and subtitle ids.
            setupLayout(savedInstanceState, 0, R.layout.activity_sample_request, R.layout.activity_collapsing, R.id.img_header,
                    R.drawable.round_button, R.id.tv_header_title, R.id.tv_header_subtitle, R.id.content_container);
        }

        @Override
        public void onAppBarStateChanged(AppBarLayout appBarLayout, State state) {
            // The base class calls this as the bar changes, and the test reads the stored value
            // after idling.
            this.state = state;
        }
    }

    @Test
    public void backLeavesABaseActivity() {
        PlainActivity plain = Robolectric.buildActivity(PlainActivity.class).setup().get();
        // Back on a plain BaseActivity finishes it.
        plain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(plain.isFinishing());
    }

    @Test
    public void collapsingScreenHoldsItsContentAndFollowsTheBar() {
        CollapsingActivity screen = Robolectric.buildActivity(CollapsingActivity.class).setup().get();
        ViewGroup content = screen.findViewById(R.id.content_container);
        assertNotNull(content.findViewById(R.id.tv_test));
        // The floating button starts out hidden.
        assertEquals(View.GONE, screen.fab.getVisibility());
        assertNotNull(screen.getSupportActionBar());
        assertTrue(screen.appBarLayout.getTotalScrollRange() > 0);
        // Collapsing and then expanding without animation, each followed by 100 ms of main-looper
        // time, delivers COLLAPSED and then EXPANDED to onAppBarStateChanged.
        screen.appBarLayout.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(BaseCollapsingActivity.State.COLLAPSED, screen.state);
        screen.appBarLayout.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(BaseCollapsingActivity.State.EXPANDED, screen.state);
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        // Walks the tree depth first. Buttons are TextViews too, so their labels are collected as
        // well.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static TextView label(View view, String text) {
        for (TextView candidate : texts(view, new ArrayList<>())) {
            // The first view in tree order with exactly this text wins, and a missing label fails
            // the test.
            if (text.contentEquals(candidate.getText())) {
                return candidate;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void calendarReportsAndSelectsTappedDays() {
        CustomCalendarView calendar = new CustomCalendarView(RuntimeEnvironment.getApplication(), null);
        List<Date> tapped = new ArrayList<>();
        calendar.setOnDayClickListener(tapped::add);
        // "Dom" is a weekday header. Day cells are clicked through the parent of their number.
        assertNotNull(label(calendar, "Dom"));

        ((View) label(calendar, "15").getParent()).performClick();
        Calendar day = Calendar.getInstance();
        day.setTime(tapped.get(0));
        // The reported date is the 15th of the current month, and it becomes the one selected day.
        assertEquals(15, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), day.get(Calendar.MONTH));
        assertEquals(1, calendar.selectedDays.size());

        // With at most one selected day, tapping 16 while 15 is selected reports nothing. Tapping
        // 15 again clears the selection.
        calendar.maxSelectedDays = 1;
        ((View) label(calendar, "16").getParent()).performClick();
        assertEquals(1, tapped.size());
        ((View) label(calendar, "15").getParent()).performClick();
        assertEquals(0, calendar.selectedDays.size());
    }

    @Test
    public void calendarMovesToTheNextMonth() {
        CustomCalendarView calendar = new CustomCalendarView(RuntimeEnvironment.getApplication(), null);
        List<Date> months = new ArrayList<>();
        calendar.setOnMonthChangeListener(months::add);
        // ">" moves one month ahead and reports the new month through the month listener.
        label(calendar, ">").performClick();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, 1);
        Calendar shown = Calendar.getInstance();
        shown.setTime(months.get(0));
        assertEquals(expected.get(Calendar.MONTH), shown.get(Calendar.MONTH));

        // Once a date click listener is set, the header's second child opens a DatePickerDialog.
        calendar.setOnDateClickListener(date -> { });
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        expected.add(Calendar.MONTH, 3);
        // Picking the first of a month three further on and then pressing ">" shows the month
        // after the picked one. Navigation therefore continues from the chosen date: current+1,
        // then +3 picked, then +1 gives current+5.
        picker.updateDate(expected.get(Calendar.YEAR), expected.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        label(calendar, ">").performClick();
        expected.add(Calendar.MONTH, 1);
        shown.setTime(months.get(months.size() - 1));
        assertEquals(expected.get(Calendar.MONTH), shown.get(Calendar.MONTH));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressedImagesAreHalvedToNearSeventyFivePixels() throws Exception {
        // A 1200 by 900 photo comes back as 150 by 113, both sides divided by 8, with 900/8 =
        // 112.5 becoming 113.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "foto.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap small = BitmapFactory.decodeStream(new FileInputStream(ImageCompressor.compressFile(photo, RuntimeEnvironment.getApplication())));
        assertEquals(150, small.getWidth());
        assertEquals(113, small.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoResizeShrinksLongTextToFit() {
        TextViewAutoResize view = new TextViewAutoResize(RuntimeEnvironment.getApplication(), null);
        // Text set at 100 px in a 300 by 160 box is shrunk on layout to below 100 but not under
        // 12. Short text brings the size back to the starting 100.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        view.setText("Una oferta con un nombre muy largo para su caja");
        view.layout(0, 0, 300, 160);
        float shrunk = view.getTextSize();
        assertTrue(shrunk < 100 && shrunk >= 12);

        view.setText("Pan");
        assertEquals(100f, view.getTextSize(), 0);
    }

    @Test
    public void linksOfATextViewLinkOpenTheWebPage() {
        webView host = Robolectric.buildActivity(webView.class).setup().get();
        TextViewLink link = new TextViewLink(host, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Mira <a href=\"https://promos.example/hoy\">hoy</a>").build());
        // The anchor in the HTML text becomes a ClickableSpan. Clicking it starts webView with the
        // link's address in the "url" extra.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(webView.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://promos.example/hoy", opened.getStringExtra("url"));
    }

    @Test
    public void gifViewCyclesThroughItsFrames() throws Exception {
        gifView gif = new gifView(RuntimeEnvironment.getApplication(), null);
        gif.layout(0, 0, 40, 40);
        // Sleeping 250 ms lets frame time pass before the draw, after which the view holds a
        // drawable.
        Thread.sleep(250);
        gif.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)));
        assertNotNull(gif.getDrawable());
    }

    @Test
    public void referrerComesFromTheStoreService() throws Exception {
        // This is the component the referrer fetch binds to. Registering the stub for it makes
        // bindService connect to this in-process binder.
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Bundle reply = new Bundle();
        reply.putString("install_referrer", "utm_source=tienda");
        InstallReferrerService.Stub service = new InstallReferrerService.Stub() {
            {
                // Attaching the interface under the service descriptor lets a lookup for that
                // descriptor return this object directly.
                attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public Bundle getInstallReferrer(Bundle request) {
                return reply;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(store, service);
        // A fetched referrer is also kept in ReferrerCache.
        assertEquals("utm_source=tienda", fetchReferrer());
        assertEquals("utm_source=tienda", ReferrerCache.getReferrer());

        // With the cache cleared and the service unbindable, the fetch returns an empty string,
        // not null.
        ReferrerCache.setReferrer(null);
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(store);
        assertEquals("", fetchReferrer());
    }

    /** Asks for the referrer from a worker thread, as the library wants, while the main looper runs. */
    private static String fetchReferrer() throws Exception {
        String[] result = new String[1];
        // The fetch blocks, so it runs on a worker thread while the test idles the main looper,
        // where the bind callback arrives. The loop gives up after 100 rounds of 50 ms, about five
        // seconds.
        Thread worker = new Thread(() -> result[0] = ReferrerCache.fetcher.fetchReferrer(RuntimeEnvironment.getApplication()));
        worker.start();
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(50);
        }
        return result[0];
    }

    @Test
    public void tutorialGoesOnAfterBeingHiddenWithItsTextUnderTheStep() {
        PlainActivity host = Robolectric.buildActivity(PlainActivity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        TutorialOverlay tutorial = new TutorialOverlay(host, root, true);
        View step = new View(host);
        // The step's tag holds its screen position, and the text's top margin is derived from its
        // second value, 300.
        step.setTag(new int[]{100, 300});
        tutorial.addStep(step, "uno");
        tutorial.addStep(step, "dos");
        // The calls run next, hide, then next. Hiding does not reset progress, so the second
        // step's text "dos" is the one shown.
        tutorial.next();
        tutorial.hide();
        tutorial.next();
        TextView text = host.findViewById(R.id.txtExplicacion);
        assertEquals("dos", text.getText().toString());
        int bar = host.getResources().getDimensionPixelSize(host.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(bar > 0);
        // The margin is 300 minus the status bar height plus 10; with a 50-pixel bar it would be
        // 260.
        assertEquals(300 - bar + 10, ((FrameLayout.LayoutParams) text.getLayoutParams()).topMargin);
    }

    @Test
    public void aNewDatabaseVersionRunsTheUpgradeScript() {
        String create = "CREATE TABLE notas (texto text)";
        // Version 1 creates the table. Reopening at version 2 with an ALTER script adds autor, and
        // querying that column would fail had the script not run.
        new DatabaseAdapter(RuntimeEnvironment.getApplication(), "notas", 1, create, null, null).open(true).getDatabase().close();
        DatabaseAdapter upgraded = new DatabaseAdapter(RuntimeEnvironment.getApplication(), "notas", 2, create,
                "ALTER TABLE notas ADD COLUMN autor text", null).open(true);
        try (Cursor rows = upgraded.query("notas", new String[]{"autor"}, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void missingAssetsGiveEmptyProperties() {
        // A missing asset yields empty Properties instead of throwing.
        assertTrue(new AssetLoader(RuntimeEnvironment.getApplication()).loadProperties("none.properties").isEmpty());
    }
}
