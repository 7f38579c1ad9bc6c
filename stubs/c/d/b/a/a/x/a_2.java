// Stand-in for AdMob's obfuscated logger.
package c.d.b.a.a.x;

import android.util.Log;

public class a_2 {
    public static void P1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
