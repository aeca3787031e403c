// Stand-in for the ad service (no registry serves it): the callbacks that the app overrides.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }
}
