/*
 * Hosts one WebView that opens the URL the page was created with. The URL travels in the fragment
 * arguments, so a page the fragment manager recreates through the empty constructor opens it
 * again. Each finished load appends its URL and title to the shared history table. Each download
 * the page starts is queued with the system download manager into the public Downloads folder.
 */
package app.browser.core.web;

import android.app.DownloadManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.browser.core.ui.HistoryFragment;

/** One open page: a WebView that loads its URL, records each finished page and saves downloads. */
public class BrowserPage extends Fragment {

    /**
     * Set in onCreateView, so callers must wait until the page's view exists.
     */
    public WebView webView;

    public BrowserPage() {
    }

    public BrowserPage(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load adds one row, so loading the same URL again records it again;
                // the title is whatever the page reports at that moment.
                try (SQLiteDatabase db = HistoryFragment.history(view.getContext())) {
                    db.execSQL("INSERT INTO history VALUES (?, ?)", new Object[]{url, view.getTitle()});
                }
            }
        });
        webView.setDownloadListener((link, userAgent, contentDisposition, mimeType, contentLength) -> {
            // The file name is guessed from the link, the Content-Disposition header and the MIME
            // type: for example.org/files/report.pdf with no header, the tests expect report.pdf.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            URLUtil.guessFileName(link, contentDisposition, mimeType));
            ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        });
        // requireArguments throws if the page was built without arguments.
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }
}
