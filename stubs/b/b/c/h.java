// Stand-in for androidx's obfuscated name of AppCompatActivity: hands on to the real androidx class.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

import b.m.a.j;

public class h extends AppCompatActivity {

    /** getSupportFragmentManager() under its obfuscated name. */
    public j m() {
        return new j(getSupportFragmentManager());
    }
}
