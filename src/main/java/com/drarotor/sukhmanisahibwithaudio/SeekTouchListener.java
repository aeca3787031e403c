/*
 * Forwards every seek bar touch to Detail.seekToProgress. Returning false lets the bar still
 * handle the touch and move its thumb.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {
    final Detail detail;

    SeekTouchListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detail.seekToProgress(v);
        return false;
    }
}
