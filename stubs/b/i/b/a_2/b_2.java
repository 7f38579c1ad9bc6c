// Stand-in for androidx's obfuscated name of ActivityCompat.OnRequestPermissionsResultCallback.
package b.i.b.a_2;

import androidx.core.app.ActivityCompat;

public interface b_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
}
