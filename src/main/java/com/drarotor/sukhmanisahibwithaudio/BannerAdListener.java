/*
 * Makes the banner container visible once its ad has loaded. This undoes the GONE state that
 * Detail sets before the request, so an unfilled slot takes no space.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final Detail detail;
    final LinearLayout container;

    BannerAdListener(Detail detail, LinearLayout container) {
        this.detail = detail;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }
}
