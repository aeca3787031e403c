/*
 * Application subclass that holds one interstitial ad shared by every activity that casts
 * getApplication() to it. loadInterstitial must run before requestAd, showInterstitial or
 * isInterstitialLoaded, because those three read the field it sets.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInitiate extends Application {
    public InterstitialAd interstitial;

    public AdInitiate() {
    }

    public void loadInterstitial() {
        // Each call replaces the earlier ad object, which drops any listener that was set on the
        // old one.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.Interstitialad));
    }

    public void showInterstitial() {
        interstitial.show();
    }

    public boolean isInterstitialLoaded() {
        return interstitial.isLoaded();
    }

    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
