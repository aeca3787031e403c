/*
 * After the interstitial shown by MainActivity.h1 is closed, this opens Detail with lang "1",
 * which Detail maps to punjabi.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class PunjabiAdListener extends AdListener {
    final MainActivity activity;

    PunjabiAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Detail.class);
        intent.putExtra("lang", "1");
        activity.startActivity(intent);
    }
}
