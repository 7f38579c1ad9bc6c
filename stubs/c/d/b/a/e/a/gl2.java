// Stand-in for AdMob's obfuscated remote ad interface; c0() is isLoaded.
package c.d.b.a.e.a;

import android.os.RemoteException;

public interface gl2 {
    boolean c0() throws RemoteException;
}
