/*
 * After the interstitial shown by MainActivity.h3 is closed, this opens Detail with lang "3",
 * which Detail maps to english.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class EnglishAdListener extends AdListener {
    final MainActivity activity;

    EnglishAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Detail.class);
        intent.putExtra("lang", "3");
        activity.startActivity(intent);
    }
}
