/*
 * Runs MainActivity's loadPublicity with the room code and connectivity flag that ConnectionTask
 * gathered, reaching the activity through ConnectionTask's parent SalaClickListener.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

class SignalRunnable implements Runnable {
    final ConnectionTask parent;
    final boolean connected;

    SignalRunnable(ConnectionTask parent, boolean connected) {
        this.parent = parent;
        this.connected=connected;

    }

    @Override
    public void run() {
        parent.parent.activity.loadPublicity(parent.salaCode, connected);
    }
}
