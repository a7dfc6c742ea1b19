/*
 * Checks where SplashActivity sends the user. By default it starts MainActivity and finishes. A
 * "ToActivity" extra naming an allowed screen starts that screen with the remaining extras but
 * without "ToActivity" itself. A screen not on that list, such as webView, falls back to
 * MainActivity.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valratro.michael.base.view.SplashActivity;
import com.valratro.michael.base.view.webView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void toActivityExtraOpensThatScreenWithTheOtherExtras() {
        // ChatActivity is accepted as a target, and the "from" extra travels with it.
        Intent push = new Intent().putExtra("ToActivity", ChatActivity.class.getName()).putExtra("from", "ana");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ana", next.getStringExtra("from"));
        assertEquals(false, next.hasExtra("ToActivity"));
    }

    @Test
    public void toActivityOpensOnlyTheScreensListedForTheSplash() {
        // The webView target is ignored even though a "url" extra comes with it.
        Intent other = new Intent().putExtra("ToActivity", webView.class.getName()).putExtra("url", "https://otra.example");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, other).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
