/*
 * Keeps the stack of open web pages and drives Back for them. loadUrl adds a page fragment into
 * main_content and points the app-wide Back action at back(). back() steps back in the top page's
 * history or removes that page, and clears the action once the stack is empty. pages mirrors the
 * page fragments in the parent fragment manager, and after recreation onAttach refills it from
 * that manager. The overlay methods pause, hide and restore every page's WebView while another
 * screen covers them.
 */
package app.browser.core.web;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsatra.umcmini.R;
import com.melsatra.umcmini.VDApp;
import com.melsatra.umcmini.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Headless fragment that keeps the open pages, each shown over the shortcuts in main_content. */
public class BrowserFragment extends Fragment {

    private MainActivity owner;
    public FragmentManager fragmentManager;
    public final List<BrowserPage> pages = new ArrayList<>();

    /**
     * The empty constructor lets the fragment manager recreate this fragment; owner is then set in
     * onAttach.
     */
    public BrowserFragment() {
    }

    public BrowserFragment(MainActivity owner) {
        this.owner = owner;
    }

    /** Joins the activity; after a recreation it takes back the pages that the fragment manager restored. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        owner = (MainActivity) context;
        fragmentManager = getParentFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BrowserPage) {
                // Restored pages are kept in the order the manager lists them, and Back is claimed
                // only if at least one page came back.
                pages.add((BrowserPage) fragment);
                VDApp.instance.backAction = this::back;
            }
        }
    }

    /**
     * Returns the attached activity; it is null only when built with the empty constructor and not
     * yet attached.
     */
    public MainActivity requireOwner() {
        return owner;
    }

    public void loadUrl(String url) {
        BrowserPage page = new BrowserPage(url);
        pages.add(page);
        // Each call stacks a new page instead of reusing the current one, so Back later returns
        // through them one by one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main_content, page, null);
        transaction.commit();
        VDApp.instance.backAction = this::back;
    }

    /** Goes back in the top page's history while it can, else closes that page. */
    private void back() {
        // The Back action points here only while pages is non-empty, so the last index is valid.
        BrowserPage page = pages.get(pages.size() - 1);
        if (page.webView.canGoBack()) {
            page.webView.goBack();
        } else {
            // Removes the page from the view and from pages: with pages a and b open, Back first
            // steps through b's history, then closes b, leaving a on top.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(page);
            transaction.commit();
            pages.remove(page);
            if (pages.isEmpty()) {
                VDApp.instance.backAction = null;
            }
        }
    }

    /**
     * Pauses every page's WebView while an overlay covers it; restoreFromOverlay resumes them.
     */
    public void pauseForOverlay() {
        for (BrowserPage page : pages) {
            page.webView.onPause();
        }
    }

    /**
     * Hides the pages so that they don't show through the overlay; the page fragments stay added.
     */
    public void hideForOverlay() {
        for (BrowserPage page : pages) {
            page.webView.setVisibility(View.GONE);
        }
    }

    public void restoreFromOverlay() {
        for (BrowserPage page : pages) {
            page.webView.setVisibility(View.VISIBLE);
            page.webView.onResume();
        }
        // Takes Back back from the overlay, or clears it when no page is open.
        VDApp.instance.backAction = pages.isEmpty() ? null : this::back;
    }
}
