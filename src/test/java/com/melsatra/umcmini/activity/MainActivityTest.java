/*
 * Exercises the browser activity under Robolectric: the shortcut grid, the search bar and its
 * clear button, page stacking and Back, links from other apps, and the history, settings and
 * downloads overlays. Fragment transactions are committed asynchronously, so the helpers idle the
 * main looper before they look at pages or overlays. Pages are read through the WebView shadow,
 * which records loaded URLs, history entries and listeners without loading anything. visit() fires
 * onPageFinished by hand so that history rows get written.
 */
package com.melsatra.umcmini.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.browser.core.web.BrowserPage;

import com.melsatra.umcmini.R;
import com.melsatra.umcmini.VDApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs queued main-thread work, such as pending fragment transactions, so that their results
     * can be checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The newest page is last in the list, and its WebView exists only after the add transaction
     * has run, hence the idle first.
     */
    private WebView topPage() {
        idle();
        List<BrowserPage> pages = activity.browserFragment.pages;
        return pages.get(pages.size() - 1).webView;
    }

    private String shownUrl() {
        // The last URL passed to loadUrl on the top page, not a finished navigation.
        return shadowOf(topPage()).getLastLoadedUrl();
    }

    private void visit(String url) {
        activity.browserFragment.loadUrl(url);
        WebView page = topPage();
        // The shadow never loads pages, so the finished callback is called here to write the
        // history row.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
    }

    /**
     * Overlays are found by the tag the activity gives them; null means that overlay is not shown.
     */
    private Fragment overlay(String tag) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void back() {
        // Idling before Back lets pending transactions land first, and idling after lets Back's
        // own transactions finish.
        idle();
        activity.onBackPressed();
        idle();
    }

    private void assertClosedToHome(String tag) {
        // Back must remove the overlay, select home again and show the bottom bar.
        back();
        assertNull(overlay(tag));
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
    }

    @Test
    public void eachShortcutOpensItsOwnSite() {
        // The grid is the first child of the first child of main_content; if the layout nests it
        // differently, these casts fail.
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_content)).getChildAt(0);
        grid = (ViewGroup) grid.getChildAt(0);
        Set<String> urls = new HashSet<>();
        // Each click opens a new page and the set drops repeats, so 27 means every shortcut opened
        // a different URL.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            urls.add(shownUrl());
        }
        assertEquals(27, urls.size());
        assertTrue(urls.contains("https://www.instagram.com/"));
    }

    @Test
    public void searchBarOpensUrlsAndSearchesOtherText() {
        activity.searchBar.setText("example.com");
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com", shownUrl());
        activity.searchBar.setText("cats and dogs");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("https://google.com/search?q=cats%20and%20dogs", shownUrl());
    }

    @Test
    public void clearButtonShowsOnlyWithTextAndEmptiesTheBar() {
        assertEquals(View.GONE, activity.clearButton.getVisibility());
        activity.searchBar.setText("abc");
        assertEquals(View.VISIBLE, activity.clearButton.getVisibility());
        activity.clearButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, activity.clearButton.getVisibility());
    }

    @Test
    public void homeClosesEveryPage() {
        activity.browserFragment.loadUrl("https://example.org/a");
        activity.browserFragment.loadUrl("https://example.org/b");
        activity.searchBar.setText("example");
        idle();
        // Home is expected to empty the search bar, remove both pages and drop the Back action,
        // leaving only the shortcut grid in main_content.
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertEquals("", activity.searchBar.getText().toString());
        assertTrue(activity.browserFragment.pages.isEmpty());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());
        assertNull(VDApp.instance.backAction);
    }

    @Test
    public void backGoesBackThenClosesThePageThenAsksToExit() {
        activity.browserFragment.loadUrl("https://example.org/a");
        WebView page = topPage();
        // With two history entries, the first Back should call goBack once, the second should
        // close the page, and the third, with no page left, should bring up the exit dialog.
        shadowOf(page).pushEntryToHistory("https://example.org/a");
        shadowOf(page).pushEntryToHistory("https://example.org/b");
        back();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        back();
        assertTrue(activity.browserFragment.pages.isEmpty());
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        // The negative button must keep the activity running; a fresh Back then asks again, and
        // the positive button finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        back();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkFromAnotherAppOpensOnStartOnlyOnce() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/x"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view).setup();
        activity = controller.get();
        assertEquals("https://example.org/x", shownUrl());
        activity.browserFragment.loadUrl("https://example.org/y");
        // Stopping and restarting must not reopen the starting link, so the later page y stays on
        // top.
        controller.pause().stop().restart().start().resume();
        assertEquals("https://example.org/y", shownUrl());
        // After recreation the fragment manager restores both pages and BrowserFragment.onAttach
        // takes them back, so two Backs close them and only the grid remains.
        activity = controller.recreate().get();
        assertEquals("https://example.org/y", shownUrl());
        back();
        back();
        assertTrue(activity.browserFragment.pages.isEmpty());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());
    }

    @Test
    public void settingsClearsHistoryAndBackClosesIt() {
        // The visit writes one history row before settings is opened from home.
        visit("https://example.org/a");
        activity.findViewById(R.id.btn_home).performClick();
        activity.findViewById(R.id.btn_settings).performClick();
        ViewGroup settings = (ViewGroup) overlay("Settings").getView();
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        // The settings panel's only child is the clear-history button.
        settings.getChildAt(0).performClick();
        back();
        assertNull(overlay("Settings"));
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        // With no page and no overlay open, Back brings up the exit dialog; the history list shown
        // afterwards must be empty.
        back();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.bottomNav.setSelectedItemId(R.id.navigation_history);
        assertEquals(0, ((ListView) overlay("History").getView()).getCount());
    }

    @Test
    public void historyListsPagesNewestFirstAndOpensOne() {
        visit("https://example.org/a");
        visit("https://example.org/b");
        activity.bottomNav.setSelectedItemId(R.id.navigation_history);
        ListView list = (ListView) overlay("History").getView();
        assertEquals(2, list.getCount());
        // Row text is the title, a line break and then the URL, so endsWith checks the URL;
        // position 0 is the newest visit.
        assertTrue(list.getItemAtPosition(0).toString().endsWith("https://example.org/b"));
        // Tapping position 1, the older visit a, closes the list and opens a as a new page.
        list.performItemClick(null, 1, 0);
        assertNull(overlay("History"));
        assertEquals("https://example.org/a", shownUrl());
        activity.bottomNav.setSelectedItemId(R.id.navigation_history);
        // With pages open, showing history hides the bottom bar and the page views; closing it
        // must show the top page again.
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        assertEquals(View.GONE, topPage().getVisibility());
        assertClosedToHome("History");
        assertEquals(View.VISIBLE, topPage().getVisibility());
    }

    @Test
    public void downloadsAskForStorageThenListTheFolder() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        new File(folder, "a.txt").createNewFile();
        new File(folder, "b.pdf").createNewFile();
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        // With no storage grant, choosing downloads requests both permissions, and index 1 is the
        // write permission in PermissionHelper's order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        int granted = PackageManager.PERMISSION_GRANTED;
        // One denial must leave the downloads list closed; a full grant then opens it, showing the
        // two files created above.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, PackageManager.PERMISSION_DENIED});
        assertNull(overlay("Downloads"));
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted});
        ListView list = (ListView) overlay("Downloads").getView();
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        assertClosedToHome("Downloads");
    }

    @Test
    public void downloadsOpenAtOnceWhenStorageIsGranted() {
        // With both permissions already held, no request is made and the list opens at once, empty
        // here.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, ((ListView) overlay("Downloads").getView()).getCount());
    }

    @Test
    public void downloadLinkIsSavedToTheDownloadsFolder() {
        activity.browserFragment.loadUrl("https://example.org/");
        String link = "https://example.org/files/report.pdf";
        // The shadow hands back the listener the page registered, so calling it directly simulates
        // a download start with no Content-Disposition header.
        shadowOf(topPage()).getDownloadListener().onDownloadStart(link, "", "", "application/pdf", 1);
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(Uri.parse(link), shadowOf(request).getUri());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf");
        // The expected destination is report.pdf in the public Downloads folder, a name taken from
        // the link's last path segment.
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());
    }
}
