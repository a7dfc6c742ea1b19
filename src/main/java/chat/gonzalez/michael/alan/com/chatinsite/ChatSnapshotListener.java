/*
 * Success callback for a Firebase Storage file download. Its only action is to tell ChatActivity's
 * usersAdapter that its data changed, so the user list views are rebound.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

class ChatSnapshotListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    final ChatActivity chatActivity;

    ChatSnapshotListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot task_snapshot) {
        chatActivity.usersAdapter.notifyDataSetChanged();
    }
}
