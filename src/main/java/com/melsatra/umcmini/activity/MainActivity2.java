/*
 * Start screen with four buttons: one opens MainActivity, one opens a developer listing, one
 * shares a store link and one opens the rating page. onCreate also starts a native ad load, an
 * interstitial setup and a banner load. Both store links try the market: scheme first and fall
 * back to an https store page when that fails.
 */
package com.melsatra.umcmini.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.core.ui.NativeAdLoadListener;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.k;
import c.d.b.a.e.a.dn2;
import c.d.b.a.e.a.en2;
import c.d.b.a.e.a.gl2;

import com.melsatra.umcmini.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

public class MainActivity2 extends AppCompatActivity {

    public Button shareButton,developerButton,rateButton,actionButton;
    public AdView bannerAd;
    public k interstitialAd;
    public LinearLayout adContainer;
    public  String Tag="Tag";
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        //native ad setup
        AudienceNetworkAds.initialize(this);

        // The native ad's placement id comes from a string resource, and its load events go to a
        // NativeAdLoadListener built with this activity.
        nativeAd = new NativeAd(this,getResources().getString(R.string.Facebook_Native_placement));
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
// load the ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


        //Interstitial ad setup
        try {
            // In the callback passed to b, a flag is read from remoteAd.c0(), with a null remoteAd
            // or a RemoteException counting as false, and interstitialAd.e() is called only when
            // it is true. Any exception during setup is caught, so the buttons below are still
            // wired.
            interstitialAd = new k(getApplicationContext());
            interstitialAd.c(getString(R.string.interstial_banner_ads));
            final e_2 adRequest = new e_2(new e_2.a_2());
            interstitialAd.a(adRequest);
            interstitialAd.b(new c_2(){
                @Override
                public void y() {
                    en2 adManager = interstitialAd.a;
                    boolean loaded;
                    try {
                        gl2 remoteAd = adManager.e;
                        if (remoteAd != null) {
                            loaded = remoteAd.c0();
                        } else {
                            loaded = false;
                        }
                    } catch (RemoteException e) {
                        c.d.b.a.a.x.a_2.P1("#007 Could not call remote method.", e);
                        loaded = false;
                    }
                    if (loaded){
                        interstitialAd.e();
                    }
                }
            });
        }catch (Exception e){
            Log.d("","");
        }
        //interstitial end here

        actionButton = this.findViewById(R.id.action);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts MainActivity with request code 0.
                Intent myintent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(myintent, 0);
            }
        });

        developerButton=this.findViewById(R.id.action1);
        developerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any exception from the market: intent switches to the https listing. The
                // fallback startActivity is outside the try.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Example+Developer"));
                    startActivity(intent);
                }
                catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                }
            }
        });

        shareButton=this.findViewById(R.id.action2);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The link uses this app's own package name, so it points to whichever build is
                // installed.
                String shareBody = "UICI browser 2021\n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String shareSub = "UICI browser 2021";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });

        rateButton=this.findViewById(R.id.action3);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only ActivityNotFoundException, raised when no app handles the market: scheme,
                // triggers the https fallback.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        // Init AdMob SDK
        c.d.b.a.a.y.c_2 initializationListener = new c.d.b.a.a.y.c_2() {
            public void a(c.d.b.a.a.y.b_2 initializationStatus) {
            }
        };
        // Started with an empty initialization listener, so nothing waits on it; the banner
        // request below is issued straight after.
        dn2.f().c(this, null, initializationListener);


        bannerAd = findViewById(R.id.adView);
        final e_2 adRequest = new e_2(new e_2.a_2());
        bannerAd.a(adRequest);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
