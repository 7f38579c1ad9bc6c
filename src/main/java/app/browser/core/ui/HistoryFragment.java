/*
 * Keeps visited pages in a private SQLite table and shows them as a list, newest visit first. The
 * static history() opener is shared by the page and settings code, which insert and delete rows,
 * and each caller closes the handle it gets. Showing the list claims Back for removing this
 * fragment. Tapping an entry closes the list and loads that URL as a new page.
 */
package app.browser.core.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melsatra.umcmini.VDApp;
import com.melsatra.umcmini.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Lists the visited pages, newest first; tapping one opens it. */
public class HistoryFragment extends Fragment {

    /** The browsing history: one table in the app's own database, rows in the order visited. */
    public static SQLiteDatabase history(Context context) {
        // Opening the database and creating the table on every call lets any caller use it first
        // with no setup step; IF NOT EXISTS keeps repeated calls harmless.
        SQLiteDatabase db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS history (url TEXT, title TEXT)");
        return db;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VDApp.instance.backAction = () -> getParentFragmentManager().beginTransaction().remove(this).commit();
        List<String> urls = new ArrayList<>();
        // urls stays parallel to entries, so a tapped position maps back to its bare URL while the
        // list shows the title above the URL.
        List<String> entries = new ArrayList<>();
        // The cursor and the database are both closed after the loop. rowid grows with each
        // insert, so DESC puts the newest first: visiting a and then b lists b, then a.
        try (SQLiteDatabase db = history(requireContext());
             Cursor cursor = db.rawQuery("SELECT url, title FROM history ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
                entries.add(cursor.getString(1) + "\n" + cursor.getString(0));
            }
        }
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, entries));
        // Back is pressed first so that this list closes before the chosen page is added on top;
        // the position indexes urls, which matches entries row for row.
        list.setOnItemClickListener((parent, view, position, id) -> {
            MainActivity activity = (MainActivity) requireActivity();
            activity.onBackPressed();
            activity.browserFragment.loadUrl(urls.get(position));
        });
        return list;
    }
}
