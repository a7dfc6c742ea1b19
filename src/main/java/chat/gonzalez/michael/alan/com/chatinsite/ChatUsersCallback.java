/*
 * Rebuilds ChatActivity's channel list when the users arrive. Users are sorted by uid and a
 * "PUBLICO" room entry is put first. The adapter, channelNames and the message view are then
 * refreshed in that order, and finally the avatars are downloaded.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class ChatUsersCallback implements UserDb.Callbackdb {
    final ChatActivity chatActivity;

    ChatUsersCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast unchecked and then changed by sort and add, so it must be a mutable
        // list.
        chatActivity.users = (List<UserProfile>) result;
        Collections.sort(chatActivity.users, new UserNameComparator(this));
        chatActivity.usersAdapter.getUsers().clear();
        // The entry is inserted after sorting so the public room stays at index 0 rather than
        // being placed by uid.
        chatActivity.users.add(0, new UserProfile("PUBLICO", null, chatActivity.room, "-1"));
        chatActivity.usersAdapter.getUsers().addAll(chatActivity.users);
        chatActivity.usersAdapter.notifyDataSetChanged();

        // channelNames holds each uid in the same order as the adapter rows, with the public entry
        // first.
        chatActivity.channelNames = new ArrayList<>();
        for (UserProfile u : chatActivity.users) {
            chatActivity.channelNames.add(u.getUid());
        }
        chatActivity.refreshMessages();
        chatActivity.downloadAvatars();
    }


    @Override
    public void setLoading(boolean status) {

    }
}
