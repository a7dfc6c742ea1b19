/*
 * Worker-thread Runnable that checks internet access off the main thread. It hands the result,
 * with the room code, to SignalRunnable.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.os.Handler;
import android.os.Looper;

import app.ui.helper.AppUtils;

class ConnectionTask implements Runnable {
    final SalaClickListener parent;
    final String salaCode;

    ConnectionTask(SalaClickListener salaClickListener, String salaCod) {
        parent =salaClickListener;
        salaCode=salaCod;
    }

    @Override
    public void run() {
        boolean connected = AppUtils.hasInternetAccess();
        // Looper.prepare lets new Handler() bind to this worker thread, and Looper.loop then runs
        // the posted SignalRunnable here, not on the main thread.
        Looper.prepare();
        new Handler().post(new SignalRunnable(this, connected));
        Looper.loop();
    }
}
