package chat.gonzalez.michael.alan.com.chatinsite;

class ChatErrorCallback implements e.g.b.a.d.b_2 {
    final ChatActivity chatActivity;

    ChatErrorCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void a(Exception e) {
    }
}
