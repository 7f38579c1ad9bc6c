/*
 * Runs a small web browser screen. It hosts one BrowserFragment, tagged "BM", and lays tag-keyed
 * Downloads, History and Settings fragments over main_content, pausing and hiding the browser and
 * the bottom bar while one is shown. Shortcut icons, the search bar with its buttons, and the
 * launching intent's URI all end in browserFragment.loadUrl. Back presses are routed by which
 * overlay tag is present and by VDApp.instance.backAction, which the home button resets to null.
 * onCreate must set fragmentManager and browserFragment before any listener or onStart can use
 * them.
 */
package com.melsatra.umcmini.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.browser.core.web.BrowserFragment;
import app.browser.core.web.BrowserPage;

import c.d.b.a.a.e_2;

import com.melsatra.umcmini.R;
import com.melsatra.umcmini.VDApp;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.Objects;

/**
 * The activity is both the click listener and the editor-action listener, so one onClick switch
 * serves the home, clear, settings and search buttons, and the keyboard Go action reuses the
 * search branch.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Used as the log tag by every interstitial ad callback.
     */
    public String logTag = "none";
    /**
     * Holds the launching intent's data only on a fresh start (null after recreation); onStart
     * loads it and then clears it, so the address is opened once.
     */
    public Uri intentUri;
    public ImageView clearButton;
    /**
     * Set only when the downloads tab asks for storage access; onRequestPermissionsResult calls it
     * without a check, so it must be set before any permission result arrives.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;
    public FragmentManager fragmentManager;
    public BottomNavigationView bottomNav;
    public BrowserFragment browserFragment;
    public EditText searchBar;
    /**
     * Returning true selects the tapped item and false keeps the current one. The downloads and
     * history cases add their overlay only when no fragment with that tag exists yet; otherwise
     * they break to the final return false.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_downloads:
                {
                    // If a Downloads fragment is already attached, control breaks out and the
                    // listener returns false.
                    if (fragmentManager.findFragmentByTag("Downloads") == null) {
                        //get downloads
                        PermissionHelper helper = new PermissionHelper(MainActivity.this);
                        permissionHelper = helper;
                        // The overlay is added only inside the grant callback, but the method
                        // returns true at once, so the tab is selected even while the permission
                        // is still pending or later refused.
                        helper.getReadWriteStoragePermissions(new PermissionHelper.PermissionListener() {
                            public void onPermissionGranted() {
                                //we got perms so switch to fragment
                                browserFragment.pauseForOverlay();
                                browserFragment.hideForOverlay();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.add(R.id.main_content, new app.browser.core.ui.DownloadsFragment(), "Downloads");
                                transaction.commit();
                                // The bottom bar stays hidden while an overlay is up;
                                // onBackPressed brings it back by selecting the home item.
                                bottomNav.setVisibility(View.GONE);
                            }
                        });

                        return true;
                    }
                }
                break;
                case R.id.navigation_history:
                {
                    if (fragmentManager.findFragmentByTag("History") == null) {
                        browserFragment.pauseForOverlay();
                        browserFragment.hideForOverlay();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.main_content, new app.browser.core.ui.HistoryFragment(), "History");
                        transaction.commit();
                        bottomNav.setVisibility(View.GONE);
                        return true;
                    }
                }
                break;
                // Home removes whichever overlays exist and shows the bar again; each removal
                // helper does nothing when its tag is absent, so this is a no-op with no overlay
                // open.
                case R.id.navigation_home: {
                    removeDownloadsFragment();
                    removeHistoryFragment();
                    bottomNav.setVisibility(View.VISIBLE);
                    return true;
                }
            }
            return false;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary)); }


        AdView mAdView = findViewById(R.id.adView);
        mAdView.a(new e_2(new e_2.a_2()));



        // The load listener shows the interstitial as soon as it has loaded, so it appears during
        // startup with no other show call. Any exception from building or loading it is caught, so
        // activity creation goes on.
        try {
//        interstitial ads
            InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
// Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(logTag, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(logTag, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(logTag, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(logTag, "Interstitial ad impression logged!");
                }
            };

            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }catch (Exception e){
            Log.d("","");
        }

        // A null savedInstanceState means a fresh launch. On recreation the intent's URI is
        // dropped so the same address is not loaded a second time.
        intentUri = savedInstanceState == null ? getIntent().getData() : null;
        fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first lets a recreated activity reuse the fragment the
        // FragmentManager restored, rather than adding a second one.
        browserFragment = (BrowserFragment) fragmentManager.findFragmentByTag("BM");
        if (browserFragment == null) {
            browserFragment = new BrowserFragment(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without placing its view in any layout container.
            transaction.add(0, browserFragment, "BM");
            transaction.commit();

        }
        bottomNav = findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);

        //suggestion
        ImageView instagramButton = findViewById(R.id.instagram_btn);
        ImageView facebookButton = findViewById(R.id.fb_btn);
        ImageView twitterButton = findViewById(R.id.twitter_btn);
        ImageView dailyhuntButton = findViewById(R.id.dailyhunt_btn);
        ImageView tumblrButton = findViewById(R.id.tumblr_btn);
        ImageView tiktokButton = findViewById(R.id.tiktok_btn);
        ImageView whatsappButton = findViewById(R.id.whatsapp_btn);
        ImageView amazonButton = findViewById(R.id.amazon_btn);
        ImageView flipkartButton = findViewById(R.id.flipkart_btn);
        ImageView cricbuzzButton = findViewById(R.id.cricbuzz_btn);
        ImageView iplLiveScoreButton = findViewById(R.id.ipl_live_score_btn);
        ImageView wikipediaButton = findViewById(R.id.wikipedia_btn);
        ImageView myntraButton = findViewById(R.id.myntra_btn);
        ImageView shopclueButton = findViewById(R.id.shopclue_btn);
        ImageView snapdealButton = findViewById(R.id.snapdeal_btn);
        ImageView spotifyButton = findViewById(R.id.spotify_btn);
        ImageView gaanaButton = findViewById(R.id.gaana_btn);
        ImageView jiosavanButton = findViewById(R.id.jiosavan_btn);
        ImageView amazonMusicButton = findViewById(R.id.amazon_music_btn);
        ImageView netflixButton = findViewById(R.id.netflix_btn);
        ImageView zee5Button = findViewById(R.id.zee5_btn);
        ImageView hotstarButton = findViewById(R.id.hotstar_btn);
        ImageView vootButton = findViewById(R.id.voot_btn);
        ImageView swiggyButton = findViewById(R.id.swiggy_btn);
        ImageView zomatoButton = findViewById(R.id.zomato_btn);
        ImageView dominosButton = findViewById(R.id.dominos_btn);
        ImageView uberEatsButton = findViewById(R.id.uber_eats_btn);

        // Each shortcut icon below loads one fixed address into the browser fragment. To add a
        // shortcut, look up its ImageView above and attach a listener of this same shape.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.instagram.com/";
                browserFragment.loadUrl(url);
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/";
                browserFragment.loadUrl(url);

            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://twitter.com/home?lang=en";
                browserFragment.loadUrl(url);
            }
        });


        dailyhuntButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://m.dailyhunt.in/news/";
                browserFragment.loadUrl(url);

            }
        });


        tumblrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.tumblr.com/";
                browserFragment.loadUrl(url);

            }
        });


        tiktokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.tiktok.com/";
                browserFragment.loadUrl(url);

            }
        });


        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.whatsapp.com/";
                browserFragment.loadUrl(url);

            }
        });


        amazonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.amazon.in/";
                browserFragment.loadUrl(url);
            }
        });



        flipkartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.flipkart.com/";
                browserFragment.loadUrl(url);
            }
        });


        cricbuzzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.cricbuzz.com/";
                browserFragment.loadUrl(url);
            }
        });



        iplLiveScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shortcut points to an app store page instead of a site, but it still opens
                // inside the in-app browser.
                String url = "https://play.google.com/store/apps/details?id=com.panther.pantherfastliveline";
                browserFragment.loadUrl(url);
            }
        });



        wikipediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.wikipedia.org";
                browserFragment.loadUrl(url);
            }
        });


        myntraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.myntra.com";
                browserFragment.loadUrl(url);

            }
        });


        shopclueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.shopclues.com";
                browserFragment.loadUrl(url);
            }
        });


        snapdealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.snapdeal.com";
                browserFragment.loadUrl(url);
            }
        });


        spotifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.spotify.com/";
                browserFragment.loadUrl(url);
            }
        });


        gaanaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://gaana.com/";
                browserFragment.loadUrl(url);

            }
        });


        jiosavanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.jiosaavn.com";
                browserFragment.loadUrl(url);

            }
        });


        amazonMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://music.amazon.in/";
                browserFragment.loadUrl(url);

            }
        });


        netflixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.netflix.com";
                browserFragment.loadUrl(url);

            }
        });


        zee5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.zee5.com/";
                browserFragment.loadUrl(url);

            }
        });


        hotstarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.hotstar.com";
                browserFragment.loadUrl(url);

            }
        });


        vootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.voot.com";
                browserFragment.loadUrl(url);

            }
        });


        swiggyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.swiggy.com";
                browserFragment.loadUrl(url);
            }
        });


        zomatoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.zomato.com";
                browserFragment.loadUrl(url);
            }
        });


        dominosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.dominos.co.in";
                browserFragment.loadUrl(url);
            }
        });


        uberEatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.ubereats.com";
                browserFragment.loadUrl(url);
            }
        });

        //search system

        clearButton = findViewById(R.id.btn_search_cancel);
        // The clear, search, home and settings buttons all go to this activity's onClick, which
        // tells them apart by view id.
        clearButton.setOnClickListener(this);
        ImageView searchButton = findViewById(R.id.btn_search);
        searchBar = findViewById(R.id.et_search_bar);


        //clear button listener for show hide state

        searchBar.addTextChangedListener(new app.browser.core.ui.SearchTextWatcher(this));

        //search button
        searchBar.setOnEditorActionListener(this);

        searchButton.setOnClickListener(this);
        ImageView homeButton = findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);
        ImageView settingsButton = findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(this);
    }

    /**
     * Single-method callback kept in VDApp.instance.backAction. onBackPressed runs it, and the
     * home button sets it to null, which makes the next top-level back press ask to exit instead.
     */
    public interface BackAction {
        void perform();
    }

    /**
     * Chooses the back behaviour in order: a Downloads or History overlay, then a Settings
     * overlay, then a stored backAction, and finally an exit prompt.
     */
    @Override
    public void onBackPressed() {
        // This branch covers the case with no Downloads or History overlay. When Settings is open,
        // backAction is called without a null check, so it must be set whenever that overlay is
        // shown.
        if (fragmentManager.findFragmentByTag("Downloads") == null && fragmentManager.findFragmentByTag("History") == null) {
            if (fragmentManager.findFragmentByTag("Settings") != null) {
                VDApp.instance.backAction.perform();
                browserFragment.restoreFromOverlay();
                bottomNav.setVisibility(View.VISIBLE);
            } else {
                // With no overlay, a stored backAction handles the press; only when none is stored
                // does the user get a confirmation before leaving.
                BackAction backAction = VDApp.instance.backAction;
                if (backAction != null) {
                    backAction.perform();
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Are you sure you want to exit?")
                            .setPositiveButton("YES", (dialog1, id) -> {
                                // Only YES hands off to the default back handling, which finishes
                                // the activity; NO just closes the dialog.
                                super.onBackPressed();
                            })
                            .setNegativeButton("NO", (dialog12, id) -> {
                            })
                            .create();
                    dialog.show();
                }
            }
        } else {
            // Selecting the home item fires navigationListener, which removes both overlays and
            // shows the bar again, so no explicit removal is needed here. backAction must be
            // non-null here too.
            VDApp.instance.backAction.perform();
            browserFragment.restoreFromOverlay();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * Removes the History overlay when it is attached and does nothing otherwise; called from the
     * home navigation case.
     */
    public final void removeHistoryFragment() {
        //if there was a history fragment then remove it
        Fragment historyFragment = fragmentManager.findFragmentByTag("History");
        if (historyFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(historyFragment);
            transaction.commit();
        }
    }

    /**
     * Does the same for the Downloads overlay, and is also called from the home case.
     */
    public final void removeDownloadsFragment() {
        //if there was a downloads fragment then remove it
        Fragment downloadsFragment = fragmentManager.findFragmentByTag("Downloads");
        if (downloadsFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(downloadsFragment);
            transaction.commit();
        }
    }
    //SEARCH BAR AND THREE BUTTONS

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids that are not listed fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.btn_home:
            {
                //clear the text before opening home or user can see old search
                searchBar.getText().clear();
                //clear the fragment and attached pages
                if (!browserFragment.pages.isEmpty()) {
                    // Each page is removed in its own transaction on the browser fragment's
                    // manager, and is dropped from the collection through the iterator, which
                    // keeps the loop valid while the collection shrinks.
                    Iterator<BrowserPage> iterator = browserFragment.pages.iterator();
                    while (iterator.hasNext()) {
                        BrowserPage page = iterator.next();
                        FragmentTransaction transaction = browserFragment.fragmentManager.beginTransaction();
                        transaction.remove(page);
                        transaction.commit();
                        iterator.remove();
                    }
                }
                // Throws NullPointerException when requireOwner returns null.
                Objects.requireNonNull(browserFragment.requireOwner());
                // With backAction cleared, the next back press at top level shows the exit dialog.
                VDApp.instance.backAction = null;
                break;
            }
            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                break;
            case R.id.btn_settings:
                // Settings is added only when it is not already present, with the same pause, hide
                // and hide-bar steps as the other overlays; the back press closes it through the
                // Settings branch of onBackPressed.
                if (fragmentManager.findFragmentByTag("Settings") == null) {
                    browserFragment.pauseForOverlay();
                    browserFragment.hideForOverlay();
                    bottomNav.setVisibility(View.GONE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_content, new app.browser.core.ui.SettingsFragment(), "Settings");
                    transaction.commit();
                }
                break;
            case R.id.btn_search:
                String query = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(query).matches()) {
                    if (!query.startsWith("http://") && !query.startsWith("https://")) {
                        query = "http://" + query;
                    }
                } else {
                    query = "https://google.com/search?q=" + Uri.encode(query);
                }
                browserFragment.loadUrl(query);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME Go action runs the search branch, by passing the search button's view to
        // onClick. Every call returns false, so the event is never reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onClick(findViewById(R.id.btn_search));
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate, so browserFragment is set by now. Clearing intentUri stops a later
        // onStart, such as a return from the background, from reloading the address.
        if (intentUri != null) {
            browserFragment.loadUrl(intentUri.toString());
            intentUri = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to the helper the downloads tab stored. Its grant callback is what
        // adds the Downloads overlay.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
