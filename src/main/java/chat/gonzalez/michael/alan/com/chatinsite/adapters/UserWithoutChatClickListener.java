/*
 * Forwards a tap on the card of a user row without a chat to the adapter's item listener, passing
 * the bound user and the row's name view. Unlike the chat-row handler, it leaves the user's online
 * flag untouched.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class UserWithoutChatClickListener implements View.OnClickListener {
    final UsersAdapter.UserWithoutChat holder;
    final UsersAdapter.OnItemClickListener listener;
    final UserProfile user;

    UserWithoutChatClickListener(
            UsersAdapter.UserWithoutChat holder,
            UsersAdapter.OnItemClickListener listener,
            UserProfile user) {
        this.holder = holder;
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(user, holder.nameText);
    }
}
