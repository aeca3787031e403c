/*
 * Delayed task that updateProgress posts each second. Running it calls updateProgress again, which
 * continues the loop.
 */
package com.drarotor.sukhmanisahibwithaudio;

class ProgressUpdater implements Runnable {
    final Detail detail;

    ProgressUpdater(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.updateProgress();
    }
}
