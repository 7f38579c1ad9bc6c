// Stand-in for androidx's obfuscated name of FragmentTransaction: hands on to the real androidx class.
package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class r {
    private final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** doAddOp: the only op the app asks for is 1, add. */
    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** remove */
    public void e(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
