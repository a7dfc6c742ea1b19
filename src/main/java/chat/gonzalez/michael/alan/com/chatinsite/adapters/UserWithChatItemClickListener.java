/*
 * On tap, clears a chat-user row's animation, marks the user offline and forwards the user and
 * name view to the adapter's item listener.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class UserWithChatItemClickListener implements View.OnClickListener {

    final UsersAdapter.OnItemClickListener listener;
    final UsersAdapter.UserWithChat holder;
    final UserProfile user;

    UserWithChatItemClickListener(
            UsersAdapter.UserWithChat holder,
            UserProfile user,
            UsersAdapter.OnItemClickListener listener) {
        this.holder = holder;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        holder.rootLayout.setAnimation(null);
        // This changes the shared UserProfile in the adapter's list, so the next bind of that row
        // skips the blink.
        user.setOnline(false);
        listener.onItemClick(user, holder.nameText);
    }

}
