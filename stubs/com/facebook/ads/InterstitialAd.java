// Stand-in for the Audience Network SDK's InterstitialAd: it never serves an ad, every load reports no fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        // Errors synchronously, unlike the SDK.
        config.listener.onError(this, AdError.NO_FILL);
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
