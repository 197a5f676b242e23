// Stand-in for the ad network's SDK, which is not rebuilt here. There is no ad network on this
// host, so an ad never fills: loadAd() leaves isAdLoaded() false and show() shows nothing,
// and destroy() has nothing to release.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever runs, whereas the SDK reports
     * loading, errors and display through it.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
