// Stand-in for the Audience Network SDK's NativeAd: it never serves an ad, every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        // Errors synchronously, unlike the SDK's later callback.
        config.listener.onError(this, AdError.NO_FILL);
    }

    /** No ad is served, so it has no texts. */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    /** No ad is served, so no click is ever reported. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
