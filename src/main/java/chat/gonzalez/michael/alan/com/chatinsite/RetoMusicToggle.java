/*
 * Click handler that toggles RetoActivity's background music and swaps the volume icon to match
 * the new state.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.chatinsite.qro.R;

import app.ui.helper.AppUtils;

class RetoMusicToggle implements View.OnClickListener {
    final RetoActivity activity;

    RetoMusicToggle(RetoActivity retoActivity) {
        this.activity = retoActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.soundService != null) {
            if (activity.soundService.isPlaying()) {
                activity.soundService.stop();
                activity.volumeButton.setImageDrawable(AppUtils.getDrawableCompat(R.drawable.ic_volume_off, activity));
            } else {
                // Playback restarts from the raw backgroundmusic resource through playResource
                // rather than resuming the stopped track.
                activity.soundService.playResource(R.raw.backgroundmusic, true, true, false);
                activity.volumeButton.setImageDrawable(AppUtils.getDrawableCompat(R.drawable.ic_volume_up, activity));
            }
        } else {
            // With no sound service, the button is disabled, so later clicks no longer reach this
            // handler.
            activity.volumeButton.setEnabled(false);
        }
    }
}
