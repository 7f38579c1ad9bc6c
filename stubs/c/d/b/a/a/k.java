// Stand-in for AdMob's obfuscated InterstitialAd: it never loads an ad, so its remote ad (a.e) stays null.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.en2;

public class k {
    public final en2 a = new en2();

    public k(Context context) {
    }

    /** setAdUnitId */
    public void c(String adUnitId) {
    }

    /** loadAd: loads nothing. */
    public void a(e_2 request) {
    }

    /** setAdListener: no ad ever loads to tell it of. */
    public void b(c_2 listener) {
    }

    /** show: there is nothing to show. */
    public void e() {
    }
}
