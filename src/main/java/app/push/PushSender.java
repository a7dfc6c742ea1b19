package app.push;

public class PushSender {

    // Has no implementation; always throws a NullPointerException
    public int getSenderId() {
        throw null;
    }
}
