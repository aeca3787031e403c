// Stand-in for the ad service (no registry serves it): a plain View that fetches nothing. Every
// request fills, answered on the main looper as a network answer would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always loads here; real banners can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }
}
