/*
 * Checks two rules that sit below the UI. ZoneTable.saveZones replaces the whole local zone table
 * with each list it is given, and AppUtils.highlightMatches bolds a match regardless of case.
 * names() reads the table back as name-sorted, space-joined text, so a whole table can be compared
 * as one string.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;
import e.b.a.a.db.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static String names() {
        DatabaseAdapter db = ZoneTable.openHelper(app()).open(false);
        StringBuilder names = new StringBuilder();
        // Ordering by the name column makes the result independent of insertion order.
        try (Cursor rows = db.query(ZoneTable.tableName, new String[]{ZoneTable.nameColumn}, null, null, null, ZoneTable.nameColumn)) {
            while (rows.moveToNext()) {
                names.append(rows.getString(0)).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void zonesAreRewrittenOnEverySync() {
        Store plaza = MainActivityTest.zone("z1", "Plaza", 20.58, -100.40);
        Store centro = MainActivityTest.zone("z2", "Centro", 20.59, -100.39);
        ZoneTable.saveZones(app(), Arrays.asList(plaza, centro));
        assertEquals("Centro Plaza", names());

        // The second save drops Centro, so each save rewrites the table rather than merging into
        // it.
        ZoneTable.saveZones(app(), Arrays.asList(plaza, MainActivityTest.zone("z3", "Mercado", 20.6, -100.3)));
        assertEquals("Mercado Plaza", names());

        Store keyless = MainActivityTest.zone(null, "Sin clave", 20.6, -100.3);
        // The zone with a null key is left out, while the other three are kept.
        ZoneTable.saveZones(app(), Arrays.asList(plaza, centro, MainActivityTest.zone("z3", "Mercado", 20.6, -100.3), keyless));
        assertEquals("Centro Mercado Plaza", names());
    }

    @Test
    public void highlightBoldsTheFirstMatchOfEachWordIgnoringCase() {
        SpannableStringBuilder text = AppUtils.highlightMatches("Hola ana, Ana te saluda", "ANA", " ", "nadie");
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The bold span covers only characters 5 to 8, the lowercase "ana", and not the later
        // "Ana".
        assertEquals(5, text.getSpanStart(bold[0]));
        assertEquals(8, text.getSpanEnd(bold[0]));
    }
}
