/*
 * Runs a room chat screen. onCreate reads the room and username from prefs and builds the user and
 * message lists. onResume attaches the MessageDb and UserDb listeners, and onPause detaches them,
 * so they are live only while the screen is shown. refreshMessages splits allMessages into one
 * list per name in channelNames, tracks how many messages each channel holds, and shows the
 * current channel. allMessages, channelNames and users are package-visible and never assigned in
 * this class.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valratro.michael.base.view.BaseActivity2;
import com.chatinsite.qro.R;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.adapters.MessagesAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.adapters.UsersAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.database.MessageDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Message;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatActivity extends BaseActivity2 {
    /**
     * True between onResume and onPause, and readable by other classes without an instance.
     */
    public static boolean isForeground = false;
    private Button sendButton;
    String username;
    private RecyclerView messagesList;
    private MessagesAdapter messagesAdapter;
    UsersAdapter usersAdapter;
    private TextView titleView;
    EditText messageInput;
    String room;
    List<Message> allMessages;
    List<String> channelNames;
    List<UserProfile> users;
    /**
     * "PUBLICO" is the shared channel. Every other channel is a user uid, set by selectChannel or
     * by the "from" extra.
     */
    String currentChannel = "PUBLICO";
    private StorageReference storageRef;
    /**
     * Stays true until the first refresh that has data, so the messages already there on opening
     * play no sound.
     */
    private boolean firstLoad;
    /**
     * Built again on every refresh that reaches the grouping step.
     */
    private Map<String, List<Message>> messagesByChannel;
    /**
     * Holds the last message count seen per channel and survives refreshes. A count that grows
     * marks the channel as having new messages.
     */
    private Map<String, Integer> unreadCounts = new HashMap();
    private RecyclerView usersList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Fabric.with(this, new com.crashlytics.android.answers.Answers());
        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.ads_app_id_b));
        // Runs before initViews so the title shows a channel taken from the "from" extra.
        readIntentExtras();
        this.storageRef = FirebaseStorage.getInstance().getReference();
        this.room = Prefs.getString2(this, "sala", "");
        this.username = Prefs.getString2(this, "username", "Anonimo");
        // The default "Anonimo" means no profile has been set, so the profile screen opens. finish
        // only schedules closing, so the rest of onCreate still runs in this call.
        if (this.username.equals("Anonimo")) {
            startActivity(new Intent(this, PerfilActivity.class));
            finish();
        }
        firstLoad = true;
        initViews();
        setListeners();
        setAdVisible(R.id.adViewChat, false, AppFlags.enabled);
        // refreshMessages dismisses this dialog on its first call.
        showProgressDialog(getString(R.string.esperando_resp), "");
    }

    private void initViews() {
        // Both adapters start empty. refreshMessages refills the messages adapter's own list in
        // place.
        this.messagesAdapter = new MessagesAdapter(new ArrayList(), this, this.username, null);
        this.usersAdapter = new UsersAdapter(new ArrayList(), this, new ChatItemClickListener(this));
        this.sendButton = (Button) findViewById(R.id.btnsend);
        this.messageInput = (EditText) findViewById(R.id.texttosend);
        this.titleView = (TextView) findViewById(R.id.titleleft);
        LinearLayoutManager usersLayoutManager = new LinearLayoutManager(this);
        this.usersList = (RecyclerView) findViewById(R.id.lv_listusers);
        this.usersList.setLayoutManager(usersLayoutManager);
        this.usersList.setAdapter(this.usersAdapter);
        LinearLayoutManager messagesLayoutManager = new LinearLayoutManager(this);
        this.messagesList = (RecyclerView) findViewById(R.id.lv_listMsgs);
        this.messagesList.setLayoutManager(messagesLayoutManager);
        this.messagesList.setAdapter(this.messagesAdapter);
        this.titleView.setText(AppUtils.highlightMatches(getString(R.string.prefijochat) + this.currentChannel, new String[]{this.currentChannel}));
    }

    // Groups the messages by channel, marks channels with new messages and shows the current one
    final void refreshMessages() {
        String str;
        List<Message> list;
        // The dialog is dismissed even when channelNames or allMessages is null, and then nothing
        // else changes.
        dismissProgress();
        this.messagesByChannel = new HashMap();
        if (this.channelNames != null) {
            if (this.allMessages != null) {
                // A current channel that is not in channelNames falls back to the public channel,
                // and the title is updated to match.
                if (this.channelNames.indexOf(this.currentChannel) == -1) {
                    this.currentChannel = "PUBLICO";
                    this.titleView.setText(AppUtils.highlightMatches(getString(R.string.prefijochat) + this.currentChannel, new String[]{this.currentChannel}));
                }
                // Works on a copy so that removing a placed message leaves allMessages intact.
                // Each message goes only to the first channel it matches.
                List<Message> tempAllMessages = new ArrayList(this.allMessages);
                boolean updatedCounts = false;
                for (String channel : this.channelNames) {
                    List<Message> msgs = new ArrayList();
                    Iterator<Message> messageIterator = tempAllMessages.iterator();
                    while (messageIterator.hasNext()) {
                        Message nextMsg = (Message) messageIterator.next();
                        // The public channel takes messages addressed to "PUBLICO". Any other
                        // channel takes private messages between this user and that channel in
                        // either direction. With user "ana" and channel "u7", both ana→u7 and
                        // u7→ana land here.
                        if (channel.equals("PUBLICO") && "PUBLICO".equals(nextMsg.getRecipient())) {
                            msgs.add(nextMsg);
                            messageIterator.remove();
                            continue;
                        }
                        if (channel.equals(nextMsg.getRecipient()) && this.username.equals(nextMsg.getSender())
                                || channel.equals(nextMsg.getSender()) && this.username.equals(nextMsg.getRecipient())) {
                            msgs.add(nextMsg);
                            messageIterator.remove();
                        }
                    }
                    this.messagesByChannel.put(channel, msgs);
                    Integer unreadCount = (Integer) this.unreadCounts.get(channel);
                    // On first sight the count is stored as a baseline and is not treated as new.
                    // The channel is still marked if a "message_" pref exists for it.
                    if (unreadCount == null) {
                        this.unreadCounts.put(channel, msgs.size());
                        if (Prefs.contains2(this, "message_" + channel)) {
                            this.usersAdapter.setOnline(channel);
                        }
                    } else if (unreadCount < msgs.size()) {
                        if (!this.currentChannel.equals(channel)) {
                            this.usersAdapter.setOnline(channel);
                        }
                        this.unreadCounts.put(channel, msgs.size());
                        updatedCounts = true;
                    }
                }
                Map<String, List<Message>> map2 = this.messagesByChannel;
                if (this.currentChannel == null) {
                    str = "PUBLICO";
                } else {
                    str = this.currentChannel;
                }
                List<Message> currentMessages = (List) map2.get(str);
                // Clearing and refilling the adapter's own list keeps the instance the adapter
                // already holds.
                this.messagesAdapter.getMessages().clear();
                if (currentMessages == null) {
                    list = new ArrayList();
                } else {
                    list = currentMessages;
                }
                this.messagesAdapter.getMessages().addAll(list);
                this.messagesAdapter.notifyDataSetChanged();
                this.messagesList.scrollToPosition(this.messagesAdapter.getItemCount() - 1);
                // A sound plays only if the last shown message gives 0 from matchesSender for this
                // user, this is not the first load, and some channel grew.
                if (list.size() > 0 && ((Message) list.get(list.size() - 1)).matchesSender(this.username) == 0 && !this.firstLoad && updatedCounts) {
                    AppUtils.playNotificationSound(this);
                }
                // The channel on screen counts as read, so its pref key and its mark in the users
                // list are cleared.
                Prefs.remove(this, "message_" + this.currentChannel);
                this.usersAdapter.setOffline(this.currentChannel);
                this.firstLoad = false;
            }
        }
    }

    private void showOfflineDialog() {
        AppUtils.showCustomDialog(this, R.layout.dialog_chat_offline, new int[]{R.id.btn_acept_lose}, new int[0], new int[0], new String[0], false, new ChatCloseDialogResponse(this), false, new ChatEmptyDialogResponse(this));
    }

    private void setListeners() {
        this.sendButton.setOnClickListener(new ChatSendClickListener(this));
    }

    // Downloads the users' avatars on network type 2, at most once every 46400000 ms
    final void downloadAvatars() {
        File sdcard = new File(Environment.getExternalStorageDirectory() + "/.cisavatars/");
        if (!sdcard.exists()) {
            sdcard.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        // The last download time is stored as a string. The "0" default lets the very first call
        // pass the time check.
        long avatarTime = Long.parseLong(Prefs.getString2(this, "BEFORE_AVATAR", "0"));
        if (AppUtils.getNetworkType(this) == 2 && users != null && !users.isEmpty() && currentTime > avatarTime + 46400000) {
            // The time is saved before any download starts, so a failed download still waits the
            // full interval.
            Prefs.putString(this, "BEFORE_AVATAR", String.valueOf(currentTime));
            for (UserProfile user : users) {
                // The local file is named by uid, while the remote path uses getPhotoUrl.
                File file = new File(Environment.getExternalStorageDirectory() + "/.cisavatars/" + user.getUid() + ".jpg");
                // Users with a null or empty name get no download.
                if (!(user.getName() == null || user.getName().equals(""))) {
                    FileDownloadTask downloadTask = this.storageRef.child("avatars/" + user.getPhotoUrl() + ".jpg").getFile(file);
                    downloadTask.addOnSuccessListener(new ChatSnapshotListener(this));
                    downloadTask.addOnFailureListener(new ChatErrorCallback(this));
                }
            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("from")) {
                // The extra is consumed by replacing the extras with an empty bundle, so later
                // reads of this intent find no channel.
                this.currentChannel = bundle.getString("from");
                bundle.remove("from");
                getIntent().replaceExtras(new Bundle());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. Others go to the superclass.
        if (item.getItemId() != R.id.mn_home) {
            return super.onOptionsItemSelected(item);
        }
        goToMain();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always leads to MainActivity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goToMain();
        return true;
    }

    private void goToMain() {
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed because the intent is started from the application context. CLEAR_TOP
        // brings an existing MainActivity forward and removes the activities above it.
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();
    }

    private void subscribeRoom() {
        // An empty room attaches nothing, and onResume already shows the offline dialog for that
        // case.
        if (!"".equals(this.room)) {
            MessageDb.attachListener(this, new ChatListCallback(this), this.room);
            UserDb.attachListener(new ChatUsersCallback(this), this.room, this.username);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then still goes to MainActivity.
        super.onBackPressed();
        goToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Prefs are read again on every resume, so room or username changes made on other screens
        // take effect.
        this.room = Prefs.getString2(this, "sala", "");
        this.username = Prefs.getString2(this, "username", "Anonimo");
        if ("".equals(this.room)) {
            showOfflineDialog();
        } else {
            subscribeRoom();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        UserDb.detachListener();
        MessageDb.detachListener();
    }

    void selectChannel(UserProfile user) {
        if (user != null) {
            // The user's uid becomes the channel name, and the refresh then shows that
            // conversation and clears its mark.
            this.currentChannel = user.getUid();
            this.titleView.setText(AppUtils.highlightMatches(getString(R.string.prefijochat) + this.currentChannel, new String[]{this.currentChannel}));
            refreshMessages();
            this.messageInput.requestFocus();
        }
    }
}
