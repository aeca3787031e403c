// Stand-in for the ad service (no registry serves it): fetches and shows nothing. Every request
// fills and a shown ad closes at once, each answered on the main looper as the service would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad: it is used up, and closes. */
    public void show() {
        loaded = false;
        // Closes at once here; a real ad stays until dismissed.
        handler.post(() -> listener.onAdClosed());
    }
}
