// Stand-in for the ad service SDK (not rebuilt here): the members the app calls; ads never load.
package com.facebook.ads;

import android.content.Context;

/** Never loaded: isAdLoaded() is false, so callers go straight on without an ad. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // The real SDK returns true once loadAd has fetched an ad; this stub never does.
        return false;
    }

    public boolean show() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }
}
