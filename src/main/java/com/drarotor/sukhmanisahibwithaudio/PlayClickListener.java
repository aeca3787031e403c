/*
 * Click handler that initPlayer attaches to the play button; it starts playback through
 * Detail.startPlayback.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final Detail detail;

    PlayClickListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.startPlayback();
    }
}
