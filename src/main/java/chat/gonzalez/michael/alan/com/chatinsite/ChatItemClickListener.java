/*
 * Forwards a tap on a row of the users list to ChatActivity.selectChannel with that row's profile.
 * This includes the "PUBLICO" entry that ChatUsersCallback puts first.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.adapters.UsersAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class ChatItemClickListener implements UsersAdapter.OnItemClickListener {

    final ChatActivity chatActivity;

    ChatItemClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onItemClick(UserProfile item, View v) {
        chatActivity.selectChannel(item);
    }
}
