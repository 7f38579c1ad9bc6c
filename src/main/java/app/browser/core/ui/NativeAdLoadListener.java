/*
 * Builds a small view for a loaded native ad and places it on the launcher screen. On a successful
 * load it reads the advertiser name and the call-to-action text from the activity's ad object. It
 * wraps them in a new row that it stores back on the activity and adds that row to the native ad
 * container. It then registers both views so that taps count as ad clicks. A failed load is only
 * logged.
 */
package app.browser.core.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.melsatra.umcmini.R;
import com.melsatra.umcmini.activity.MainActivity2;

import java.util.Arrays;

/** Shows the launcher's native ad, once loaded, in the layout's native ad container. */
public class NativeAdLoadListener implements NativeAdListener {

    private final MainActivity2 activity;

    public NativeAdLoadListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reads the ad held by the activity rather than the callback argument, so the activity
        // must have set nativeAd before loading finishes.
        NativeAd nativeAd = activity.nativeAd;
        TextView advertiser = new TextView(activity);
        advertiser.setText(nativeAd.getAdvertiserName());
        Button callToAction = new Button(activity);
        callToAction.setText(nativeAd.getAdCallToAction());
        activity.adContainer = new LinearLayout(activity);
        activity.adContainer.addView(advertiser);
        activity.adContainer.addView(callToAction);
        // findViewById needs the activity's layout to be in place, so the ad must not finish
        // loading before then.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        activity.nativeAdLayout.addView(activity.adContainer);
        // Registration comes after the views are attached, and it makes both the label and the
        // button clickable for the ad.
        nativeAd.registerViewForInteraction(activity.adContainer, Arrays.asList(advertiser, callToAction));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.Tag, "Native ad failed to load: " + adError.getErrorMessage());
    }
}
