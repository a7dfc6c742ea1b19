/*
 * Failure listener for ChatActivity tasks. It ignores the exception, so a failed operation shows
 * nothing on screen.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import com.google.android.gms.tasks.OnFailureListener;

class ChatErrorCallback implements OnFailureListener {
    final ChatActivity chatActivity;

    ChatErrorCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
