/*
 * After the interstitial shown by MainActivity.h2 is closed, this opens Detail with lang "2",
 * which Detail maps to hindi.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HindiAdListener extends AdListener {
    final MainActivity activity;

    HindiAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Detail.class);
        intent.putExtra("lang", "2");
        activity.startActivity(intent);
    }
}
