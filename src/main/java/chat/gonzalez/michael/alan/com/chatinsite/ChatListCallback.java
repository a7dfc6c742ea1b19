/*
 * Receives the message list from MessageDb, sorts it oldest first and passes it to ChatActivity,
 * which then redraws.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Collections;
import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.MessageDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

class ChatListCallback implements MessageDb.Callbackdb {
    final ChatActivity chatActivity;

    ChatListCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast unchecked and sorted in place, so it must be a mutable List of
        // Message.
        List<Message> items = (List<Message>) result;
        // Collections.sort is stable, so messages with equal times keep the order the database
        // returned.
        Collections.sort(items, new ChatItemTimeComparator(this));

        chatActivity.allMessages = items;
        chatActivity.refreshMessages();
    }

    @Override
    public void setLoading(boolean status) {

    }
}
