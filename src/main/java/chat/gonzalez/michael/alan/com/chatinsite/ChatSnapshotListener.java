package chat.gonzalez.michael.alan.com.chatinsite;

/**
 * Keeps the chat activity so each snapshot callback can reach usersAdapter.
 */
class ChatSnapshotListener implements e.g.b.a.d.c_2<com.google.firebase.d.c_2.TaskSnapshot> {
    final ChatActivity chatActivity;

    ChatSnapshotListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void a(com.google.firebase.d.c_2.TaskSnapshot task_snapshot) {
        chatActivity.usersAdapter.c();
    }
}
