/*
 * Lists the entries of the shared Downloads directory on a plain white list, and while it is
 * shown, Back removes this fragment from its parent fragment manager.
 */
package app.browser.core.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melsatra.umcmini.VDApp;

/** Lists the files in the public Downloads folder. */
public class DownloadsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on each view creation, so Back removes this fragment instead of running whatever
        // action was set before.
        VDApp.instance.backAction = () -> getParentFragmentManager().beginTransaction().remove(this).commit();
        // list() returns null when the folder is missing or unreadable, hence the empty-array
        // fallback below; an empty folder gives an empty list.
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                names == null ? new String[0] : names));
        return list;
    }
}
