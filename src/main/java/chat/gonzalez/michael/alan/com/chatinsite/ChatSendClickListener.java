/*
 * Sends the typed text as a new message to the current chat room, then clears the input box.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.database.MessageDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

class ChatSendClickListener implements View.OnClickListener {
    final ChatActivity chatActivity;

    ChatSendClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // Only a completely empty box is skipped; text made only of spaces is still sent.
        if (!"".equals(chatActivity.messageInput.getText().toString())) {
            String groupId = chatActivity.room;
            // The message holds the sender name, target channel, text, an empty string and the
            // send time in epoch milliseconds.
            Message message = new Message(chatActivity.username, chatActivity.currentChannel, chatActivity.messageInput.getText().toString(),
                    "", System.currentTimeMillis());
            MessageDb.saveMessage(groupId, message);
            // The box is cleared after saveMessage, so a repeat tap finds it empty and sends
            // nothing more.
            chatActivity.messageInput.setText("");
        }
    }
}
