/*
 * Click handler that the chat-user row holder sets on its whole item view; onClick only makes a
 * debug log call.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.util.Log;
import android.view.View;

class UserWithChatClickListener implements View.OnClickListener {

    final UsersAdapter.UserWithChat holder;
    final UsersAdapter adapter;

    UserWithChatClickListener(UsersAdapter.UserWithChat holder, UsersAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        Log.d("","");
    }
}
