// Stand-in for the Audience Network SDK's initializer: there is no network to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the SDK's initialize sets up the ad network.
     */
    public static void initialize(Context context) {
    }
}
