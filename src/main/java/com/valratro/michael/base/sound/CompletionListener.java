/*
 * Completion callback for SoundService: when a sound that was not kept ends, it restarts the
 * stored kept sound from its saved position. When it was created for a kept sound, it does
 * nothing.
 */
package com.valratro.michael.base.sound;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundService service;
    /**
     * SoundService passes its keepState here, so true means the finished sound was itself the kept
     * one.
     */
    final boolean stopOnComplete;
    CompletionListener(SoundService service, boolean stopOnComplete){
        this.service = service;
        this.stopOnComplete = stopOnComplete;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resource 0 means no kept sound was stored, so there is nothing to go back to.
        if (!stopOnComplete && service.resourceId != 0) service.playResource(service.resourceId,service.looping,service.keepState, true);
    }
}
