/*
 * Runnable that MainActivity posts after its splash delay. It shows the three language buttons,
 * gives them their hover images, enables them and hides the progress bar.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.view.View;

class ButtonRevealer implements Runnable {
    final MainActivity activity;

    ButtonRevealer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // MainActivity.onCreate leaves the buttons both invisible and disabled, so this method
        // restores both states.
        activity.gurmukhiButton.setVisibility(View.VISIBLE);
        activity.hindiButton.setVisibility(View.VISIBLE);
        activity.englishButton.setVisibility(View.VISIBLE);

        activity.gurmukhiButton.setImageResource(R.drawable.gurmukhi_hover);
        activity.gurmukhiButton.setEnabled(true);

        activity.hindiButton.setImageResource(R.drawable.hindi_hover);
        activity.hindiButton.setEnabled(true);

        activity.englishButton.setImageResource(R.drawable.english_hover);
        activity.englishButton.setEnabled(true);

        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
