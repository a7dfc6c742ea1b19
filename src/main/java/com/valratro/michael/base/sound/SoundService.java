/*
 * Bound service that owns a single MediaPlayer playing raw resources. playResource always releases
 * the current player and builds a new one. A call with keepState true records the resource and
 * looping flag as the sound to return to. A call with keepState false saves the position of the
 * sound it interrupts, so CompletionListener can restart the kept sound there once the new sound
 * ends. pause, play and stop act on the current player and do nothing when there is none.
 */
package com.valratro.michael.base.sound;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

public class SoundService extends Service {

    MediaPlayer mediaPlayer;
    /**
     * Resource of the last kept sound; it stays 0 until playResource runs with keepState true.
     */
    int resourceId;
    boolean keepState;
    boolean looping;

    /**
     * Playback position in ms of a sound cut off by a call that was not kept. It is never reset,
     * so any later autoResume call seeks here.
     */
    int pausedPosition = 0;

    private final IBinder binder = new LocalBinder();
    public class LocalBinder extends Binder {
        public SoundService getService() {
            return SoundService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // The system will not recreate this service on its own after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public Boolean isPlaying(){
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    public void playResource(int resourceId, Boolean looping, boolean keepState, boolean autoResume ) {
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying() && !keepState) {
                // Only a call that is not kept saves the position. For example, kept music at
                // 42000 ms interrupted by a click sound resumes at 42000 when the click completes.
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(keepState) {
            this.resourceId = resourceId;
            this.looping = looping;
            this.keepState = keepState;
        }
        mediaPlayer = MediaPlayer.create(this, resourceId);
        mediaPlayer.setLooping(looping);
        if(autoResume){
            mediaPlayer.seekTo(pausedPosition);
        }
        // keepState becomes the listener's stop flag, so only sounds that were not kept lead back
        // to the kept sound.
        mediaPlayer.setOnCompletionListener(new CompletionListener(this,keepState));
        mediaPlayer.start();
    }

    public void pause(){
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void play(){
        if(mediaPlayer != null) {
            if(!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    public void stop() {
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            // A paused player is released too, so a later play() cannot resume it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        stopSelf();
        super.onDestroy();
    }
}
