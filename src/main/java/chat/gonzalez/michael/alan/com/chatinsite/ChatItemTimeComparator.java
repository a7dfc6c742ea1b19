/*
 * Orders messages by getTime for ChatListCallback. For example, times 300, 100 and 200 sort to
 * 100, 200, 300. Long.compare avoids the overflow that subtracting two longs could cause.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Comparator;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

class ChatItemTimeComparator implements Comparator<Message> {
    final ChatListCallback adapter;

    ChatItemTimeComparator(ChatListCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Message o1, Message o2) {
        // Sorts oldest first; equal times compare as equal.
        return Long.compare(o1.getTime(), o2.getTime());
    }
}
