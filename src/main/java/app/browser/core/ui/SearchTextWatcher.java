/*
 * Sets the clear button's visibility from the search bar's text after every edit; the two earlier
 * callbacks are left empty.
 */
package app.browser.core.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.umcmini.activity.MainActivity;

/** Shows the search bar's clear button only while the bar holds text. */
public class SearchTextWatcher implements TextWatcher {

    private final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button takes no space; setting the text to ""
        // hides it again.
        activity.clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
