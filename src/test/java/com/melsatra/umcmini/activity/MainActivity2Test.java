/*
 * Checks the launcher screen's buttons and its native ad placement under Robolectric. Each test
 * starts a fresh activity, clicks one button by id and inspects the intent the activity then
 * started. The buttons open the browser, show the developer's store listing, share the store link
 * through a chooser, or rate the app. Rating goes to a market app, or to the web store page when
 * none is present. The last test feeds the ad listener a load and checks that its view lands first
 * in the ad container.
 */
package com.melsatra.umcmini.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import app.browser.core.ui.NativeAdLoadListener;

import com.melsatra.umcmini.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private MainActivity2 activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    /**
     * Returns the next started-activity intent that the shadow recorded, or null if the click
     * started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensTheBrowser() {
        assertEquals(MainActivity.class.getName(), click(R.id.action).getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intent intent = click(R.id.action1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example+Developer", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = click(R.id.action2);
        // The chooser wraps the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melsatra.umcmini"));
    }

    @Test
    public void rateOpensTheMarketPage() {
        Intent intent = click(R.id.action3);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.melsatra.umcmini", intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAMarketApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melsatra.umcmini"));
        // Only the web link resolves once activity checks are on, so starting the market intent
        // fails and the click must fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), click(R.id.action3).getData());
    }

    @Test
    public void loadedNativeAdShowsInItsLayout() {
        // Calls the listener directly with the activity's own ad, so no load over the network is
        // needed.
        new NativeAdLoadListener(activity).onAdLoaded(activity.nativeAd);
        assertSame(activity.adContainer, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0));
    }
}
