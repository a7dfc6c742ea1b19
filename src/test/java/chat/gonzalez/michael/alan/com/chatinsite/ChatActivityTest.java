/*
 * Drives ChatActivity under Robolectric on data saved through MessageDb and UserDb. setUp clears
 * the database and sets the current user by the username preference. It puts three users in room
 * z1, moves the third to z2 and saves one public message at time 1000, so every test opens the
 * chat on that known state. Tests read channels from usersAdapter and messages from the list
 * adapter, calling idle after each change. tearDown detaches the static store listeners so they do
 * not carry into the next test.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.app;
import static chat.gonzalez.michael.alan.com.chatinsite.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chatinsite.qro.R;

import app.prefs.Prefs;
import chat.gonzalez.michael.alan.com.chatinsite.adapters.MessagesAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.database.MessageDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Message;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() {
        Fixtures.clearDatabase();
        Prefs.putString(app(), "username", "Ana");
        Prefs.putString(app(), "sala", "z1");
        for (String[] user : new String[][]{{"Ana", "dev-1"}, {"Luis", "dev-2"}, {"Eva", "dev-3"}}) {
            UserDb.saveUser(new UserProfile(user[0], "avatars/" + user[1] + ".jpg", "", user[1]));
            UserDb.setUserRoom(user[1], "z1");
        }
        UserDb.setUserRoom("dev-3", "z2");
        MessageDb.saveMessage("z1", new Message("Luis", "PUBLICO", "hola a todos", "", 1000L));
        idle();
    }

    @After
    public void tearDown() {
        MessageDb.detachListener();
        UserDb.detachListener();
    }

    private static ChatActivity openChat() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idle();
        return chat;
    }

    private static String texts(List<Message> messages) {
        StringBuilder all = new StringBuilder();
        for (Message message : messages) {
            all.append(message.getSender()).append(':').append(message.getText()).append(' ');
        }
        // Joins sender and text pairs with spaces, as in sender:text sender:text, so a whole
        // channel compares as one string.
        return all.toString().trim();
    }

    private static UserProfile user(ChatActivity chat, String uid) {
        for (UserProfile user : chat.usersAdapter.getUsers()) {
            if (uid.equals(user.getUid())) {
                return user;
            }
        }
        throw new AssertionError(uid + " not listed");
    }

    private static String shown(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.lv_listMsgs);
        return texts(((MessagesAdapter) list.getAdapter()).getMessages());
    }

    @Test
    public void roomMessagesAreShownAndSent() {
        ChatActivity chat = openChat();
        assertEquals("PUBLICO", chat.usersAdapter.getUsers().get(0).getUid());
        // Two entries: the public channel first and the other user still in z1; the third user is
        // in z2, and the current user is not listed.
        assertEquals(2, chat.usersAdapter.getUsers().size());
        assertEquals("Luis:hola a todos", shown(chat));

        chat.messageInput.setText("qué tal");
        chat.findViewById(R.id.btnsend).performClick();
        idle();
        // Sending clears the input and appends the new message after the older public one.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals("Luis:hola a todos Ana:qué tal", shown(chat));
    }

    @Test
    public void emptyTextIsNotSent() {
        ChatActivity chat = openChat();
        chat.findViewById(R.id.btnsend).performClick();
        idle();
        assertEquals("Luis:hola a todos", shown(chat));
    }

    @Test
    public void pickingAUserOpensAPrivateChannel() {
        ChatActivity chat = openChat();
        chat.selectChannel(user(chat, "Luis"));
        assertEquals("Chat: Luis", ((TextView) chat.findViewById(R.id.titleleft)).getText().toString());
        // A fresh private channel shows nothing, since the only message so far is public.
        assertEquals("", shown(chat));

        chat.messageInput.setText("hola Luis");
        chat.findViewById(R.id.btnsend).performClick();
        MessageDb.saveMessage("z1", new Message("Luis", "Ana", "hola Ana", "", 3000L));
        // A message between the selected user and the third user must not appear in this channel.
        MessageDb.saveMessage("z1", new Message("Luis", "Eva", "no es para Ana", "", 4000L));
        idle();
        // The expected order places the sent message after the one timed 3000.
        assertEquals("Luis:hola Ana Ana:hola Luis", shown(chat));
    }

    @Test
    public void messagesSentAtTheSameTimeAreAllShown() {
        for (int i = 0; i < 32; i++) {
            // i % 3 spreads the 32 messages over three times: 11 at 2000, 11 at 3000 and 10 at
            // 4000, so many share a timestamp.
            MessageDb.saveMessage("z1", new Message("Eva", "PUBLICO", "m" + i, "", 2000L + (i % 3) * 1000));
        }
        idle();
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.lv_listMsgs);
        List<Message> messages = ((MessagesAdapter) list.getAdapter()).getMessages();
        // 33 counts the message from setUp too. Shared timestamps must not merge entries, the
        // message at 1000 comes first, and the last has time 4000.
        assertEquals(33, messages.size());
        assertEquals("hola a todos", messages.get(0).getText());
        assertEquals(4000L, (long) messages.get(32).getTime());
    }

    @Test
    public void newMessagesInAnotherChannelBlinkUntilViewed() {
        List<MediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each created media player is recorded so the test can count the sounds played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        ChatActivity chat = openChat();
        MessageDb.saveMessage("z1", new Message("Luis", "Ana", "¿estás?", "", 2000L));
        idle();
        // A private message to the current user while the public channel is open sets the sender's
        // isOnline flag, which this test treats as the blink mark. The shown list stays unchanged.
        assertTrue(user(chat, "Luis").isOnline());
        assertEquals("Luis:hola a todos", shown(chat));
        Fixtures.idleFor(2000);
        assertEquals(1, sounds.size());
        // After 2000 ms of idle, the 1000 ms sound has reached the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.get(0)).getState());

        chat.selectChannel(user(chat, "Luis"));
        // Opening the channel clears the mark and shows the waiting message.
        assertFalse(user(chat, "Luis").isOnline());
        assertEquals("Luis:¿estás?", shown(chat));
    }

    @Test
    public void avatarsComeDownOnWifi() throws Exception {
        // Mobile data is removed and Wi-Fi is reported as connected, so only the Wi-Fi case
        // applies.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The second user's avatar file is written under the app's files directory before the chat
        // opens. The check then expects a copy on external storage named by the user's name rather
        // than the device id.
        File avatar = new File(app().getFilesDir(), "storage/avatars/dev-2.jpg");
        avatar.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            out.write(new byte[]{1, 2, 3});
        }
        openChat();
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".cisavatars/Luis.jpg").isFile());
    }

    @Test
    public void withoutARoomTheChatCloses() {
        // An empty sala preference means no room; the chat shows a dialog whose accept button
        // finishes the activity.
        Prefs.putString(app(), "sala", "");
        ChatActivity chat = openChat();
        Dialog offline = ShadowDialog.getLatestDialog();
        offline.findViewById(R.id.btn_acept_lose).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void backLeadsHome() {
        ChatActivity chat = openChat();
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back starts MainActivity and finishes the chat.
        assertEquals(MainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
