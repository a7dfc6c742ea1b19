/*
 * Connects RetoActivity to SoundService. Once connected, it stores the service instance and sets
 * serviceBound.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valratro.michael.base.sound.SoundService;

class RetoServiceConnection implements ServiceConnection {
    final RetoActivity retoActivity;

    RetoServiceConnection(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        // Bound to SoundService: cast the IBinder and keep the service instance
        SoundService.LocalBinder binder = (SoundService.LocalBinder) service;
        retoActivity.soundService = binder.getService();
        // The flag is set after the service field, so whenever serviceBound is true, soundService
        // is already filled.
        retoActivity.serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }
}
