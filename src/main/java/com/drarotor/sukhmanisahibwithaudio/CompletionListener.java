/*
 * Runs when the audio reaches its end. It brings back the play button, resets the shown time to
 * 00:00 and replaces the finished player with a new one from Detail.initPlayer.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final Detail detail;

    CompletionListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //audio finished: hide pause button
        detail.pauseButton= (ImageButton)detail.findViewById(R.id.med_pause);
        detail.pauseButton.setVisibility(View.GONE);
        //show play button
        detail.playButton = (ImageButton) detail.findViewById(R.id.playstp);
        detail.playButton.setVisibility(View.VISIBLE);

        detail.currentTime.setText("00:00");

        // The old player is released before initPlayer stores a new one in detail.player, so
        // nothing may use the old reference after this point.
        detail.player.reset();
        detail.player.release();

        detail.initPlayer();
    }
}
