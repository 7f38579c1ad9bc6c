// Stand-in for AdMob's obfuscated MobileAds initializer: there is nothing to set up, it reports done at once.
package c.d.b.a.e.a;

import android.content.Context;

import c.d.b.a.a.y.b_2;
import c.d.b.a.a.y.c_2;

public class dn2 {
    private static final dn2 INSTANCE = new dn2();

    public static dn2 f() {
        return INSTANCE;
    }

    public void c(Context context, String appId, c_2 listener) {
        listener.a(new b_2());
    }
}
