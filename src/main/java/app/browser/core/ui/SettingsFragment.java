/*
 * Builds a white settings panel with one button that deletes every browsing-history row, and
 * claims Back so that it removes this panel from its parent fragment manager.
 */
package app.browser.core.ui;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melsatra.umcmini.R;
import com.melsatra.umcmini.VDApp;

/** The settings screen: clears the browsing history. */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VDApp.instance.backAction = () -> getParentFragmentManager().beginTransaction().remove(this).commit();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the panel's empty area are consumed instead of reaching the
        // views beneath it.
        layout.setClickable(true);
        Button clearHistory = new Button(requireContext());
        clearHistory.setText(R.string.clear_history);
        clearHistory.setOnClickListener(v -> {
            // Goes through the shared opener, which also creates the table, so deleting works even
            // before any visit; null arguments delete all rows, and the handle is closed at once.
            try (SQLiteDatabase db = HistoryFragment.history(requireContext())) {
                db.delete("history", null, null);
            }
        });
        layout.addView(clearHistory);
        return layout;
    }
}
