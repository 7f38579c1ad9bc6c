// Stand-in for androidx's obfuscated name of FragmentManager: hands on to the real androidx class.
package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class j {
    private final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public Fragment b(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** beginTransaction */
    public r a() {
        return new r(manager.beginTransaction());
    }
}
